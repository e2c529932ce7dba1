/*
 * Generic callback that delivers one object together with a second value.
 */
package com.example.album.trim;

public interface SingleCallback<T,V> {

    void onSingleCallback(T obj, V interval);
}
