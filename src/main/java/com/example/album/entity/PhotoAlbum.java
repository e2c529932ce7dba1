/*
 * Album of PhotoItems whose cover is the first item's path; the two-argument constructor leaves
 * the path null.
 */
package com.example.album.entity;

public class PhotoAlbum extends Album<PhotoItem> {

    public PhotoAlbum() {
    }

    public PhotoAlbum(int id, String name) {
        super(id, name, null);
    }

    public PhotoAlbum(int id, String name, String path) {
        super(id, name, path);
    }

    @Override
    protected String getItemPath(PhotoItem item) {
        return item.getPath();
    }
}
