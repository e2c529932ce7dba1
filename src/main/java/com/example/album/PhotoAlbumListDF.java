/*
 * Fills the album bottom sheet from the activity-scoped PhotoListViewModel. On a tap it stores the
 * chosen album back in that model and closes the sheet.
 */
package com.example.album;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.example.album.entity.PhotoAlbum;

public class PhotoAlbumListDF extends AlbumListDF<PhotoAlbum> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        PhotoListViewModel viewModel = ViewModelProviders.of(activity).get(PhotoListViewModel.class);
        // The albums are copied into this dialog's own list; the selected index is the first album
        // whose id equals the model's current id, and it stays 0 when none matches.
        mAlbumList.addAll(viewModel.getAlbumList());

        int currentAlbumId = viewModel.getCurrentAlbumId();
        for (PhotoAlbum photoAlbum : mAlbumList) {
            if (photoAlbum.getId() == currentAlbumId) {
                mSelectPosition = mAlbumList.indexOf(photoAlbum);
                break;
            }
        }
    }

    @Override
    public AlbumListAdapter<PhotoAlbum> getAdapter() {
        // Makes a new adapter on each call, and it works on mAlbumList itself rather than on a
        // copy.
        return new AlbumListAdapter<>(getActivity(), mAlbumList);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, PhotoAlbum photoAlbum, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        PhotoListViewModel viewModel = ViewModelProviders.of(activity).get(PhotoListViewModel.class);
        viewModel.setCurrentAlbum(photoAlbum);
        dismiss();
    }
}
