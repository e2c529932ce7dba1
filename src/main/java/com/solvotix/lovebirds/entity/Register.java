/*
 * Holds a registration lookup result: user id, registered flag and phone code.
 */
package com.solvotix.lovebirds.entity;

public class Register {

    private long userid;
    private int isRegister;
    private String phonecode;

    /**
     * Only the value 1 counts as registered; 0 or any other value returns false.
     */
    public boolean isRegister() {
        return isRegister == 1;
    }

    public long getUserid() {
        return userid;
    }

    public String getPhoneCode() {
        return phonecode;
    }
}
