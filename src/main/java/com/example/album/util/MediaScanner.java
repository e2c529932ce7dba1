/*
 * Scans files into the media library through one MediaScannerConnection. scanFile stores the paths
 * and type, then connects. When the connection is ready, the client requests a scan for each
 * stored path and clears the fields. Each completion callback decrements a shared counter, and the
 * connection is closed when the counter reaches zero.
 */
package com.example.album.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public class MediaScanner {
  private String[] mFilePaths;
  private String mFileType;
  private MediaScannerConnection mMediaScannerConnection;
  private final AtomicInteger mPendingScans = new AtomicInteger();

  public MediaScanner(Context context) {
    if (mMediaScannerConnection == null) {
      mMediaScannerConnection = new MediaScannerConnection(context, new MusicScannerClient());
    }
  }

  public void scanFile(String filePath, String fileType) {
    scanFile(new String[]{filePath}, fileType);
  }

  public void scanFile(String[] filePaths, String fileType) {
    // These fields are read only when the connection callback arrives, so a second call before
    // then replaces the first set of paths.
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
        // The counter is set before any scan is requested, so an early completion cannot drop it
        // to zero too soon.
        mPendingScans.set(mFilePaths.length);
        for (String path : mFilePaths) {
          mMediaScannerConnection.scanFile(path, mFileType);
        }
      }
      // Clearing the fields keeps a later connect callback from rescanning the same paths.
      mFileType = null;
      mFilePaths = null;
    }

    public void onScanCompleted(String path, Uri uri) {
      // Disconnects once every requested scan has completed.
      if (mPendingScans.decrementAndGet() <= 0) {
        mMediaScannerConnection.disconnect();
      }
    }
  }
}
