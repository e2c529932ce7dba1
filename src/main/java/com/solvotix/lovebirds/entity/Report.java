package com.solvotix.lovebirds.entity;

/**
 * One report reason from /userReport/jubaolist: its id (sent back as typeIds) and its text.
 */
public class Report {

    private int typeId;
    private String desc;

    public int getTypeId() {
        return typeId;
    }

    public String getDesc() {
        return desc;
    }
}
