/*
 * Shows videos full screen in a paged dialog where the user can page through a list, toggle each
 * video's selection up to a maximum count, play the current video in an external app and report
 * long presses on a cover. The factory packs the lists, start position, limit and view-only flag
 * into arguments, and onCreate unpacks them into fields. onCreateView builds the pager; its
 * adapter and page-change listener both read the shared current position and video list. Selection
 * changes flip the flag on the Video objects and edit the selected list that was passed in.
 * Dismissal is forwarded to an optional listener so the host can refresh.
 */
package com.example.album;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.example.album.entity.Video;
import com.example.album.util.IntentUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoBrowseDF extends DialogFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String TOTAL_VIDEO_LIST = "totalVideoList";
    public static final String SELECT_VIDEO_LIST = "selectVideoList";
    public static final String POSITION = "position";
    public static final String MAX_COUNT = "maxCount";
    public static final String ONLY_VIEW = "onlyView";

    /**
     * Passed to ViewPager.setOffscreenPageLimit and also used to size the page-view cache in
     * onCreate.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 2;//ViewPager显示范围

    @NonNull
    public static VideoBrowseDF newInstance(ArrayList<Video> totalVideos, ArrayList<Video> selectVideos, int position, int maxSelectCount) {
        return newInstance(totalVideos, selectVideos, position, maxSelectCount, true);
    }

    @NonNull
    public static VideoBrowseDF newInstance(ArrayList<Video> totalVideos, ArrayList<Video> selectVideos, int position, int maxSelectCount, boolean isOnlyView) {
        VideoBrowseDF df = new VideoBrowseDF();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putInt(MAX_COUNT, maxSelectCount);
        args.putBoolean(ONLY_VIEW, isOnlyView);
        args.putParcelableArrayList(TOTAL_VIDEO_LIST, totalVideos);
        args.putParcelableArrayList(SELECT_VIDEO_LIST, selectVideos);
        df.setArguments(args);
        return df;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Six slots for the pager's views. With a limit of two, the live pages span at most five
        // consecutive positions, and these fall in distinct slots: positions 3 to 7 use slots 3,
        // 4, 5, 0 and 1.
        mViews = new View[OFF_SCREEN_PAGE_LIMIT * 3];
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // onCreateView reads the total list, so the fragment must be created through newInstance;
        // without arguments the lists stay null.
        if (args == null) return;
        isOnlyView = args.getBoolean(ONLY_VIEW, false);
        mCurrentPosition = args.getInt(POSITION, 0);
        mMaxSelectCount = args.getInt(MAX_COUNT, 0);
        mTotalVideos = args.getParcelableArrayList(TOTAL_VIDEO_LIST);
        mSelectedVideos = args.getParcelableArrayList(SELECT_VIDEO_LIST);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_browse_df, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
        mTvIndicate = (TextView) view.findViewById(R.id.tv_indicate);
        mImvSelect = (ImageView) view.findViewById(R.id.imv_select);
        // In view-only mode the select control is removed from the layout, so the selection branch
        // of onClick is not reached.
        mImvSelect.setVisibility(isOnlyView ? View.GONE : View.VISIBLE);
        mImvSelect.setOnClickListener(this);
        // The initial tint comes from the first video in the list; later pages retint through the
        // page-change listener.
        Video parcelable = mTotalVideos.get(0);
        boolean isSelected = parcelable.isSelected();
        int color = getResources().getColor(isSelected ? R.color.colorAccent : R.color.unselected_color);
        mImvSelect.setColorFilter(color);

        // Set directly because the page-change listener only runs when a page is selected, and
        // that may not happen for the starting page.
        setIndicate(mCurrentPosition);
        viewPager.setAdapter(new MyPagerAdapter());
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // The adapter is set first so the pager can jump to the requested start page.
        viewPager.setCurrentItem(mCurrentPosition);
        return view;
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            boolean isSelected = mTotalVideos.get(position).isSelected();
            int color = getResources().getColor(isSelected ? R.color.colorAccent : R.color.unselected_color);
            mImvSelect.setColorFilter(color);
            setIndicate(position);
        }
    };


    private ImageView mImvSelect;
    private TextView mTvIndicate;
    private int mMaxSelectCount;
    private int mCurrentPosition;
    private boolean isOnlyView;
    private List<Video> mTotalVideos;
    private List<Video> mSelectedVideos;
    /**
     * Indexed by position modulo its length; holds inflated page views for reuse.
     */
    private View[] mViews;//ViewPager缓存显示的View

    /**
     * Shows a one-based counter: index 0 of 12 videos reads "1/12".
     */
    private void setIndicate(int currentPosition) {
        StringBuilder builder = new StringBuilder();
        builder.append(currentPosition + 1).append("/").append(mTotalVideos.size());
        mTvIndicate.setText(builder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Select toggle for the current page. It refuses new selections once the limit is reached
        // but always allows deselecting.
        if (id == R.id.imv_select) {
            Video item = mTotalVideos.get(mCurrentPosition);
            List<Video> selectedVideos = mSelectedVideos;
            // With a limit of 3 and three videos selected, tapping an unselected video shows the
            // tip and changes nothing, while tapping a selected one still clears it.
            if (selectedVideos.size() >= mMaxSelectCount && !item.isSelected()) {
                Util.showShortTip(getActivity(), getString(R.string.max_select_video, mMaxSelectCount));
                return;
            }
            // Flips the flag on the Video object itself, so any other holder of that object sees
            // the new state.
            item.setSelected(!item.isSelected());
            boolean isSelected = item.isSelected();
            if (selectedVideos.contains(item) && !isSelected) {
                selectedVideos.remove(item);
            } else if (isSelected) {
                selectedVideos.add(item);
            }
            int color = getResources().getColor(isSelected ? R.color.colorAccent : R.color.unselected_color);
            mImvSelect.setColorFilter(color);
        } else if (id == R.id.iv_play) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            String itemPath = mTotalVideos.get(mCurrentPosition).getPath();
            Intent intent = IntentUtil.getVideoIntent(getActivity(), new File(itemPath));
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                Util.showShortTip(activity, getString(R.string.no_available_player));
            } else {
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on a cover reports the current page's video. Returning true consumes the
        // event even when no listener is set.
        if (v.getId() == R.id.iv_cover) {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(mTotalVideos.get(mCurrentPosition));
            }
        }
        return true;
    }

    /**
     * One page per video, showing its cover. The page view itself is the key returned from
     * instantiateItem, which is why isViewFromObject compares identity.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mTotalVideos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            // Views are reused by slot. The play and long-click listeners are attached only on
            // first inflation, because a reused view keeps them.
            if (mViews[position % mViews.length] == null) {
                view = mViews[position % mViews.length] = View.inflate(getActivity(), R.layout.video_list_item_df, null);
                view.findViewById(R.id.iv_play).setOnClickListener(VideoBrowseDF.this);
                view.findViewById(R.id.iv_cover).setOnLongClickListener(VideoBrowseDF.this);
            } else {
                view = mViews[position % mViews.length];
            }
            container.addView(view);

            // The cover is rebound on every instantiation because a reused slot view still shows
            // the image of the page that last used it.
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_cover);
            RequestOptions options = ImageLoader.getDefaultOption().centerInside();
            ImageLoader.load(mTotalVideos.get(position).getPath(), imageView, options);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in mViews for the next position that maps to the
            // same slot.
            container.removeView((View) object);
        }
    }

    /**
     * Set by the host; while it is null, long presses do nothing beyond being consumed.
     */
    private OnItemLongClickListener mOnItemLongClickListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    private DialogInterface.OnDismissListener mOnDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(Video photoItem);
    }
}
