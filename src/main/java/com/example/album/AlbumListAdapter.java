/*
 * Turns a list of albums into RecyclerView rows that show the cover, the name, the photo count and
 * a check mark on one selected row. Each holder is inflated and wired for clicks once in
 * onCreateViewHolder, then filled per position in onBindViewHolder. The selected index and the
 * click listener must be set before rows are created or bound.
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

import com.example.album.entity.Album;

import java.util.ArrayList;

class AlbumListAdapter<T extends Album> extends OnItemClickAdapter<T, AlbumListAdapter.ViewHolder> {

    Context mContext;
    /**
     * Index of the row that shows the check mark; each bound position is compared with it, so at
     * most one row is marked.
     */
    int mSelectPosition;

    AlbumListAdapter(Context context, ArrayList<T> albumList) {
        super(albumList);
        mContext = context;
        mData = albumList;
    }

    /**
     * Only stores the index and does not refresh rows, so it affects only rows bound afterwards.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.album_list_item_df, parent, false));
        // The red tint is set once per holder, so rebinding never has to repeat it.
        viewHolder.ivSelected.setColorFilter(Color.parseColor("#ff0000"));
        setOnItemClickListener(parent, viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T album = mData.get(position);
        holder.tvAlbumName.setText(album.getName());
        holder.tvPhotoCount.setText(mContext.getString(R.string.total_photo, album.getCount()));
        holder.ivSelected.setVisibility(position == mSelectPosition ? View.VISIBLE : View.GONE);

        ImageLoader.load(album.getCover(), holder.ivPhoto);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivSelected;
        TextView tvAlbumName;
        TextView tvPhotoCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.imv_photo);
            ivSelected = itemView.findViewById(R.id.imv_album_check);
            tvAlbumName = itemView.findViewById(R.id.tv_album_name);
            tvPhotoCount = itemView.findViewById(R.id.tv_photo_count);
        }
    }
}
