/*
 * Read-only holder of login results with no setters; User.set copies all four fields from it and
 * writes the user id, token and session key to Preferences.
 */
package com.solvotix.common.component;

public class Login {
    private int userid;
    private String sessionKey;
    private String loginToken;
    private int sex;

    public int getUserId() {
        return userid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public int getSex() {
        return sex;
    }
}
