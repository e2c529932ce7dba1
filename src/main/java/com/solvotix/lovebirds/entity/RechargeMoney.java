/*
 * Describes one recharge option: a double money amount, a description read from the descr key, an
 * int currency value and a label.
 */
package com.solvotix.lovebirds.entity;

import com.google.gson.annotations.SerializedName;

public class RechargeMoney {

    private double money;

    @SerializedName("descr")
    private String desc;

    private int currency;

    private String label;

    public double getMoney() {
        return money;
    }

    public String getDesc() {
        return desc;
    }

    public int getCurrency() {
        return currency;
    }

    public String getLabel() {
        return label;
    }
}
