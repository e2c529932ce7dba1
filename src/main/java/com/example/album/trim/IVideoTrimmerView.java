/*
 * Declares the single teardown call, onDestroy, that a trimmer view implements.
 */
package com.example.album.trim;

public interface IVideoTrimmerView {

    void onDestroy();
}
