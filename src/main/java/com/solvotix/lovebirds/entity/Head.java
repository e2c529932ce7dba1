/*
 * Pairs a picture id with a head image string, exposed through getters only.
 */
package com.solvotix.lovebirds.entity;

public class Head {

    private int picId;
    private String headImage;

    public int getPicId() {
        return picId;
    }

    public String getHeadImage() {
        return headImage;
    }
}
