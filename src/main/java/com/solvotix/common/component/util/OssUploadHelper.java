/*
 * Uploads a local file to Alibaba Cloud OSS in two steps. First it asks the app server for
 * temporary STS credentials, a bucket and a target path; then it puts the file through an
 * OSSClient built from them. As a BaseScope it is tied to a LifecycleOwner: the token request is
 * bound through RxLife.as(this), and the running put task is cancelled on ON_DESTROY. Results
 * reach the caller's callback, while token-request errors go to a separate handler.
 */
package com.solvotix.common.component.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.UploadToken;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.fxloglib.core.FxLog;
import com.rxjava.rxlife.BaseScope;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class OssUploadHelper extends BaseScope {
    /**
     * These values are sent as picType in the token request.
     */
    public static final int TYPE_UPLOAD_CHAT_IMAGE = 4;
    public static final int TYPE_UPLOAD_USER_COVER = 12;

    /**
     * Address of the OSS service the files are put to; a setting so a run can point it elsewhere.
     */
    public static String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";


    public OssUploadHelper(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 上传图片到阿里云
     *
     * @param localFilePath          本地路径
     * @param onImageUploadCallBack
     */
    public void uploadFile(int uploadType, int fromType, String localFilePath, OnImageUploadCallBack onImageUploadCallBack) {
        FxLog.printLogD("OssUploadHelper", "fromType:" + fromType + "-localFilePath:" + localFilePath);
        RxHttp.postEncryptForm("/upload/getUploadInfo")
                .add("picType", uploadType)
                .add("uploadSourceType", fromType)
                .add("uploadfilenames", localFilePath.substring(localFilePath.lastIndexOf("/")+1))
                .asResponse(UploadToken.class)
                .as(RxLife.as(this))
                .subscribe(token ->
                        uploadToOss(localFilePath, token, onImageUploadCallBack), OssUploadHelperUploadFileErrorHandler.INSTANCE);
    }

    static void onUploadFileError(ErrorInfo errorInfo) {
        // Passes a fixed message to ErrorInfo.show.
        errorInfo.show("获取上传消息失败,请稍后再试");
    }


    /**
     * Only the latest task is kept, so a second upload replaces the reference and only that one is
     * cancelled on destroy.
     */
    private OSSAsyncTask<PutObjectResult> mOSSAsyncTask;

    private void uploadToOss(String localFilePath, UploadToken token, OnImageUploadCallBack onImageUploadCallBack) {
        // Builds the credential provider from the key id, secret and security token that the
        // server returned.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        // An endpoint that resolves as an address is sent the Host header named here; OSS's own
        // host names don't use it.
        ClientConfiguration conf = new ClientConfiguration();
        // java.net.URI.create throws if endpoint is not a valid URI string. endpoint is read on
        // every upload, so a change applies to the next call.
        conf.setIpWithHeader(java.net.URI.create(endpoint).getHost());
        OSSClient ossClient = new OSSClient(Utils.getApp(), endpoint, credentialProvider, conf);
        // Only the first PicInfo entry's upload path is used as the object key.
        PutObjectRequest put = new PutObjectRequest(token.getBucketName(), token.getPicInfo().get(0).getUploadPath(), localFilePath);
        // The SDK invokes these callbacks outside the Rx chain, so RxLife does not stop them.
        // Cancellation goes through mOSSAsyncTask.
        mOSSAsyncTask = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (onImageUploadCallBack != null) {
                    onImageUploadCallBack.onSuccess(request, result, token);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (onImageUploadCallBack != null) {
                    onImageUploadCallBack.onFailure(request, clientException, serviceException);
                } else {
                    // A failure with no callback shows a toast, while a success with no callback
                    // stays silent.
                    ToastUtils.showShort("文件上传失败");
                }
            }
        });
    }

    public interface OnImageUploadCallBack {
        void onSuccess(PutObjectRequest request, PutObjectResult result, UploadToken token);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // super runs first so BaseScope handles the event before the upload is cancelled.
        super.onStateChanged(source, event);
        switch (event) {
            case ON_DESTROY: {
                // Skips tasks that were already cancelled. mOSSAsyncTask is null if no upload has
                // started.
                if (mOSSAsyncTask != null && !mOSSAsyncTask.isCanceled()) {
                    mOSSAsyncTask.cancel();
                }
                break;
            }
            default:
        }
    }
}
