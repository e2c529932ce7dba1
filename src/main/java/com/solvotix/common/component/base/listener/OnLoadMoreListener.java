package com.solvotix.common.component.base.listener;

/**
 * <pre>
 *     desc  : 列表滑动到底部的接口回调
 * </pre>
 */
public interface OnLoadMoreListener {
    /**
     * Return true if a load was started; the list then stays in loading state until
     * setLoading(false) is called.
     */
    boolean onLoadMore();
}
