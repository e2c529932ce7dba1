/*
 * Binds a list whose rows can use different data-binding layouts, chosen by viewType. A subclass
 * registers each viewType's layout through addItemType. onCreateViewHolder looks up that layout
 * and inflates it. The final onBindViewHolder hands the untyped ViewDataBinding, the element of
 * mData at that position and the position to the subclass. Only the item click handler is attached
 * here, not the long-click one.
 */
package com.solvotix.common.component.base.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * RecyclerView 基础多布局适配器
 *
 * @param <T> 数据 model 泛型
 */
public abstract class BaseMultiItemAdapter<T> extends OnItemClickAdapter<T, BindingViewHolder> {

    // id = -404 说明出错了
    private SparseIntArray layouts;

    /**
     * Kept for subclasses and set through setOnItemChildClick.
     */
    protected OnItemChildClickListener mOnChildClick;

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(viewType), parent, false);
        BindingViewHolder<ViewDataBinding> viewHolder = new BindingViewHolder<>(viewDataBinding);
        setOnItemClickListener(parent, viewHolder);

        return viewHolder;
    }


    @Override
    public final void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // 调用详细的刷新方法
        onBindViewHolder(holder.getBinding(), mData.get(position), position);
    }

    protected abstract void onBindViewHolder(@NonNull ViewDataBinding binding, T data, int pos);

    /**
     * 根据viewType 返回布局Id
     *
     * @param viewType 子类给的唯一标识id
     * @return 布局资源id
     */
    private int getLayoutId(int viewType) {
        // Returns -404 for a viewType that addItemType never registered. layouts is created only
        // by addItemType, so at least one registration must come before any view holder is
        // created.
        return layouts.get(viewType, -404);
    }

    /**
     * 关联子项布局类型
     *
     * @param type        布局id 自定义
     * @param layoutResId 布局资源id
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        // Created on the first registration. Registering a type again replaces its earlier layout
        // id.
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    public void setOnItemChildClick(OnItemChildClickListener onChildClick) {
        mOnChildClick = onChildClick;
    }
}
