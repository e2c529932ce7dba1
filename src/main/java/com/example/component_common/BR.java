/*
 * Assigns each bindable property name a fixed int id for data binding, with _all at 0; the
 * fourteen constants take every value from 0 to 13 exactly once, so no two names share an id.
 */
package com.example.component_common;

public class BR {
  public static final int _all = 0;

  public static final int bindInfo = 9;

  public static final int click = 2;

  public static final int datalist = 11;

  public static final int haveData = 4;

  public static final int isOpen = 1;

  public static final int male = 13;

  public static final int me = 5;

  public static final int scene = 3;

  public static final int sex = 12;

  public static final int tabId = 8;

  public static final int unreadCount = 6;

  public static final int user = 7;

  public static final int userInfo = 10;
}
