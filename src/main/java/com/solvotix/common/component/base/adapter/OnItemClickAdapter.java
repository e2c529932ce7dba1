/*
 * Holds the list shared by its adapter subclasses and wires row-level click and long-click
 * callbacks. The public setters only store the listeners. Subclasses call the protected final
 * wiring methods from onCreateViewHolder, so a listener set after a holder exists is never
 * attached to that holder. At click time each handler reads the holder's current adapter position
 * and looks up the element in mData, so recycled or moved rows report the item they show now.
 */
package com.solvotix.common.component.base.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter 万能点击事件 基类
 */
public abstract class OnItemClickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;

    private OnItemClickListener<T> mOnItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;

    public OnItemClickAdapter(List<T> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 设置 ItemView 的点击事件
     *
     * @param parent 布局的根ViewGroup
     * @param holder 当前ViewHolder
     */
    protected final void setOnItemClickListener(ViewGroup parent, VH holder) {
        // 如果接口置空了
        if (mOnItemClickListener == null) {
            // The row is left without a handler. A listener set later reaches only holders created
            // afterwards.
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            // 再次判空，防止 onItemClickListener 置空抛异常
            if (mOnItemClickListener == null) {
                return;
            }
            // 获取当前 RecyclerView 刷新的 ItemView位置
            int position = holder.getAdapterPosition();
            // 如果它是无效的就直接返回
            if (position == RecyclerView.NO_POSITION) {
                // This happens when the row was removed or the data changed and layout has not yet
                // run, so there is no element to look up.
                return;
            }
            // 回调监听
            mOnItemClickListener.onItemClick(parent, v, mData.get(position), position);
        });
    }

    protected final void setOnItemLongClickListener(ViewGroup parent, VH holder) {
        // 如果接口置空了
        if (mOnItemLongClickListener == null) {
            return;
        }
        holder.itemView.setOnLongClickListener(v -> {
            // 再次判空，防止 onItemLongClickListener 置空抛异常
            if (mOnItemLongClickListener == null) {
                return true;
            }
            // 获取当前 RecyclerView 刷新的 ItemView位置
            int position = holder.getAdapterPosition();
            // 如果它是无效的就直接返回
            if (position == RecyclerView.NO_POSITION) {
                return true;
            }
            // 回调监听
            mOnItemLongClickListener.onItemLongClick(parent, v, mData.get(position), position);
            // Returning true consumes the long press, so the ordinary click handler does not also
            // fire.
            return true;
        });
    }
}
