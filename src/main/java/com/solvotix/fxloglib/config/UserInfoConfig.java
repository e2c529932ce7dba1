/*
 * Lazily created singleton holding the current user id, which reads as "0" until updateUserId
 * replaces it.
 */
package com.solvotix.fxloglib.config;

public class UserInfoConfig {

    private String userId = "0";

    private static UserInfoConfig INSTANCE;

    public static synchronized UserInfoConfig getInstance(){
        if (INSTANCE == null) {
            INSTANCE = new UserInfoConfig();
        }
        return INSTANCE;
    }

    public void updateUserId(String userId){
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
