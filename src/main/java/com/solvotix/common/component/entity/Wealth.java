package com.solvotix.common.component.entity;

/**
 * The user's balance (/wealth/getMyWealth), in diamonds.
 */
public class Wealth {

    private long energyCounts;

    public long getEnergyCounts() {
        return energyCounts;
    }
}
