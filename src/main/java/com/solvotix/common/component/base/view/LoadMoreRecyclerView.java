/*
 * A RecyclerView that asks an OnLoadMoreListener for more data when scrolling brings the last item
 * fully into view. setOnLoadMoreListener stores the callback and registers
 * OnLoadMoreScrollListener. On each scroll, that listener compares the last completely visible
 * position with the one it saw before and with the item count. The loading flag comes from the
 * callback's return value and is cleared by the caller through setLoading; while it is set, no
 * further request is made.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.listener.OnLoadMoreListener;

/**
 * 自定义的RecyclerView
 *
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts at 0 and holds the last completely visible position seen on the previous scroll
     * event.
     */
    private int preLastVisibleItem;
    private boolean loading = false;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        // Rejects every other manager, including null, because the scroll listener casts to
        // LinearLayoutManager to find visible positions.
        if (!(layout instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("LoadMoreRecyclerView must have a LinearLayoutManager!");
        }
        super.setLayoutManager(layout);
    }

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // The scroll listener reads the callback through getOnLoadMoreListener, so replacing the
        // callback later takes effect without re-registering.
        addOnScrollListener(new OnLoadMoreScrollListener());
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    public class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // 拿到当前列表对象
            LoadMoreRecyclerView view = (LoadMoreRecyclerView) recyclerView;

            OnLoadMoreListener listener = view.getOnLoadMoreListener();
            LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();

            if (layoutManager == null) {
                return;
            }

            int itemCount = layoutManager.getItemCount();
            int lastCompleteVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

            if (lastCompleteVisibleItem == RecyclerView.NO_POSITION) {
                return;
            }

            // 如果当前 RecyclerView 最后一条完整显示条目没有变，直接返回
            if (preLastVisibleItem == lastCompleteVisibleItem) {
                return;
            }

            // itemCount 是条数不是索引，所以要-1
            if (lastCompleteVisibleItem >= itemCount - 1 && !view.isLoading()) {
                // Example: with 20 items, moving from position 18 to 19 gives 19 >= 19 and calls
                // onLoadMore. A true result blocks later triggers until setLoading(false) is
                // called.
                setLoading(listener.onLoadMore());
            }

            // Recorded after the check, so repeated scroll events at the same bottom position do
            // not call onLoadMore again.
            preLastVisibleItem = lastCompleteVisibleItem;


        }
    }

}
