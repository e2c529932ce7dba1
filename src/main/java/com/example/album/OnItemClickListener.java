package com.example.album;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row click of an OnItemClickAdapter: the clicked item and its adapter position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T data, int position);
}
