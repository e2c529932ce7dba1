package com.solvotix.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One named SharedPreferences file per instance; instances are shared by name.
 */
public class SpConfigManager {

    private static final Map<String, SpConfigManager> sManagers = new HashMap<>();

    private final SharedPreferences mSp;

    private SpConfigManager(Context context, String name) {
        mSp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SpConfigManager getSpConfigManager(Context context, String name) {
        SpConfigManager manager = sManagers.get(name);
        if (manager == null) {
            manager = new SpConfigManager(context, name);
            sManagers.put(name, manager);
        }
        return manager;
    }

    /**
     * Empty when the key is absent: the config's readers (the gift presets, the web links) take
     * an empty value as "not set" and pass null on to calls that refuse it.
     */
    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public float getFloat(String key, float defValue) {
        return mSp.getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
        mSp.edit().putFloat(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }
}
