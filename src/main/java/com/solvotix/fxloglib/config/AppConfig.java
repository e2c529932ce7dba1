/*
 * Holds app and device facts for log records behind a lazily created singleton. init() stores the
 * application context and the app type. The version code and the unique id are read through that
 * context, so they need init() first, while model and OS come straight from Build.
 */
package com.solvotix.fxloglib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * App and device values sent with every log. init() runs once from FxLog before the first record.
 */
public class AppConfig {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile AppConfig INSTANCE;

    private Context mContext;
    private String mAppType;
    private String mUniqueID;

    public static AppConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (AppConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppConfig();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context, String appType) {
        // The application context is kept instead of the one passed in, so a passed Activity is
        // not held for the life of the singleton.
        mContext = context.getApplicationContext();
        mAppType = appType;
    }

    public String getAppType() {
        return mAppType;
    }

    public int getAppVersionCode() {
        try {
            // A failed lookup of the app's own package yields 0 instead of an exception.
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public String getDeviceModelInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getDeviceOs() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * The device's ANDROID_ID; where it has none, an id made once and kept in the app's
     * preferences.
     */
    public synchronized String getUniqueID() {
        // The synchronized method and the null check resolve the id at most once per instance;
        // later calls return the cached value.
        if (mUniqueID == null) {
            String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // isEmpty covers both a null and an empty ANDROID_ID.
            if (TextUtils.isEmpty(id)) {
                SharedPreferences sp = mContext.getSharedPreferences("fxlog_config", Context.MODE_PRIVATE);
                id = sp.getString("unique_id", null);
                if (id == null) {
                    // Dropping the dashes leaves 32 hex characters; the id is saved with apply(),
                    // so the same id comes back after a restart.
                    id = UUID.randomUUID().toString().replace("-", "");
                    sp.edit().putString("unique_id", id).apply();
                }
            }
            mUniqueID = id;
        }
        return mUniqueID;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a signed byte such as -1 into 255, so it prints as "ff"; %02x
                // pads 10 to "0a", giving 32 characters for the 16-byte digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is wrapped as unchecked to keep
            // MD5() free of a throws clause.
            throw new IllegalStateException(e);
        }
    }
}
