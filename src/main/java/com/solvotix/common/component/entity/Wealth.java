package com.solvotix.common.component.entity;

/**
 * The user's balance, from /wealth/getMyWealth.
 */
public class Wealth {

    private long energyCounts;

    public long getEnergyCounts() {
        return energyCounts;
    }
}
