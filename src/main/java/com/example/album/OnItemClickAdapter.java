/*
 * Base RecyclerView adapter that holds the item list and passes row clicks to one listener, along
 * with the clicked item and its current position.
 */
package com.example.album;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

abstract class OnItemClickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;

    public OnItemClickAdapter(List<T> albumList) {
        mData = albumList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    protected final void setOnItemClickListener(ViewGroup parent, VH holder) {
        // A row gets a click handler only if a listener was set before its holder was created.
        if (mOnItemClickListener == null) return;
        holder.itemView.setOnClickListener(v -> {
            // Checked again at click time because the listener can be set to null after the row
            // was wired.
            if (mOnItemClickListener == null) return;
            //holder.getAdapterPosition() : 可能不是当前的 position 位置
            //holder.getPosition() 已废弃，而且也可能不是当前的 position 位置
            int position = holder.getAdapterPosition();
            // Ignores clicks on a row that no longer has an adapter position, so mData.get is
            // never called with it.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            mOnItemClickListener.onItemClick(parent, v, mData.get(position), position);
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
