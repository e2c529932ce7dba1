/*
 * Describes one payment tab: its title, SDK type, selection flag, icon and list of RechargeMoney
 * options, read from the JSON keys paytitle, sdktype and tabselected.
 */
package com.solvotix.lovebirds.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeTab {

    @SerializedName("paytitle")
    private String payTitle;

    @SerializedName("sdktype")
    private int sdkType;

    @SerializedName("tabselected")
    private int tabSelected;

    private String icon;

    private List<RechargeMoney> moneyList;

    public String getPayTitle() {
        return payTitle;
    }

    public int getSdkType() {
        return sdkType;
    }

    public int getTabSelected() {
        return tabSelected;
    }

    /**
     * tabSelected is the only field with a setter, so the selection can change after the object is
     * read.
     */
    public void setTabSelected(int tabSelected) {
        this.tabSelected = tabSelected;
    }

    public String getIcon() {
        return icon;
    }

    public List<RechargeMoney> getMoneyList() {
        return moneyList;
    }

}
