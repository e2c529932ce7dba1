package com.example.album.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * scanFile only stores the paths and connects; the actual scan requests are sent once
 * onMediaScannerConnected fires.
 */
public class MediaScanner {
  private String[] mFilePaths;
  private String mFileType;
  private MediaScannerConnection mMediaScannerConnection;

  public MediaScanner(Context context) {
    if (mMediaScannerConnection == null) {
      mMediaScannerConnection = new MediaScannerConnection(context, new MusicScannerClient());
    }
  }

  public void scanFile(String filePath, String fileType) {
    scanFile(new String[]{filePath}, fileType);
  }

  public void scanFile(String[] filePaths, String fileType) {
    // A second call before the connection is up replaces the pending paths and type.
    mFilePaths = filePaths;
    mFileType = fileType;
    mMediaScannerConnection.connect();
  }

  public void unScanFile() {
    mMediaScannerConnection.disconnect();
  }

  class MusicScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public void onMediaScannerConnected() {
      if (mFilePaths != null) {
        for (String path : mFilePaths) {
          mMediaScannerConnection.scanFile(path, mFileType);
        }
      }
      // Cleared so a later reconnect does not scan the same files again.
      mFileType = null;
      mFilePaths = null;
    }

    public void onScanCompleted(String path, Uri uri) {
      // Disconnects on the first completed scan callback.
      mMediaScannerConnection.disconnect();
    }
  }
}
