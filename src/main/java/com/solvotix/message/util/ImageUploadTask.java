/*
 * Uploads one local image: it compresses the file, asks the server for an upload token, puts the
 * compressed file into storage through the OSS SDK and reports the resulting URL. upLoadFile must
 * drive the flow, because it stores the compressed path in compressFilePath before netRequest
 * reads it. Failures after compression never surface as errors; they produce an UploadResult with
 * an empty URL.
 */
package com.solvotix.message.util;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.UploadToken;
import com.solvotix.common.component.util.OssUploadHelper;

import io.reactivex.Observable;

import rxhttp.wrapper.param.RxHttp;

public class ImageUploadTask {
  private int uploadTypel ;
  private int fromType;
  private String localFilePath;
  private String compressFilePath;

  public ImageUploadTask(int uploadResourceType,int fromType,String localFilePath) {
    this.uploadTypel = uploadResourceType;
    this.fromType = fromType;
    this.localFilePath = localFilePath;
  }

  public Observable<UploadResult> upLoadFile() {
    // Compression errors reach the subscriber as errors, because onErrorReturn is attached only
    // inside netRequest.
    return BitmapUtil.compressImage(localFilePath).flatMap(file -> {
      compressFilePath = file.getAbsolutePath();
      return netRequest();
    });
  }

  private Observable<UploadResult> netRequest() {
    // The file name sent is the part of the original path after its last '/'; for example,
    // /sdcard/a/b.jpg gives b.jpg. A path with no '/' is sent whole, since lastIndexOf returns -1.
    return RxHttp.postEncryptForm("/upload/getUploadInfo")
        .add("picType", uploadTypel)
        .add("uploadSourceType", fromType)
        .add("uploadfilenames", localFilePath.substring(localFilePath.lastIndexOf("/") + 1))
        .asResponse(UploadToken.class).map(uploadToken -> {
          OSSStsTokenCredentialProvider ossStsTokenCredentialProvider =
              new OSSStsTokenCredentialProvider(uploadToken.getAccessKeyId(),
                  uploadToken.getAccessKeySecret(), uploadToken.getSecurityToken());
          String endpoint = OssUploadHelper.endpoint;
          // An endpoint that resolves as an address is sent the Host header named here; OSS's own
          // host names don't use it.
          ClientConfiguration conf = new ClientConfiguration();
          conf.setIpWithHeader(java.net.URI.create(endpoint).getHost());
          OSSClient oss =
              new OSSClient(Utils.getApp(), endpoint, ossStsTokenCredentialProvider, conf);
          // Only the first picInfo entry is used; an empty list throws here and ends in the
          // empty-URL result.
          PutObjectRequest put =
              new PutObjectRequest(uploadToken.getBucketName(),
                  uploadToken.getPicInfo().get(0).getUploadPath(), compressFilePath);
          // Blocks until the upload finishes and throws on failure, which onErrorReturn turns into
          // an empty URL.
          oss.putObject(put);
          // Reports the original path, not the compressed one, so a caller can match the result to
          // its input.
          return new UploadResult(localFilePath, uploadToken.getPicInfo().get(0).getPicUrl());
        }).onErrorReturn(throwable -> new UploadResult(localFilePath, ""));
  }

  public int getUploadTypel() {
    return uploadTypel;
  }

  public void setUploadTypel(int uploadTypel) {
    this.uploadTypel = uploadTypel;
  }

  public int getFromType() {
    return fromType;
  }

  public void setFromType(int fromType) {
    this.fromType = fromType;
  }

  public String getLocalFilePath() {
    return localFilePath;
  }

  public void setLocalFilePath(String localFilePath) {
    this.localFilePath = localFilePath;
  }

  /**
   * Pairs a local file path with its remote URL; an empty URL marks a failed upload.
   */
  public static class UploadResult {
    private String localPath;
    private String url;

    public UploadResult(String localPath, String url) {
      this.localPath = localPath;
      this.url = url;
    }

    public String getLocalPath() {
      return localPath;
    }

    public void setLocalPath(String localPath) {
      this.localPath = localPath;
    }

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }
}
