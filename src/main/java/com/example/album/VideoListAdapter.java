/*
 * Binds videos to a grid of thumbnails sized to a third of the screen width, each with a select
 * icon and a duration label. Each item's selected state shows through the icon tint and a dark
 * overlay. Item clicks come from the OnItemClickAdapter base. The select icon's click goes to a
 * listener set by the host, which finds the cell from the position stored in the icon's tag.
 */
package com.example.album;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.entity.Video;
import com.example.album.trim.DateUtil;

import java.util.List;

class VideoListAdapter extends OnItemClickAdapter<Video, VideoListAdapter.ViewHolder> {

    private Context mContext;
    private int mItemSize;
    private View.OnClickListener mOnClickListener;

    VideoListAdapter(Context context, List<Video> data){
        super(data);
        mContext = context;
        // Thumbnail size passed to the loader: one third of the screen width, so 360 on a screen
        // 1080 pixels wide.
        mItemSize = Util.getScreenWidth(context) / 3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_list_item_activity, parent, false));
        // Listeners are attached once per holder here, not in onBindViewHolder, so they cannot
        // capture a position; the select listener reads it from the tag instead.
        setOnItemClickListener(parent, holder);
        // The listener has to be set before holders are created, since existing holders are not
        // updated afterwards.
        if (mOnClickListener != null) {
            holder.ivSelected.setOnClickListener(mOnClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video item = mData.get(position);
        boolean isSelected = item.isSelected();
        int color = mContext.getResources().getColor(isSelected ? R.color.colorAccent : R.color.unselected_color);
        holder.ivSelected.setColorFilter(color);
        // Tag read back by the host's select listener to tell which video was toggled.
        holder.ivSelected.setTag(position);
        // Selected thumbnails get a semi-transparent black overlay; unselected ones get a fully
        // transparent filter.
        String photoForeColor = isSelected ? "#88000000" : "#00000000";
        holder.ivPhoto.setColorFilter(Color.parseColor(photoForeColor));
        // The duration is divided by 1000 before formatting, so 65000 becomes 65.
        String time = DateUtil.secondToTime(item.getDuration() / 1000, false);
        holder.tvDuration.setText(time);
        ImageLoader.load(item.getPath(), holder.ivPhoto, mItemSize);
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivSelected;
        TextView tvDuration;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivSelected = itemView.findViewById(R.id.iv_select);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }

    }

}
