package com.solvotix.common.component.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView中ItemView项长按事件监听
 *
 * @param <T> 条目布局对应的实体类泛型
 */
public interface OnItemLongClickListener<T> {

    /**
     * ItemView项被长按
     *
     * @param parent   Item项的ViewGroup
     * @param view     被长按的View
     * @param data     ItemView项对应的数据模型对象
     * @param position ItemView项的位置
     */
    void onItemLongClick(ViewGroup parent, View view, T data, int position);
}
