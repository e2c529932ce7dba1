/*
 * Holds an Alipay order read from JSON: partner and seller ids, notify URL, signature, the order
 * id taken from the orderid key, subject, body and an integer price. Every field is exposed only
 * through getters.
 */
package com.solvotix.lovebirds.entity;

import com.google.gson.annotations.SerializedName;

public class OrderAlipay {

    private String partner;
    private String seller_id;
    private String notify_url;
    private String sign;
    @SerializedName("orderid")
    private String orderId;
    private String subject;
    private String body;
    private int price;

    public String getPartner() {
        return partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public int getPrice() {
        return price;
    }
}
