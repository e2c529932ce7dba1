/*
 * Shows the photos of one album in a grid, lets the user pick up to a maximum count, and returns
 * the picks to the caller. Album data and the selection live in an activity-scoped
 * PhotoListViewModel. Its current-album LiveData drives the album name, the progress dialog and
 * the PhotoListAdapter, and its selection LiveData refreshes the confirm title. Tapping a cell's
 * tick toggles selection through the model, tapping the cell opens PhotoBrowseDF, and tapping the
 * album name opens PhotoAlbumListDF. Confirm puts the selected list into the result, or in crop
 * mode writes a centre-cut JPEG of the first pick and returns only that.
 */
package com.example.album;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.example.album.entity.Crop;
import com.example.album.entity.PhotoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Grid picker for photos. It returns the chosen list under SELECT_PHOTO_LIST with RESULT_OK when
 * the user confirms. In crop mode one photo is picked and the returned item is a JPEG of the
 * asked size cut from its centre.
 */
public class PhotoListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * CURRENT_ALBUM_ID and SELECT_PHOTO_LIST are keys in the saved-state bundle, and
     * SELECT_PHOTO_LIST is also the result extra. MAX_COUNT and CROP are the extras read from the
     * starting intent.
     */
    public static final String CURRENT_ALBUM_ID = "currentAlbumId";
    public static final String SELECT_PHOTO_LIST = "selectPhotoList";
    public static final String MAX_COUNT = "maxCount";
    public static final String CROP = "crop";
    public static final int DEFAULT_SELECT_MAX_COUNT = 9;

    private TextView mTvAlbumName;
    private ProgressDialog mProgressDialog;
    private PhotoListAdapter mPhotoListAdapter;
    private PhotoListViewModel mPhotoListViewModel;
    /**
     * Read from the intent in initData. It caps selection in onSelectClick, is handed to the
     * browse dialog and appears in the confirm title.
     */
    private int mMaxCount;
    /**
     * Null means a normal multi-pick; non-null switches confirm to crop mode.
     */
    private Crop mCrop;

    public static Intent getIntent(Context context, int maxCount) {
        Intent intent = new Intent(context, PhotoListActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        return intent;
    }

    /**
     * Single pick, returned cropped to crop's width and height.
     */
    public static Intent getIntent(Context context, Crop crop) {
        // Crop mode allows exactly one pick, since only the first selected photo is cropped.
        Intent intent = getIntent(context, 1);
        intent.putExtra(CROP, crop);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_list_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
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

        mTvAlbumName = findViewById(R.id.tv_album);
        mTvAlbumName.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.photo_recycler_view);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, 3, 3));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Scoped to this activity, so the model survives rotation and any fragment asking with
        // this activity gets the same instance.
        PhotoListViewModel viewModel = ViewModelProviders.of(this).get(PhotoListViewModel.class);
        // Called for the nameless placeholder, for the loaded album and again after each album
        // switch.
        viewModel.getCurrentAlbum().observe(this, photoAlbum -> {
            // The placeholder and an empty or failed load have no name; the dialog stays up until
            // a named album arrives.
            if (photoAlbum == null || photoAlbum.getName() == null) {
                return;
            }
            mTvAlbumName.setText(photoAlbum.getName());
            // LiveData delivers only once the activity has started, after onCreate has already
            // created the dialog.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            if (mPhotoListAdapter == null) {
                // The adapter is built once on the album's item list. Album.setAlbum keeps that
                // list instance, so later switches need only a refresh.
                mPhotoListAdapter = new PhotoListAdapter(this, photoAlbum.getPhotoList());
                mPhotoListAdapter.setOnClickListener(this::onSelectClick);
                mPhotoListAdapter.setOnItemClickListener((parent, view, photoItem, position) -> onPhotoItemClick(position));
                recyclerView.setAdapter(mPhotoListAdapter);
            } else {
                notifyDataSetChanged();
            }
        });
        // Every selection change rebuilds the menu so the confirm title shows the new count.
        viewModel.getSelectedPhotoList().observe(this, photos -> {
            if (photos == null) return;
            invalidateOptionsMenu();
        });
        mPhotoListViewModel = viewModel;

        // initData uses mPhotoListViewModel, so it must run after the assignment above.
        initData(savedInstanceState);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_waiting));
        mProgressDialog.show();
    }

    private void onPhotoItemClick(int position) {
        PhotoListViewModel viewModel = mPhotoListViewModel;
        // Passes the album's list and the model's own selection list, so picks made in the browser
        // land in the same selection.
        PhotoBrowseDF df = PhotoBrowseDF.newInstance(viewModel.getPhotoList(), viewModel.getSelectedPhotoListValue(), position, mMaxCount, false, true);
        df.show(getSupportFragmentManager(), df.getClass().getName());
        // The selection may have changed in the browser, so the title and all cells are refreshed
        // when it closes.
        df.setOnDismissListener(dialog -> {
            invalidateOptionsMenu();
            notifyDataSetChanged();
        });
    }

    private void onSelectClick(View v) {
        if (v.getId() == R.id.iv_select) {
            // The tag is the adapter position stored by PhotoListAdapter.onBindViewHolder.
            int position = (int) v.getTag();
            PhotoListViewModel viewModel = mPhotoListViewModel;
            PhotoItem item = viewModel.getPhotoItem(position);
            // Adding is refused at the limit, but removing is not. Example: with max 9 and 9
            // picked, tapping an unpicked tick shows the tip, while tapping a picked one unpicks
            // it.
            if (viewModel.getSelectedPhotoListValue().size() >= mMaxCount && !item.isSelected()) {
                Util.showShortTip(this, getString(R.string.max_select, mMaxCount));
                return;
            }
            viewModel.handleSelectPhotoItem(position);
            // Only the tapped cell rebinds, and change animations are off, so the cell does not
            // flash.
            mPhotoListAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Restores the album and the selection from the saved state if there is one.
     */
    private void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Falls back to 9 when the caller passed no count.
        mMaxCount = intent.getIntExtra(MAX_COUNT, DEFAULT_SELECT_MAX_COUNT);
        mCrop = intent.getParcelableExtra(CROP);
        // The saved state is present after recreation. If the model was created fresh, the
        // restored id is set before the main-thread delivery of the album load, so handleAlbumInfo
        // picks that album.
        if (savedInstanceState != null) {
            mPhotoListViewModel.setCurrentAlbumId(savedInstanceState.getInt(CURRENT_ALBUM_ID));
            ArrayList<PhotoItem> tempSelectPhotoList = savedInstanceState.getParcelableArrayList(SELECT_PHOTO_LIST);
            // A model that survived recreation already holds the selection; adding only into an
            // empty list avoids duplicates.
            if (tempSelectPhotoList != null && mPhotoListViewModel.getSelectedPhotoListValue().isEmpty()) {
                mPhotoListViewModel.getSelectedPhotoListValue().addAll(tempSelectPhotoList);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_ALBUM_ID, mPhotoListViewModel.getCurrentAlbumId());
        outState.putParcelableArrayList(SELECT_PHOTO_LIST, mPhotoListViewModel.getSelectedPhotoListValue());
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the window goes away keeps the dialog from outliving its activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void notifyDataSetChanged() {
        // No adapter exists until the first named album arrives.
        if (mPhotoListAdapter == null) return;
        mPhotoListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes with no result set, so the caller gets RESULT_CANCELED.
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
        // The string is formatted with the selected count and the maximum, e.g. 3 and 9.
        confirmMenu.setTitle(getString(R.string.sure, mPhotoListViewModel.getSelectedPhotoListValue().size(), mMaxCount));
        return super.onPrepareOptionsMenu(menu);
    }

    private void confirm() {
        ArrayList<PhotoItem> selectPhotoList = mPhotoListViewModel.getSelectedPhotoListValue();
        // In crop mode the selection is replaced by one new item that holds only the cropped
        // file's path.
        if (mCrop != null) {
            // Nothing picked, or a picture that can't be decoded: nothing to return.
            String cropPath = selectPhotoList.isEmpty() ? null : cropPhoto(selectPhotoList.get(0).getPath());
            // Returning here leaves the screen open and sets no result.
            if (cropPath == null) {
                return;
            }
            PhotoItem cropItem = new PhotoItem();
            cropItem.setPath(cropPath);
            selectPhotoList = new ArrayList<>();
            selectPhotoList.add(cropItem);
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(SELECT_PHOTO_LIST, selectPhotoList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Cuts the largest centred part with the crop's aspect ratio and scales it to the crop's size.
     * Returns the JPEG's path, or null when the photo can't be decoded or written.
     */
    private String cropPhoto(String path) {
        int width = mCrop.getWidth();
        int height = mCrop.getHeight();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Sample down no further than the asked size
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int cropWidth = source.getWidth();
        int cropHeight = source.getHeight();
        // The long products avoid int overflow when the ratios are compared. Example: a 750x1000
        // bitmap against 360x640 gives 750*640 = 480000 > 1000*360 = 360000, so the width is cut
        // to 1000*360/640 = 562.
        if ((long) cropWidth * height > (long) cropHeight * width) {
            cropWidth = cropHeight * width / height;
        } else {
            cropHeight = cropWidth * height / width;
        }
        // Half the surplus on each side centres the part. In the example the part starts at x 94,
        // y 0.
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2, (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap cropped = Bitmap.createScaledBitmap(part, width, height, true);

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(getExternalCacheDir(), "crop/" + timeStamp + ".jpg");
        // Creates the crop folder under the app's external cache.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure returns null, which confirm treats like a pick that could not be
            // decoded.
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }

    @Override
    public void onClick(View v) {
        // Opens the album switcher sheet, which changes the current album through the shared
        // model.
        if (v.getId() == R.id.tv_album) {
            PhotoAlbumListDF df = new PhotoAlbumListDF();
            df.show(getSupportFragmentManager(), df.getClass().getSimpleName());
        }
    }
}
