/*
 * Pairs a current tab index with a Country. Both values are set in the constructor and can be
 * replaced later through setters.
 */
package com.solvotix.lovebirds.entity;

public class TabCountry {

    private int currentTab;
    private Country country;

    public TabCountry(int currentTab, Country country) {
        this.currentTab = currentTab;
        this.country = country;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }
}
