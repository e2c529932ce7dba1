/*
 * Declares a single no-argument callback, phoneLogin, for implementers to supply.
 */
package com.solvotix.lovebirds.listener;

public interface ILoginPhone {

    void phoneLogin();
}
