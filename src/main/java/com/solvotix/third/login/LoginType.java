/*
 * Integer constants identifying the login provider: WeChat, Facebook, Google.
 */
package com.solvotix.third.login;

/**
 * 登录方式
 */
public class LoginType {
    public static final int WX = 1;
    public static final int FB = 2;
    public static final int GOOGLE = 3;
}
