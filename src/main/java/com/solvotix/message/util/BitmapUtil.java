/*
 * Image helpers that read an image's displayed width and height from its file, size a preview box
 * from the width-to-height ratio, convert dp to pixels and compress a file off the main thread.
 * getImageSize combines a bounds-only decode with the EXIF orientation tag.
 */
package com.solvotix.message.util;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class BitmapUtil {
  public static int[] getImageSize(String imageLocalPath) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Reads only the header, so no pixel memory is allocated; an unreadable file leaves width and
    // height at -1.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imageLocalPath, options);
    int w = options.outWidth;
    int h = options.outHeight;
    int[] res = new int[2];
    FxLog.printLogD("BitmapUtil","w-h:" + w + "-" + h);
    int orientation = getImageOrientation(imageLocalPath);
    FxLog.printLogD("BitmapUtil","orientation:" + orientation);
    // ExifInterface uses 6 and 8 for the 90 and 270 degree rotations, where the stored width is
    // the displayed height, so the pair is swapped.
    if (orientation == 6 || orientation ==8) {
      res[0] = h;
      res[1] = w;
    } else {
      res[0] = w;
      res[1] = h;
    }
    return res;
  }

  public static int getImageOrientation(String imageLocalPath) {
    ExifInterface exifInterface = null;
    try {
      exifInterface = new ExifInterface(imageLocalPath);
      int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
      return orientation;
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Falls back to 1, the EXIF normal orientation, when reading fails.
    return 1;
  }

  /**
   * Computes the display size of an image from its width:height ratio.
   */
  public static int[] caculateBitmapSize(int width, int height) {
    // Width-to-height ratio. A height of 0 yields Infinity, or NaN when width is also 0, and
    // either one reaches the final branch with a height of 0.
    float widthPixels = width * 1f / height;
    float max = 1920f / 1080; //横屏最宽比例
    float min = 1080f / 1920; //竖屏最窄比例
    int[] res = new int[2];
    // Example at density 2: a 200x1000 image has ratio 0.2, so height is dp2px(175)=350 and width
    // is 350*0.2=70. The extreme ratios cap the long side at 175dp, while the middle ranges fix
    // the short side.
    if (widthPixels <= 0.3) {//[0,0.3]
      res[0] = (int) (dp2px(175) * widthPixels);
      res[1] = dp2px(175);
    } else if(widthPixels <= 0.5f) {//[0.3,0.5]
      res[0] = dp2px(75);
      res[1] = (int) (dp2px(75) / widthPixels);
    } else if(widthPixels <= min) {//[0.5,0.5625]
      res[0] = dp2px(100);
      res[1] = (int) (dp2px(100) / widthPixels);
    } else if(widthPixels <= 1) {//[0.5625,1]
      res[0] = dp2px(110);
      res[1] = (int) (dp2px(110) / widthPixels);
    } else if(widthPixels <= 1.5) {//[1,1.5]
      res[0] = (int) (dp2px(110) * widthPixels);
      res[1] = dp2px(110);
    } else if(widthPixels <= max) {//[1.5,1.78]
      res[0] = (int) (dp2px(100) * widthPixels);
      res[1] = dp2px(100);
    } else {//>1.78
      res[0] = dp2px(175);
      res[1] = (int) (dp2px(175) / widthPixels);
    }
    FxLog.printLogD("BitmapUtil","caculateBitmapSize scale:" + widthPixels + "-w:h" + res[0] + ":" + res[1]);
    return res;
  }

  public static int dp2px(int dp) {
    // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
    // 75dp at density 2.75 is 206.25, which gives 206.
    return (int)(Utils.getApp().getResources().getDisplayMetrics().density * dp + 0.5f);
  }

  public static Observable<File> compressImage(String filePath) {
    // Runs on the io scheduler. Luban returns the original file for files under 200 KB and for
    // paths the predicate rejects (empty or ending in .gif); an IOException from get ends the
    // stream with an error.
    return Observable.just(filePath).subscribeOn(Schedulers.io()).map(file -> {
      return Luban.with(Utils.getApp()).ignoreBy(200).filter(new CompressionPredicate() {
        @Override
        public boolean apply(String path) {
          return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
        }
      }).get(file);
    });
  }
}
