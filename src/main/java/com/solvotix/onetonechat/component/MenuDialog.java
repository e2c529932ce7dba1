/*
 * Shows a popup above an anchor view with camera, microphone and report entries, and keeps a
 * shared MenuStatus in step with taps. show builds and places the window, and checkStatus sets
 * each entry's label and selected state from MenuStatus. Each tap calls the caller's listener with
 * a position code before the status is flipped.
 */
package com.solvotix.onetonechat.component;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.onetonechat.R;

public class MenuDialog {

    private PopupWindow popupWindow;
    private MenuStatus mMenuStatus;

    /**
     * isAsked hides the camera entry. menuStatus is kept by reference, so the toggles below change
     * the caller's own object. Each call builds a new PopupWindow and replaces the field.
     */
    public void show(boolean isAsked, View archorView, MenuStatus menuStatus, OnMenuClickListener onMenuClickListener) {
        View view = View.inflate(Utils.getApp(), R.layout.videochat_setting, null);
        TextView camera = view.findViewById(R.id.tv_camera_switch);
        TextView mic = view.findViewById(R.id.tv_mic_switch);
        TextView report = view.findViewById(R.id.tv_jubao);
        if (isAsked) {
            camera.setVisibility(View.GONE);
        }
        mMenuStatus = menuStatus;

        int widthPixels = ScreenUtils.getScreenWidth();
        // Example on a 1080×2340 screen: the popup is 982×327 px and sits at x = (1080−982)/2 =
        // 49, so it is centred. Its top is at the anchor's screen y minus 327 minus 30, which
        // places it 30 px above the anchor.
        int popupWindowWidth = (int) (widthPixels * 0.91f);
        int popupWindowHeigh = (int) (ScreenUtils.getScreenHeight() * 0.14f);

        popupWindow = new PopupWindow(view, popupWindowWidth, popupWindowHeigh, true);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        archorView.getLocationOnScreen(location);
        popupWindow.showAtLocation(archorView, Gravity.TOP | Gravity.LEFT, (widthPixels - popupWindowWidth) / 2, location[1] - popupWindowHeigh - 30);
        checkStatus(camera, mic);
        // Codes passed to the listener are 0 for camera, 1 for mic and 2 for report. The listener
        // runs before the toggle, so it sees the state as it was before the tap.
        camera.setOnClickListener(v -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onClick(0, mMenuStatus);
            }
            mMenuStatus.setCameraClosed(!mMenuStatus.isCameraClosed);
            checkStatus(camera, mic);
        });
        mic.setOnClickListener(v -> {
            if (onMenuClickListener != null) {

                onMenuClickListener.onClick(1, mMenuStatus);
            }
            mMenuStatus.setMicClosed(!mMenuStatus.isMicClosed);
            checkStatus(camera, mic);
        });
        report.setOnClickListener(v -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onClick(2, mMenuStatus);
            }
            // Only report closes the popup. Camera and mic taps leave it open and refresh the
            // labels.
            popupWindow.dismiss();
        });
    }

    private void checkStatus(TextView camera, TextView mic) {
        if (mMenuStatus.isCameraClosed) {
            camera.setText(Utils.getApp().getResources().getString(R.string.open_camera));
        } else {
            camera.setText(Utils.getApp().getResources().getString(R.string.close_camera));
        }
        camera.setSelected(mMenuStatus.isCameraClosed);

        if (mMenuStatus.isMicClosed) {
            mic.setText(Utils.getApp().getResources().getString(R.string.open_mic));
        } else {
            mic.setText(Utils.getApp().getResources().getString(R.string.close_mic));
        }
        mic.setSelected(mMenuStatus.isMicClosed);
    }

    public static class MenuStatus {
        private boolean isCameraClosed;
        private boolean isMicClosed;

        public boolean isCameraClosed() {
            return isCameraClosed;
        }

        public void setCameraClosed(boolean cameraClosed) {
            isCameraClosed = cameraClosed;
        }

        public boolean isMicClosed() {
            return isMicClosed;
        }

        public void setMicClosed(boolean micClosed) {
            isMicClosed = micClosed;
        }
    }

    public interface OnMenuClickListener {
        void onClick(int pos, MenuStatus menuStatus);
    }

}
