/*
 * Holds what a login helper hands to AuthListener: provider user id, a credential string, a name
 * and an optional email.
 */
package com.solvotix.third.login;

public class LoginParam {

    private String id;
    /**
     * Holds whichever credential the helper supplies: a Facebook access token, a Google ID token
     * or a WeChat authorization code.
     */
    private String access;
    private String name;
    private String email;

    /**
     * Leaves email null, as in the WeChat path where only the authorization code is known.
     */
    public LoginParam(String id, String access, String name) {
        this.id = id;
        this.access = access;
        this.name = name;
    }

    public LoginParam(String id, String access, String name,String email) {
        this.id = id;
        this.access = access;
        this.name = name;
        this.email=email;
    }



    public String getId() {
        return id;
    }

    public String getAccess() {
        return access;
    }

    public String getName() {
        return name;
    }


    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LoginParam{");
        sb.append("id='").append(id).append('\'');
        sb.append(", access='").append(access).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", email='").append(email).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
