/*
 * Runs Facebook login from a fragment: login initializes the SDK, creates a fresh callback
 * manager, registers the result callback, logs out any current session and requests
 * public_profile. The host must forward its onActivityResult here so the callback manager can
 * deliver the outcome. On success a Graph "me" request fetches profile fields asynchronously, and
 * the id, token, name and email go to the AuthListener; cancel and error map to string resources.
 * release drops the listener, and every listener call is null-checked, so later results are
 * ignored.
 */
package com.solvotix.third.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.solvotix.third.R;
import com.solvotix.third.entity.FaceBookUser;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FaceBookLogin{

    private AuthListener mListener;
    private CallbackManager callbackManager;//fb回掉管理类

    public FaceBookLogin(AuthListener authListener) {
        this.mListener = authListener;
    }

    public void login(Fragment fragment) {
        //注册
        initFaceBook(fragment);
        // The callback must be registered on the new manager before the login starts, since
        // results are routed through that manager.
        btnRegister();
        // Logging out an existing token means the login flow never starts with a previous session
        // still current.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            logout();
        }
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile"));
    }

    private void initFaceBook(Fragment fragment) {
        FacebookSdk.sdkInitialize(fragment.getContext().getApplicationContext());
        //回调类
        callbackManager = CallbackManager.Factory.create();
    }
    /**
     * GraphRequest 请求类
     */
    private void getLoginInfo(final AccessToken token) {
        // When the Graph response carries no JSON object, nothing is reported to the listener.
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {

            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                if (object != null) {
                    FaceBookUser faceBookUser = new Gson().fromJson(object.toString(), FaceBookUser.class);
                    String name = faceBookUser.getName();
                    String email = faceBookUser.getEmail();
                    // The reported id is the comma-joined list of business IDs when that list is
                    // non-empty, e.g. IDs 11 and 22 give "11,22"; otherwise it is the plain user
                    // id.
                    StringBuilder sb = new StringBuilder();
                    if (faceBookUser.getIds_for_business() != null) {
                        List<FaceBookUser.IdsForBusinessBean.DataBeanX> dataList = faceBookUser.getIds_for_business().getData();
                        if (!dataList.isEmpty()) {

                            for (FaceBookUser.IdsForBusinessBean.DataBeanX data : dataList) {
                                // A comma goes in only once the builder already holds an id, so
                                // there is no leading separator.
                                if (!TextUtils.isEmpty(sb)) {
                                    sb.append(",");
                                }
                                sb.append(data.getId());
                            }
                        } else {
                            sb.append(faceBookUser.getId());
                        }
                    }else{
                        sb.append(faceBookUser.getId());
                    }
                    if (mListener != null) {
                        // The token passed on is the one from the login result, not anything read
                        // from the Graph response.
                        mListener.onAuthSuccess(new LoginParam(sb.toString(), token.getToken(), name,email));
                    }
                }

            }
        });
        Bundle parameters = new Bundle();
        // Only the fields listed here come back in the Graph response; ids_for_business feeds the
        // id logic above.
        parameters.putString("fields", "id,name,birthday,email,picture,locale,updated_time,timezone,first_name,last_name,ids_for_business");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * 回掉
     */
    private void btnRegister() {

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {//回掉注册

            @Override
            public void onSuccess(LoginResult loginResult) {
                getLoginInfo(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                if (mListener != null) {
                    mListener.onAuthFail(R.string.auth_canceled);
                }
            }

            @Override
            public void onError(FacebookException exception) {
                if (mListener != null) {
                    mListener.onAuthFail(R.string.auth_fail);
                }

            }

        });


    }

    /**
     * Must be called from the host's onActivityResult, and only after login, because
     * callbackManager is created there.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //调用回掉
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static so the current session can be cleared without an instance; login calls it before each
     * new attempt.
     */
    public static void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * 释放对象
     */
    public void release() {
        mListener = null;
    }
}
