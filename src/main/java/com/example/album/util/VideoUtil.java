/*
 * Loads every video in the external MediaStore, newest first, and groups it by bucket id into
 * albums plus a combined album with id -1 that holds all kept videos. Unlike the photo loader,
 * rows are filtered only on null columns and unparsable numbers, without checking the file on
 * disk. The result is empty when the cursor is null or no video survives the filtering. Otherwise,
 * the combined album comes first and the bucket albums follow in HashMap order.
 */
package com.example.album.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.example.album.R;
import com.example.album.entity.Video;
import com.example.album.entity.VideoAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VideoUtil {

  //获取所有视频
  public static ArrayList<VideoAlbum> getAllVideo(Context context) {
    ArrayList<VideoAlbum> list = new ArrayList<>();
    String[] projection = new String[]{
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DATE_TAKEN,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.BUCKET_ID,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME
    };
    Cursor cursor = context.getContentResolver()
        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Video.Media.DATE_TAKEN + " desc");
    Map<String, VideoAlbum> map = new HashMap<>();
    VideoAlbum cameraAlbum = new VideoAlbum(-1, context.getString(R.string.all_videos));
    if (cursor != null) {
      while (cursor.moveToNext()) {
        String videoId = cursor.getString(0);
        String videoPath = cursor.getString(1);
        String dateTaken = cursor.getString(2);
        String duration = cursor.getString(3);
        String albumId = cursor.getString(4);
        String albumName = cursor.getString(5);
        // A row with any null column is dropped before any album is created for it.
        if (videoId == null || videoPath == null || dateTaken == null || duration == null
            || albumId == null || albumName == null) {
          continue;
        }
        VideoAlbum album;
        if (map.containsKey(albumId)) {
          album = map.get(albumId);
        } else {
          // The album path is the video's parent directory, for example "/sdcard/Movies/clip.mp4"
          // becomes "/sdcard/Movies".
          String albumPath = videoPath.substring(0, videoPath.lastIndexOf("/"));
          album = new VideoAlbum(Integer.valueOf(albumId), albumName, albumPath);
          map.put(albumId, album);
          if (album.isCameraAlbum()) {
            cameraAlbum.setPath(albumPath);
          }
        }
        Video video = new Video();
        // Integer.valueOf throws NumberFormatException for a value such as a duration of "12.5".
        // That row's video is then skipped, and its stack trace is printed.
        try {
          video.setId(Integer.valueOf(videoId));
          // The thumbnail is set to the video's own path.
          video.setThumbnails(videoPath);
          video.setPath(videoPath);
          video.setDateTaken(dateTaken);
          // MediaStore reports the duration in milliseconds.
          video.setDuration(Integer.valueOf(duration));
        } catch (Exception e) {
          e.printStackTrace();
          continue;
        }
        album.addPhotoItem(video);
        cameraAlbum.addPhotoItem(video);
      }
      cursor.close();

      // The list is filled only when at least one video was kept, so the combined album never
      // appears empty.
      if (cameraAlbum.getPhotoList().size() > 0) {
        //防止没有找到系统相机目录
        if (TextUtils.isEmpty(cameraAlbum.getPath())) {
          File cameraPath = new File(
              Environment.getExternalStoragePublicDirectory(
                  Environment.DIRECTORY_DCIM), "Camera");
          if (cameraPath.exists() || cameraPath.mkdirs()) {
            cameraAlbum.setPath(cameraPath.getPath());
          }
        }

        list.add(cameraAlbum);

        Set<String> set = map.keySet();
        for (String key : set) {
          list.add(map.get(key));
        }
      }
    }
    return list;
  }
}
