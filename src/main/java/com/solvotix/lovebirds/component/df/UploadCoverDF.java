/*
 * Full-screen dialog fragment that shows the user's current cover and lets them replace it. When
 * the view is created, it fetches the cover from the server, keeps it in mCover and shows its
 * review status and image. The upload button opens the album picker unless a cover is already
 * under review. The picked photo is previewed, then uploaded through OssUploadHelper with this
 * fragment as the callback. On success, the returned picId is posted to setUpCover, after which
 * SitWaitIntroduceDF is shown and this dialog closes.
 */
package com.solvotix.lovebirds.component.df;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.entity.Cover;
import com.solvotix.common.component.entity.UploadToken;
import com.solvotix.common.component.util.OssUploadHelper;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.UploadCoverDfBinding;
import com.example.album.PhotoListActivity;
import com.example.album.entity.Crop;
import com.example.album.entity.PhotoItem;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

public class UploadCoverDF extends BaseDF implements View.OnClickListener, OssUploadHelper.OnImageUploadCallBack {
    /**
     * Matches the picker's result in onActivityResult to the request started in onClick.
     */
    private static final int REQUEST_PHOTO_CODE = 0x100;
    private UploadCoverDfBinding mBinding;
    /**
     * Stays null until the fetch succeeds; onClick checks for null, so uploading is allowed before
     * the response arrives or after the fetch fails.
     */
    private Cover mCover;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.upload_cover_df, container, false);
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Results are delivered on the main thread and tied to this fragment's lifecycle, so the
        // callbacks can touch mBinding directly.
        RxHttp.postForm("/userSetUp/getUserCover")
                .asResponse(Cover.class)
                .as(RxLife.asOnMain(UploadCoverDF.this))
                .subscribe(cover -> {
                    mCover = cover;
                    int status = cover.getStatus();
                    // Statuses 1 and 2 show the server's description in red, and status 0 reveals
                    // the pass icon; any other value leaves both views untouched.
                    switch (status) {
                        case 1:
                        case 2:
                            mBinding.tvSubtitle.setText(cover.getDesc());
                            mBinding.tvSubtitle.setTextColor(Color.parseColor("#FF5858"));
                            break;
                        case 0:
                            mBinding.ivPass.setVisibility(View.VISIBLE);
                            break;
                    }

                    String coverUrl = cover.getCoverUrl();
                    // An empty or null URL leaves ivCover as it was.
                    if (TextUtils.isEmpty(coverUrl)) {
                        return;
                    }
                    mBinding.ivCover.setImage(cover.getCoverUrl());

                }, error -> error.show("获取封面失败,请稍后再试"));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a window, the plain dialog is returned with no status-bar styling.
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        final Window window = mDialog.getWindow();
        if (window == null) {
            return mDialog;
        }
        WindowUtil.setTranslucentStatusBar(window);
        WindowUtil.setStatusBarFontToBlack(window);
        displayShortEdges(window);
        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, and repeats on every start.
        setFullScreen();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.bt_upload_cover) {
            // status 1: the cover is still under review
            if (mCover != null && mCover.getStatus() == 1) {
                ToastUtils.showLong("封面正在审核,不能再次上传");
                return;
            }
            // The picker crops to 360 by 640; its result comes back with REQUEST_PHOTO_CODE.
            Intent intent = PhotoListActivity.getIntent(requireContext(), new Crop(360, 640));
            startActivityForResult(intent, REQUEST_PHOTO_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            // Only the first selected photo is used.
            ArrayList<PhotoItem> selectPhotoList = data.getParcelableArrayListExtra("selectPhotoList");
            String headPath = selectPhotoList.get(0).getPath();
            // The local file is previewed at once, before the upload finishes, and it stays shown
            // even if the upload fails.
            mBinding.ivCover.setImage(headPath);
            OssUploadHelper helper = new OssUploadHelper(this);
            // The result arrives in onSuccess or onFailure below.
            helper.uploadFile(OssUploadHelper.TYPE_UPLOAD_USER_COVER, 1, headPath, this);
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, UploadToken token) {
        // The server id of the uploaded picture is read from the first picInfo entry of the upload
        // token.
        String picId = token.getPicInfo().get(0).getPicId();
        setCover(picId);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        ToastUtils.showShort("封面上传失败,请稍后再试");
    }


    /**
     * Registers the uploaded picture as the user's cover. Only after the server accepts it does
     * the flow move on to the next dialog and close this one.
     */
    private void setCover(String picId) {
        RxHttp.postForm("/userSetUp/setUpCover")
                .add("picId", picId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(UploadCoverDF.this))
                .subscribe(s -> {
                            // Uses the activity's fragment manager so the next dialog does not
                            // depend on this fragment, which is dismissed right after.
                            SitWaitIntroduceDF.showDialog(requireActivity().getSupportFragmentManager());
                            ToastUtils.showShort("封面上传成功");
                            dismiss();
                        }
                        , error -> error.show("封面设置失败"));
    }
}
