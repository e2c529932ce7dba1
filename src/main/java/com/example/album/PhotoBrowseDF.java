/*
 * Shows the photos in a pager filling the window, where the user can flip through them, select or
 * unselect the current photo up to a maximum count, tap to close and long-press to pass the photo
 * on. newInstance packs the lists and flags into arguments, onCreate reads them and picks the
 * window theme, and onCreateView builds the pager, the position indicator and the select button.
 * Toggling a photo changes the selected list from the arguments in place. mCurrentPosition, kept
 * up to date by the page listener, decides which photo the select button and long press act on.
 */
package com.example.album;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.example.album.entity.PhotoItem;
import com.example.album.view.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowseDF extends DialogFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    public static final String POSITION = "position";
    public static final String MAX_COUNT = "maxCount";
    public static final String ONLY_VIEW = "onlyView";
    public static final String WINDOW_FULLSCREEN = "fullScreen";
    public static final String TOTAL_PHOTO_LIST = "totalPhotoList";
    public static final String SELECT_PHOTO_LIST = "selectPhotoList";
    /**
     * Pages kept alive on each side of the current one; with 2 the pager holds up to five pages,
     * fewer than the six reusable image views.
     */
    public static final int PAGE_LIMIT = 2;

    private int mCurrentPosition;
    private int mMaxSelectCount;
    private TextView mTvIndicate;
    private ImageView mImvSelect;

    private List<PhotoItem> mTotalPhotoItems;
    private List<PhotoItem> mSelectedPhotoItems;
    /**
     * Fixed pool of image views, reused by page position modulo its length.
     */
    private ImageView[] mZoomImageViews;
    private OnItemLongClickListener mOnItemLongClickListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private boolean isOnlyView;

    public static PhotoBrowseDF newInstance(ArrayList<PhotoItem> totalPhotoItems, ArrayList<PhotoItem> selectedPhotoItems, int position, int maxSelectCount) {
        // Defaults to view-only mode in a fullscreen window, so the select button is hidden.
        return newInstance(totalPhotoItems, selectedPhotoItems, position, maxSelectCount, true, true);
    }

    public static PhotoBrowseDF newInstance(ArrayList<PhotoItem> totalPhotoItems, ArrayList<PhotoItem> selectedPhotoItems, int position, int maxSelectCount, boolean sonlyView, boolean isFullscreen) {
        PhotoBrowseDF dialogFragment = new PhotoBrowseDF();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        bundle.putInt(MAX_COUNT, maxSelectCount);
        bundle.putBoolean(ONLY_VIEW, sonlyView);
        bundle.putBoolean(WINDOW_FULLSCREEN, isFullscreen);
        bundle.putParcelableArrayList(TOTAL_PHOTO_LIST, totalPhotoItems);
        bundle.putParcelableArrayList(SELECT_PHOTO_LIST, selectedPhotoItems);

        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2 + 2 * 2 gives six slots, enough for the current page plus PAGE_LIMIT pages on each
        // side.
        mZoomImageViews = new ImageView[2 + 2 * 2];

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        isOnlyView = bundle.getBoolean(ONLY_VIEW, false);
        mCurrentPosition = bundle.getInt(POSITION, 0);
        // When no count is given the limit is 0, so no unselected photo can be added.
        mMaxSelectCount = bundle.getInt(MAX_COUNT, 0);
        mTotalPhotoItems = bundle.getParcelableArrayList(TOTAL_PHOTO_LIST);
        mSelectedPhotoItems = bundle.getParcelableArrayList(SELECT_PHOTO_LIST);

        boolean isFullScreen = bundle.getBoolean(WINDOW_FULLSCREEN, true);
        // Both themes hide the title bar; only the fullscreen one also hides the status bar.
        if (isFullScreen) {
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_browse_activity, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(PAGE_LIMIT);
        mTvIndicate = view.findViewById(R.id.tv_indicate);
        mImvSelect = view.findViewById(R.id.imv_select);
        // Hidden in view-only mode; a hidden view takes no clicks, so the selection cannot change.
        mImvSelect.setVisibility(isOnlyView ? View.GONE : View.VISIBLE);
        mImvSelect.setOnClickListener(this);

        boolean isSelect = mTotalPhotoItems.get(0).isSelected();
        int color = getResources().getColor(isSelect ? R.color.colorAccent : R.color.unselected_color);
        mImvSelect.setColorFilter(color);

        // Set directly because the page listener is only added afterwards.
        setIndicate(mCurrentPosition);
        viewPager.setAdapter(new MyPagerAdapter());
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        viewPager.setCurrentItem(mCurrentPosition);

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            Util.setTranslucentStatusBar(window);
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // From API 28 the window may extend into the display cutout on the short edges.
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attributes);
            }
        }
        return dialog;
    }

    private void setIndicate(int currentPosition) {
        StringBuilder builder = new StringBuilder();
        // Shown one-based, e.g. position 0 of 12 gives 1/12.
        builder.append(currentPosition + 1).append("/").append(mTotalPhotoItems.size());
        mTvIndicate.setText(builder);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_select) {
            PhotoItem photoItem = mTotalPhotoItems.get(mCurrentPosition);
            List<PhotoItem> selectedPhotoList = mSelectedPhotoItems;
            // Only adding is blocked at the limit, e.g. with a limit of 9 and 9 selected, a new
            // photo shows a tip while unselecting is still allowed.
            if ((selectedPhotoList.size() >= mMaxSelectCount) && !photoItem.isSelected()) {
                Util.showShortTip(getActivity(), getString(R.string.max_select, mMaxSelectCount));
                return;
            }
            photoItem.setSelected(!photoItem.isSelected());

            boolean isSelected = photoItem.isSelected();
            // Keeps the selected list in line with the new flag: the photo is removed when now
            // unselected and appended when now selected.
            if (selectedPhotoList.contains(photoItem) && !isSelected) {
                selectedPhotoList.remove(photoItem);
            } else if (isSelected) {
                selectedPhotoList.add(photoItem);
            }

            int color = getResources().getColor(isSelected ? R.color.colorAccent : R.color.unselected_color);
            mImvSelect.setColorFilter(color);
        } else if (v instanceof ZoomImageView) {
            // A tap on the photo itself closes the browser.
            dismiss();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof ZoomImageView) {
            if (mOnItemLongClickListener != null) {
                PhotoItem photoItem = mTotalPhotoItems.get(mCurrentPosition);
                mOnItemLongClickListener.onItemLongClick(photoItem);
            }
        }
        // Always consumes the long press, so no click follows it, even when no listener is set.
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mOnDismissListener = dismissListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    //===========================================内部类===============================================//
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mTotalPhotoItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // 循环复用固定数量的 ZoomImageView
            int mod = mZoomImageViews.length;
            ImageView imageView;
            // A slot is filled once with a new view wired to this fragment's click and long-click
            // handlers; later pages that map to the same slot reuse it, e.g. pages 1 and 7.
            if (mZoomImageViews[position % mod] == null) {
                imageView = mZoomImageViews[position % mod] = new ZoomImageView(getContext());
                imageView.setOnClickListener(PhotoBrowseDF.this);
                imageView.setOnLongClickListener(PhotoBrowseDF.this);
            } else {
                imageView = mZoomImageViews[position % mod];
            }
            container.addView(imageView);
            // Photos are fitted inside the view without cropping.
            RequestOptions options = ImageLoader.getDefaultOption().centerInside();
            ImageLoader.load(mTotalPhotoItems.get(position).getPath(), imageView, options);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in the pool to be reused.
            container.removeView((View) object);
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Tracked so the select button and the long press act on the photo now shown.
            mCurrentPosition = position;

            PhotoItem photoItem = mTotalPhotoItems.get(position);
            boolean isSelected = photoItem.isSelected();
            int color = getResources().getColor(isSelected ? R.color.colorAccent : R.color.unselected_color);
            mImvSelect.setColorFilter(color);
            setIndicate(position);
        }
    };

    public interface OnItemLongClickListener {
        void onItemLongClick(PhotoItem photoItem);
    }
}
