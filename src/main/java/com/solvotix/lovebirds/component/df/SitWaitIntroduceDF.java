/*
 * A full-screen introduction shown at most once per user. Its start button asks the server through
 * HttpWrapper.checkSitPermission for a push URL. On success it stores that URL on
 * FloatVideoService, opens the sit-waiting video chat screen and closes. Failures show a fixed
 * message. showDialog controls the once-only rule with a preference keyed by user id.
 */
package com.solvotix.lovebirds.component.df;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.SitWaitIntroduceDfBinding;
import com.solvotix.onetonechat.component.FloatVideoService;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.rxjava.rxlife.RxLife;

public class SitWaitIntroduceDF extends BaseDF implements View.OnClickListener {

    private SitWaitIntroduceDfBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.sit_wait_introduce_df,container,false);
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Without a window, the dialog is returned unstyled.
        if (null == window) {
            return dialog;
        }
        WindowUtil.setTranslucentStatusBar(window);
        WindowUtil.setStatusBarFontToBlack(window);
        displayShortEdges(window);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        setFullScreen();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_start) {
            checkSitPermission();
        }
    }

    private void checkSitPermission() {
        HttpWrapper.checkSitPermission().as(RxLife.asOnMain(this))
                .subscribe(pushUrl -> {
                    // Stored statically before the chat screen starts, so the URL is already set
                    // when that screen opens.
                    FloatVideoService.pushUrl = pushUrl;
                    Intent intent = AvVideoChatActivity.getSitWaitingIntent(requireContext(), pushUrl, false);
                    startActivity(intent);
                    // Closed after launching, so the introduction does not stay behind the chat
                    // screen.
                    dismiss();
                }, SitPermissionErrorHandler.INSTANCE);
    }

    /**
     * Static, so it holds no reference to the dialog; it shows a fixed failure message.
     */
    static void onCheckSitPermissionError(ErrorInfo error) {
        error.show("坐等开启失败,请稍后再试");
    }

    public static boolean showDialog(FragmentManager manager) {
        // The key includes the user id, and the default is true, so each user's first call shows
        // the dialog.
        boolean result = Preferences.getValue("show_sit_wait_introduce" + User.get().getUserId(), true);
        if (!result) {//每个用户只弹出一次
            return false;
        }
        // The flag is cleared before showing, so the introduction never appears again for this
        // user even if it is closed at once; the method returns whether it was shown.
        Preferences.setValue("show_sit_wait_introduce" + User.get().getUserId(), false);
        SitWaitIntroduceDF sitWaitIntroduceDF = new SitWaitIntroduceDF();
        sitWaitIntroduceDF.show(manager);
        return true;
    }
}
