package com.example.album.entity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A folder of media items: id -1 is the combined album, otherwise the MediaStore bucket id.
 */
public abstract class Album<E> {
    private int id;
    private String name;
    private String path;
    private final ArrayList<E> photoList = new ArrayList<>();

    public Album() {
    }

    public Album(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return photoList.size();
    }

    public void addPhotoItem(E item) {
        photoList.add(item);
    }

    /**
     * The list instance never changes, so adapters built on it see every album switch.
     */
    public ArrayList<E> getPhotoList() {
        return photoList;
    }

    public boolean isCameraAlbum() {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith("/dcim/camera");
    }

    /**
     * Takes over the other album's id, name, path and items, keeping this list instance.
     */
    public void setAlbum(Album<E> album) {
        id = album.id;
        name = album.name;
        path = album.path;
        if (album.photoList != photoList) {
            photoList.clear();
            photoList.addAll(album.photoList);
        }
    }

    /**
     * Path of the first item, or null for an empty album.
     */
    public String getCover() {
        return photoList.isEmpty() ? null : getItemPath(photoList.get(0));
    }

    protected abstract String getItemPath(E item);
}
