/*
 * Read-only holder for a cover image URL, description, status and user id, with getters but no
 * setters.
 */
package com.solvotix.common.component.entity;

public class Cover {
    private String coverUrl;
    private String desc;
    private int status = -2;
    private int userid;

    public int getUserId() {
        return userid;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
