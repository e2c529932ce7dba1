/*
 * Exposes an inclusive range of integers as wheel items, turning each index into the decimal text
 * of minValue plus that index. Indices outside the range give null, and the longest text length
 * comes from the longer of the two ends.
 */
package com.solvotix.onetonechat.component.view.wheelview;

import android.content.Context;

/**
 * The numbers min..max as wheel items.
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;
    private Context context;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getItemsCount() {
        // For example, 1..12 gives 12 items. When maxValue is below minValue the count is 0 or
        // negative, and getItem returns null for every index.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // For example, with min 1 and index 11 this returns "12".
        return Integer.toString(minValue + index);
    }

    @Override
    public int getMaximumLength() {
        // For example, -5..10 gives 2, because both "-5" and "10" have two characters; the minus
        // sign counts.
        return Math.max(Integer.toString(maxValue).length(), Integer.toString(minValue).length());
    }
}
