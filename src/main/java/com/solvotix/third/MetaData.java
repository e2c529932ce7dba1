/*
 * Reads string values from the application's manifest meta-data, so third-party app IDs and keys
 * come from build configuration rather than code.
 */
package com.solvotix.third;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetaData {

    /**
     * Each constant's value is the meta-data key itself, passed as name to getMetaData.
     */
    public static final String WEIXIN_ID = "WEIXIN_ID";
    public static final String WEIBO_ID = "WEIBO_ID";
    public static final String WEIBO_REDIRECT_URL = "WEIBO_REDIRECT_URL";
    public static final String QQ_ID = "QQ_ID";
    public static final String GOOGLE_ID = "GOOGLE_ID";
    public static final String WEIXIN_PAY_ID = "WEIXIN_PAY_ID";
    public static final String LINE_CHANNEL_ID = "LINE_CHANNEL_ID";
    public static final String TWITTER_KEY = "TWITTER_KEY";
    public static final String TWITTER_SECRET = "TWITTER_SECRET";

    /**
     * Returns null when the manifest has no meta-data bundle or no string under name, and an empty
     * string only when the package lookup throws.
     */
    public static String getMetaData(Context context, String name) {
        String myApiKey="" ;
        try {
            // GET_META_DATA is required for ai.metaData to be filled in; without it the bundle is
            // null.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            myApiKey = bundle == null ? null : bundle.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return myApiKey;
    }
}
