/*
 * Mutable record for one sticker, and the type that TiePaperVM parses each sticker-list response
 * into. It has only the default constructor, so every field starts at 0, null or false until a
 * setter runs.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.entity;

import androidx.annotation.Keep;

@Keep
public class TiePaperEntity {

    private int stickerId;

    private String stickerName;

    /**
     * stickerPicUrl and stickerUrl are two separate strings, stored independently; neither is
     * derived from the other.
     */
    private String stickerPicUrl;

    private String stickerUrl;

    private String md5;

    /**
     * False by default and changed only through setSlected.
     */
    private boolean isSlected;


    public int getStickerId() {
        return stickerId;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public String getStickerName() {
        return stickerName;
    }

    public void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }

    public String getStickerPicUrl() {
        return stickerPicUrl;
    }

    public void setStickerPicUrl(String stickerPicUrl) {
        this.stickerPicUrl = stickerPicUrl;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    public void setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isSlected() {
        return isSlected;
    }

    public void setSlected(boolean slected) {
        isSlected = slected;
    }
}
