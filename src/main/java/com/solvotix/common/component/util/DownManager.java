/*
 * Downloads a file through the system DownloadManager into an "apk" folder under the app cache. On
 * the download-complete broadcast it compares the file's MD5 with checkCode, and its package name
 * and signatures with the running app, before handing the file to the installer. startDownload
 * deletes any stale file, registers the receiver and sets apkFile, which the receiver later reads.
 * setCheckCode must be called before the broadcast arrives, and one instance tracks one download.
 */
package com.solvotix.common.component.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 下载管理类
 */

public class DownManager {

    //下载成功的广播action
    private static final String BROADCAST_ACTION = DownloadManager.ACTION_DOWNLOAD_COMPLETE;
    //文件夹名字
    private static final String APK = "apk";
    //apk文件
    private File apkFile;
    //下载完成的广播接收器
    private BroadcastReceiver receiver;
    //文件的签名MD5
    private String checkCode;


    public DownManager() {
        // The receiver is built once per instance. It reacts to every DOWNLOAD_COMPLETE broadcast,
        // because the id returned by enqueue is never kept.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BROADCAST_ACTION.equals(action)) {
                    //对文件的合法性进行校验
                    String md5 = EncryptUtils.encryptMD5File2String(apkFile);
                    // If either check fails, the method shows a toast and returns before
                    // unregistering. The receiver therefore stays registered and runs again on the
                    // next completion broadcast.
                    if (!md5.equalsIgnoreCase(checkCode) || !isSignedAsApp(context, apkFile)) {
                        ToastUtils.showLong("文件签名校验失败,请检查文件是否下载完成");
                        return;
                    }
                    //下载完成，安装新apk
                    AppUtils.installApp(apkFile);
                    // Unregistering only after the install has been started means that later
                    // completion broadcasts are ignored.
                    Utils.getApp().unregisterReceiver(this);
                }
            }
        };
    }


    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * 校验apk的包名和签名与当前应用一致
     */
    private static boolean isSignedAsApp(Context context, File file) {
        // apkFile stays null until startDownload has set the destination, so a broadcast that
        // arrives earlier fails this check.
        if (file == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the package name and signatures from the archive without installing it. The result
        // is null when the file does not parse as an APK, for example after a partial download.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The two signature arrays are compared as sets, so their order does not matter, but
            // both must hold exactly the same certificates.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @param downUrl 下载路径
     * @param appName 标题
     * @说明 启动下载
     */
    public void startDownload(Activity activity, String downUrl, String appName, String filename) {
        //检查文件，如果存在删除
        checkFile(filename);
        //注册广播
        IntentFilter intentFilter = new IntentFilter(BROADCAST_ACTION);
        // Registering on the application context lets the receiver outlive the activity that
        // started the download.
        Utils.getApp().registerReceiver(receiver, intentFilter);

        Request request = new Request(Uri.parse(downUrl));
        // The download may use Wi-Fi or mobile data, including while roaming.
        request.setAllowedNetworkTypes(Request.NETWORK_WIFI | Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(true);
        //设置通知栏
        setNotification(request, appName);
        //设置路径
        setDownloadFilePath(request, filename);

        request.setVisibleInDownloadsUi(true);
        //获取下载管理器
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id that enqueue returns is discarded, which is why the receiver cannot tell its own
        // download apart from others.
        downloadManager.enqueue(request);
    }


    /**
     * @param request request
     * @param appName 标题
     * @说明 设置通知栏
     */
    private void setNotification(Request request, String appName) {
        request.setTitle(appName);
        // The notification shows progress while downloading and stays visible after the download
        // completes.
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    }

    /**
     * @param request request
     * @param filename 文件名
     * @说明 设置文件下载路径：缓存目录/apk/文件名
     */
    private void setDownloadFilePath(Request request, String filename) {
        // Builds the same folder-and-name path that checkFile cleared, so the receiver checks the
        // file this request writes.
        apkFile = new File(getCacheFileByType(Utils.getApp(), APK), filename);
        request.setDestinationUri(Uri.fromFile(apkFile));
    }

    /**
     * @param filename filename
     * @说明 升级APK目录检查，如果有删除老文件
     */
    private void checkFile(String filename) {
        File path = getCacheFileByType(Utils.getApp(), APK);
        //noinspection ResultOfMethodCallIgnored
        path.mkdirs();
        File file = new File(path, filename);
        // Removing a leftover file from an earlier run keeps the completion check from reading old
        // content under the same name.
        if (file.exists() && file.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * 获取APP的所有文件根据文件类型创建
     *
     * @param context 上下文
     * @param type    文件夹名字
     */
    private static File getCacheFileByType(Context context, String type) {
        File appCacheDir = null;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // When external storage is available, the first external cache directory is used. The
            // null check below falls back to internal cache when that entry is null.
            appCacheDir = ContextCompat.getExternalCacheDirs(context)[0];
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // Only appends the type as a subfolder. Creating the folder is left to callers such as
        // checkFile.
        appCacheDir = new File(appCacheDir.getAbsolutePath() + File.separator + type);
        return appCacheDir;
    }
}
