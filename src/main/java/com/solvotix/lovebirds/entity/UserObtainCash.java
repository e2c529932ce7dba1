/*
 * Wraps a single nav_url string with a getter and a setter.
 */
package com.solvotix.lovebirds.entity;

public class UserObtainCash {

    private String nav_url;

    public String getNav_url() {
        return nav_url;
    }

    public void setNav_url(String nav_url) {
        this.nav_url = nav_url;
    }
}
