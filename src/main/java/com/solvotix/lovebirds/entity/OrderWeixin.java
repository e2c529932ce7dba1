/*
 * Holds WeChat Pay prepay fields read from JSON. Every field but sign is renamed through
 * SerializedName: prepay_id, noncestr, appid, partnerid, pack_age and timestamp map onto
 * camel-case fields.
 */
package com.solvotix.lovebirds.entity;

import com.google.gson.annotations.SerializedName;

public class OrderWeixin {

    @SerializedName("prepay_id")
    private String prepayId;

    @SerializedName("noncestr")
    private String nonceStr;

    @SerializedName("appid")
    private String appId;

    @SerializedName("partnerid")
    private String partnerId;

    /**
     * The JSON key is pack_age, not package; its value is stored in packageValue.
     */
    @SerializedName("pack_age")
    private String packageValue;

    /**
     * Kept as a String, so the timestamp is passed on exactly as received rather than parsed as a
     * number.
     */
    @SerializedName("timestamp")
    private String timeStamp;

    private String sign;

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
