/*
 * Binds a list to a RecyclerView in which every row uses one data-binding layout.
 * onCreateViewHolder inflates that layout into a BindingViewHolder and attaches the item click and
 * long-click handlers from OnItemClickAdapter. The final onBindViewHolder then passes the row's
 * binding, its element of mData and its position to the subclass's abstract bind method.
 */
package com.solvotix.common.component.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * RecyclerView 基础适配器
 *
 * @param <T>  数据实体类类型
 * @param <VB> 布局 ViewDataBinding
 */
public abstract class BaseAdapter<T, VB extends ViewDataBinding> extends OnItemClickAdapter<T, BindingViewHolder<VB>> {

    /**
     * Inflated for every viewType, because this adapter has only one row layout.
     */
    private int mLayoutId;

    protected OnItemChildClickListener mOnChildClick;

    public BaseAdapter(List<T> data, @LayoutRes int layoutId) {
        super(data);
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BindingViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        VB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        BindingViewHolder<VB> holder = new BindingViewHolder<>(binding);
        // Handlers are attached only if the listeners were set before this holder was created.
        setOnItemClickListener(parent, holder);
        setOnItemLongClickListener(parent, holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull BindingViewHolder<VB> holder, int position) {
        // 调用刷新方法
        onBindViewHolder(holder.getBinding(), mData.get(position), position);
    }

    /**
     * 刷新RecyclerView 的 item数据
     *
     * @param binding 布局的 ViewDataBinding引用
     * @param data    数据实体类对象
     * @param pos     当前刷新的 item 位置
     */
    protected abstract void onBindViewHolder(@NonNull VB binding, T data, int pos);

    public void setOnItemChildClick(OnItemChildClickListener onChildClick) {
        mOnChildClick = onChildClick;
    }
}
