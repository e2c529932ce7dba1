package com.solvotix.common.component.base.adapter;

import android.view.View;

/**
 * Item子View 的点击事件监听
 */
public interface OnItemChildClickListener {

    /**
     * 点击事件回调方法
     *
     * @param v        点击的View对象
     * @param position 当前Item位置
     */
    void onClick(View v, int position);
}
