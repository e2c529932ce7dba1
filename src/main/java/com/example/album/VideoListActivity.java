/*
 * Lets the user pick videos from a grid grouped by album and returns the picked list as the
 * activity result. A VideoListViewModel holds the current album and the selected list. onCreate
 * observes both: the first album creates the grid adapter, and selection changes refresh the
 * confirm menu title. Videos are selected either from the grid's select icons or from the
 * full-screen VideoBrowseDF, whose dismissal triggers a refresh, and confirm puts the selected
 * list into the result intent. The selected list and album id are saved with the instance state
 * and restored in initData, which runs after the ViewModel field is assigned.
 */
package com.example.album;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.album.decoration.GridSpacingItemDecoration;
import com.example.album.entity.Video;
import com.example.album.util.MediaScanner;

import java.util.ArrayList;

public class VideoListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code used by startActivity; callers match it in onActivityResult and read
     * SELECT_VIDEO_LIST from the result.
     */
    public static final int REQUEST_CODE_VIDEO = 0x199;
    public static final String CURRENT_ALBUM_ID = "currentAlbumId";
    public static final String SELECT_VIDEO_LIST = "selectVideoList";
    public static final String MAX_COUNT = "maxCount";
    /**
     * Limit used when the starting intent carries no MAX_COUNT.
     */
    public static final int DEFAULT_SELECT_MAX_COUNT = 100;

    private MediaScanner mMediaScanner;
    private TextView mTvAlbumName;
    private ProgressDialog mProgressDialog;
    private VideoListAdapter mVideoListAdapter;
    private VideoListViewModel mVideoListViewModel;
    private int mMaxCount;

    /**
     * The given list seeds the selection in initData when there is no saved state.
     */
    public static void startActivity(Activity activity, ArrayList<Video> selectPhotos, int maxCount) {
        Intent intent = getIntent(activity, selectPhotos, maxCount);
        activity.startActivityForResult(intent, REQUEST_CODE_VIDEO);
    }

    public static Intent getIntent(Context context, ArrayList<Video> selectPhotos, int maxCount) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putParcelableArrayListExtra(SELECT_VIDEO_LIST, selectPhotos);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ViewCompat.setElevation(toolbar, 10);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Util.setWhiteStateBar(this);
        }

        mMediaScanner = new MediaScanner(this);
        mTvAlbumName = (TextView) findViewById(R.id.tv_album);
        mTvAlbumName.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.photo_recycler_view);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, 3, 3));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Change animations are off so that notifyItemChanged after a selection toggle redraws the
        // cell in place instead of cross-fading it.
        itemAnimator.setSupportsChangeAnimations(false);

        VideoListViewModel videoListViewModel = ViewModelProviders.of(this).get(VideoListViewModel.class);
        // LiveData delivers to this observer only once the activity is started, which is after
        // onCreate has created mProgressDialog, so the dismiss check below finds it non-null.
        videoListViewModel.getCurrentAlbum().observe(this, videoAlbum -> {
            // An album that is null or has no name is ignored, and the progress dialog stays up
            // until a named album arrives.
            if (videoAlbum == null || videoAlbum.getName() == null) {
                return;
            }
            mTvAlbumName.setText(videoAlbum.getName());
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // The adapter is built once around the first album's list; later album updates only
            // trigger a full rebind.
            if (mVideoListAdapter == null) {
                mVideoListAdapter = new VideoListAdapter(this, videoAlbum.getPhotoList());
                mVideoListAdapter.setOnClickListener(v -> onSelectClick(v));
                mVideoListAdapter.setOnItemClickListener((parent, view, photoItem, position) -> onVideoItemClick(position));
                recyclerView.setAdapter(mVideoListAdapter);
            } else {
                notifyDateSetChanged();
            }
        });

        // Invalidating the menu reruns onPrepareOptionsMenu, which rewrites the confirm title with
        // the selected count.
        videoListViewModel.getSelectedVideoList().observe(this, photos -> {
            if (photos == null) return;
            invalidateOptionsMenu();
        });
        mVideoListViewModel = videoListViewModel;

        // Must follow the field assignment above, because initData reads mVideoListViewModel.
        initData(savedInstanceState);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_waiting));
        mProgressDialog.show();
    }

    private void onVideoItemClick(int position) {
        VideoListViewModel viewModel = mVideoListViewModel;
        // Opened in selectable mode with the ViewModel's full list, current selection and limit.
        VideoBrowseDF df = VideoBrowseDF.newInstance(viewModel.getVideoList(), viewModel.getSelectedVideoListValue(), position, mMaxCount, false);
        df.show(getSupportFragmentManager(), df.getClass().getName());
        // On dismissal the menu count and the grid are refreshed to pick up selections changed
        // inside the dialog.
        df.setOnDismissListener(dialog -> {
            invalidateOptionsMenu();
            notifyDateSetChanged();
        });
    }

    private void onSelectClick(View v) {
        if (v.getId() == R.id.iv_select) {
            ImageView clickImageView = (ImageView) v;
            // The adapter tags each select icon with the position it is bound to.
            int position = (int) clickImageView.getTag();
            VideoListViewModel viewModel = mVideoListViewModel;
            Video item = viewModel.getVideoItem(position);
            ArrayList<Video> selectedVideoListValue = viewModel.getSelectedVideoListValue();
            // Same rule as the browse dialog: a new selection is refused at the limit, and
            // deselection always passes.
            if (selectedVideoListValue.size() >= mMaxCount && !item.isSelected()) {
                Util.showShortTip(this, getString(R.string.max_select_video, mMaxCount));
                return;
            }

            viewModel.handleSelectPhotoItem(position);
            // Only the toggled cell is rebound, which updates its tint and overlay.
            mVideoListAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Restores the selection from the saved state if there is one,
     * otherwise from the intent.
     */
    private void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Falls back to DEFAULT_SELECT_MAX_COUNT, 100, when the intent has no limit.
        mMaxCount = intent.getIntExtra(MAX_COUNT, DEFAULT_SELECT_MAX_COUNT);
        VideoListViewModel viewModel = mVideoListViewModel;
        if (savedInstanceState != null) {
            viewModel.setCurrentAlbumId(savedInstanceState.getInt(CURRENT_ALBUM_ID));
            ArrayList<Video> tempSelectPhotoList = savedInstanceState.getParcelableArrayList(SELECT_VIDEO_LIST);
            // The ViewModel can outlive the activity and may already hold the selection, so saved
            // items are added only to an empty list to avoid duplicating them.
            if (tempSelectPhotoList != null && viewModel.getSelectedVideoListValue().isEmpty()) {
                viewModel.getSelectedVideoListValue().addAll(tempSelectPhotoList);
            }
        } else {
            ArrayList<Video> photoItems = intent.getParcelableArrayListExtra(SELECT_VIDEO_LIST);
            if (photoItems != null) {
                viewModel.getSelectedVideoListValue().addAll(photoItems);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        VideoListViewModel viewModel = mVideoListViewModel;
        // Saved so that a recreated activity without the retained ViewModel can restore the album
        // and the selection.
        outState.putInt(CURRENT_ALBUM_ID, viewModel.getCurrentAlbumId());
        outState.putParcelableArrayList(SELECT_VIDEO_LIST, viewModel.getSelectedVideoListValue());
    }

    private void notifyDateSetChanged() {
        // Does nothing until the first album has created the adapter.
        if (mVideoListAdapter == null) return;
        mVideoListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_id_confirm) {
            confirm();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem confirmMenu = menu.findItem(R.id.menu_id_confirm);
        // The title is formatted with the selected count and the limit; with 2 of 9 selected the
        // string gets 2 and 9.
        confirmMenu.setTitle(getString(R.string.sure, mVideoListViewModel.getSelectedVideoListValue().size(), mMaxCount));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Finishes with RESULT_OK and the selected list. Leaving through the home button sets no
     * result, so the caller gets a cancelled result.
     */
    private void confirm() {
        Intent intent = new Intent();
        intent.putExtra(SELECT_VIDEO_LIST, mVideoListViewModel.getSelectedVideoListValue());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_album) {
            // Opens the album chooser dialog, tagged with its class's simple name.
            VideoAlbumListDF df = new VideoAlbumListDF();
            String simpleName = df.getClass().getSimpleName();
            df.show(getSupportFragmentManager(), simpleName);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMediaScanner.unScanFile();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window is not left attached when the activity is
        // destroyed while still loading.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }


}
