/*
 * Lists the video albums held by the activity-scoped VideoListViewModel and marks the current one.
 * A tap makes the tapped album current and closes the sheet. onCreate and onItemClick both fetch
 * the model from the hosting activity, so they reach the instance the activity observes.
 */
package com.example.album;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.example.album.entity.VideoAlbum;

/**
 * Video album sheet of VideoListActivity; the choice goes back through VideoListViewModel.
 */
public class VideoAlbumListDF extends AlbumListDF<VideoAlbum> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        VideoListViewModel viewModel = ViewModelProviders.of(activity).get(VideoListViewModel.class);
        mAlbumList.addAll(viewModel.getAlbumList());

        int currentAlbumId = viewModel.getCurrentAlbumId();
        // indexOf finds this same object, since Album does not override equals. If no album has
        // the current id, mSelectPosition keeps the base class's value.
        for (VideoAlbum videoAlbum : mAlbumList) {
            if (videoAlbum.getId() == currentAlbumId) {
                mSelectPosition = mAlbumList.indexOf(videoAlbum);
                break;
            }
        }
    }

    @Override
    public AlbumListAdapter<VideoAlbum> getAdapter() {
        return new AlbumListAdapter<>(getActivity(), mAlbumList);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, VideoAlbum videoAlbum, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        VideoListViewModel viewModel = ViewModelProviders.of(activity).get(VideoListViewModel.class);
        viewModel.setCurrentAlbum(videoAlbum);
        dismiss();
    }
}
