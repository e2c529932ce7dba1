/*
 * Binds PhotoItems from the current album's list to grid cells. Each cell shows the photo loaded
 * at a third of the screen width, dimmed and with an accent-coloured tick when its selected flag
 * is set. Row clicks go through the base OnItemClickAdapter. Taps on the tick go to a separate
 * listener, which reads the position from the tick's tag.
 */
package com.example.album;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.entity.PhotoItem;

import java.util.List;

/**
 * Three-column grid cells showing the photo and a selection tick, from each PhotoItem's flag.
 */
class PhotoListAdapter extends OnItemClickAdapter<PhotoItem, PhotoListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Target size for ImageLoader, one third of the screen width, e.g. 360 px on a 1080 px screen.
     */
    private int mItemSize;
    private View.OnClickListener mOnClickListener;

    PhotoListAdapter(Context context, List<PhotoItem> data) {
        super(data);
        mContext = context;
        mItemSize = Util.getScreenWidth(context) / 3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.photo_list_item_activity, parent, false));
        setOnItemClickListener(parent, holder);
        // The tick listener is attached only when a holder is created, so it must be set before
        // the adapter goes on the RecyclerView, as PhotoListActivity does.
        if (mOnClickListener != null) {
            holder.ivSelected.setOnClickListener(mOnClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoItem item = mData.get(position);
        boolean isSelected = item.isSelected();
        int color = mContext.getResources().getColor(isSelected ? R.color.colorAccent : R.color.unselected_color);
        holder.ivSelected.setColorFilter(color);
        // The tick listener casts this tag back to int to find the item.
        holder.ivSelected.setTag(position);
        // Translucent black dims a selected photo. The transparent filter clears dimming left over
        // when a recycled cell shows an unselected photo.
        holder.ivPhoto.setColorFilter(Color.parseColor(isSelected ? "#88000000" : "#00000000"));
        ImageLoader.load(item.getPath(), holder.ivPhoto, mItemSize);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivSelected;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivSelected = itemView.findViewById(R.id.iv_select);
        }
    }
}
