/*
 * Builds JSON text for one log event. Callers fill the event fields through setters, and toString
 * serialises them together with a creation time. toDiskString adds user, app and device details
 * read from the UserInfoConfig and AppConfig singletons, then echoes the result through
 * FxLog.printLogD. Both methods stamp create_time at the moment of the call, so calling either one
 * twice can give two different timestamps.
 */
package com.solvotix.fxloglib.bean;

import com.solvotix.fxloglib.config.AppConfig;
import com.solvotix.fxloglib.config.UserInfoConfig;
import com.solvotix.fxloglib.core.FxLog;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ImmediatelyLogBean {

    /**
     * A single formatter is shared by all instances; SimpleDateFormat is not thread-safe, which is
     * why getNowDate is synchronized.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private String userid;
    private String apptype;
    private String ctype;
    private String cversion;
    private String phonetype;
    private String opSystem;
    private String identification;

    private String tag;
    private String level;
    private String class_name;
    /**
     * file_name and line have accessors, but neither toString nor toDiskString writes them.
     */
    private String file_name;
    private String method_name;
    private int line;
    private String exceptionName;
    private String stackTraceDetail;
    private String info;


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public String getExceptionName() {
        return exceptionName;
    }

    public void setExceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
    }

    public String getStackTraceDetail() {
        return stackTraceDetail;
    }

    public void setStackTraceDetail(String stackTraceDetail) {
        this.stackTraceDetail = stackTraceDetail;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Android's JSONObject removes a key whose value is put as null, so unset fields are left
        // out of the output rather than written as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tag", tag);
            jsonObject.put("level",level);
            jsonObject.put("class_name",class_name);
            jsonObject.put("method_name",method_name);
            jsonObject.put("exceptionName",exceptionName);
            jsonObject.put("stackTraceDetail",stackTraceDetail);
            jsonObject.put("create_time",getNowDate());
            jsonObject.put("info",info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public String toDiskString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",UserInfoConfig.getInstance().getUserId());
            jsonObject.put("apptype",AppConfig.getInstance().getAppType());
            jsonObject.put("ctype","2");
            // Appending an empty string turns the version code into a string value, so it is
            // serialised in quotes.
            jsonObject.put("cversion",AppConfig.getInstance().getAppVersionCode()+"");
            jsonObject.put("phonetype",AppConfig.getInstance().getDeviceModelInfo());
            jsonObject.put("opSystem",AppConfig.getInstance().getDeviceOs());
            jsonObject.put("identification",AppConfig.getInstance().getUniqueID());
            jsonObject.put("tag", tag);
            jsonObject.put("level",level);
            jsonObject.put("class_name",class_name);
            jsonObject.put("method_name",method_name);
            jsonObject.put("exceptionName",exceptionName);
            jsonObject.put("stackTraceDetail",stackTraceDetail);
            jsonObject.put("create_time",getNowDate());
            jsonObject.put("info",info);

            // Every call prints the full JSON through FxLog's debug output before returning it.
            FxLog.printLogD("ImmediatelyLogBean",jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Formats the current wall-clock time as year-month-day hour:minute:second in the device's
     * default time zone. Passing a long works because DateFormat.format(Object) accepts a Number.
     */
    public static synchronized String getNowDate(){
        return formatter.format(System.currentTimeMillis());
    }

}
