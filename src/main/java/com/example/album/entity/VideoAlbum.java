/*
 * Album of Video items whose cover is the first video's path; the two-argument constructor leaves
 * the path null.
 */
package com.example.album.entity;

public class VideoAlbum extends Album<Video> {

    public VideoAlbum() {
    }

    public VideoAlbum(int id, String name) {
        super(id, name, null);
    }

    public VideoAlbum(int id, String name, String path) {
        super(id, name, path);
    }

    @Override
    protected String getItemPath(Video item) {
        return item.getPath();
    }
}
