/*
 * Checks camera and microphone access by actually opening the hardware. Any failure or exception
 * counts as no access. Each probe releases its device in finally, so nothing stays held after the
 * check.
 */
package com.solvotix.common.component.util;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;

public class PermissionCheckUtil {


    /**
     * 判断 相机 权限
     */
    public static boolean isCameraPermission() {
        Camera mCamera = null;
        boolean isCanUse = true;
        try {
            // Opens camera id 0. The setDisplayOrientation call also exercises the opened camera,
            // so an exception from either call returns false.
            mCamera = Camera.open(0);
            mCamera.setDisplayOrientation(90);
        } catch (Exception e) {
            isCanUse = false;
        } finally {
            if (mCamera != null) {
                mCamera.release();
            }
        }
        return isCanUse;
    }

    public static boolean isVoicePermission() {
        // sampleRateInHz 表示采样率，typical rates are 11025, 22050, 44100, 48000
        // channelConfig 是 AudioFormat 常量表示的通道配置
        // audioFormat 是采样精度（位数）
        // audioFormat 取值，如： ENCODING_PCM_8BIT (8bit); ENCODING_PCM_16BIT(16bit, 所有设备支持)
        // 返回值是以byte为单位的缓冲区大小。
        AudioRecord audioRecord = null;
        boolean isGranted = true;
        try {
            // Asks for 22050 Hz mono 16-bit audio with the minimum buffer size. An invalid size or
            // a refused device makes the constructor throw, which counts as no access.
            audioRecord = new AudioRecord(
                    AudioSource.MIC,
                    22050,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT));

            //开始录制音频
            audioRecord.startRecording();
            //根据开始录音判断是否有录音权限
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                isGranted = false;
            }
        } catch (Exception e) {
            isGranted = false;
        } finally {
            if (audioRecord != null) {
                //释放资源
                audioRecord.release();
            }
        }
        return isGranted;
    }

}
