package com.solvotix.common.component.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView中ItemView项点击事件监听
 *
 * @param <T> 条目布局对应的实体类泛型
 */
public interface OnItemClickListener<T> {

    /**
     * ItemView项被点击
     *
     * @param parent   Item项的ViewGroup
     * @param view     被点击的View
     * @param data     ItemView项对应的数据模型对象
     * @param position ItemView项的位置
     */
    void onItemClick(ViewGroup parent, View view, T data, int position);
}
