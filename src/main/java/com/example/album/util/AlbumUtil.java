/*
 * Loads every image in the device's external MediaStore, newest first, and groups them into albums
 * by bucket id. It also builds a combined album with id -1 that holds every kept photo, and it
 * places that album first in the result. Each new album is checked with isCameraAlbum() to find a
 * path for the combined album. If no such album is found, it falls back to DCIM/Camera.
 */
package com.example.album.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.example.album.R;
import com.example.album.entity.PhotoAlbum;
import com.example.album.entity.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AlbumUtil {

  //获取所有图片信息
  public static ArrayList<PhotoAlbum> getAllAlbum(Context context) {
    ArrayList<PhotoAlbum> list = new ArrayList<>();
    String[] projection = new String[]{
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };
    Cursor cursor = context.getContentResolver()
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_TAKEN + " desc");
    Map<String, PhotoAlbum> map = new HashMap<>();
    PhotoAlbum cameraAlbum = new PhotoAlbum(-1, context.getString(R.string.all_photos));
    if (cursor != null) {
      while (cursor.moveToNext()) {
        // Columns are read by position, so these indexes must match the order of the projection
        // array above.
        String photoId = cursor.getString(0);
        String photoPath = cursor.getString(1);
        String dateTaken = cursor.getString(2);
        String albumId = cursor.getString(3);
        String albumName = cursor.getString(4);
        // Rows are skipped when the path is empty, when the file no longer exists, or when the
        // file has zero length.
        if (TextUtils.isEmpty(photoPath)) {
          continue;
        }
        File file = new File(photoPath);
        if (file.exists()) {
          if (file.length() == 0) continue;
        } else {
          continue;
        }
        PhotoAlbum album;
        if (map.containsKey(albumId)) {
          album = map.get(albumId);
        } else {
          // The album path is the photo's parent directory, for example
          // "/sdcard/DCIM/Camera/a.jpg" becomes "/sdcard/DCIM/Camera".
          String albumPath = photoPath.substring(0, photoPath.lastIndexOf("/"));
          album = new PhotoAlbum(Integer.valueOf(albumId), albumName, albumPath);
          map.put(albumId, album);
          if (album.isCameraAlbum()) {
            cameraAlbum.setPath(albumPath);
          }
        }

        PhotoItem photoItem = new PhotoItem(Integer.valueOf(photoId), photoPath, dateTaken);
        album.addPhotoItem(photoItem);
        // The same PhotoItem object is added to both its own album and the combined album.
        cameraAlbum.addPhotoItem(photoItem);
      }
      cursor.close();


      //防止没有找到系统相机目录
      if(TextUtils.isEmpty(cameraAlbum.getPath())){
        File cameraPath = new File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        if(cameraPath.exists() || cameraPath.mkdirs()){
          cameraAlbum.setPath(cameraPath.getPath());
        }
      }

      // The combined album is added even when empty, but only if the query returned a cursor; a
      // null cursor yields an empty list.
      list.add(cameraAlbum);

      Set<String> set = map.keySet();
      // Bucket albums follow in HashMap key order, which is unspecified, not by date.
      for (String key : set) {
        list.add(map.get(key));
      }
    }
    return list;
  }
}
