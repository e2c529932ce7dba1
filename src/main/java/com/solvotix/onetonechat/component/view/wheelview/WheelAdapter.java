package com.solvotix.onetonechat.component.view.wheelview;

/**
 * Wheel adapter interface.
 * 
 */

public interface WheelAdapter
{
    /**
     * Gets the number of items the wheel can show.
     */
    public int getItemsCount();
    /**
     * Gets a string item
     * 
     * @param index the item index
     * @return the string item text
     */
    public CharSequence getItem(int index);
    
    /**Gets max elements length in this adapter
     * @return the max elements length
     */
    public int getMaximumLength();
}
