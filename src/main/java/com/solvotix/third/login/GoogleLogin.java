/*
 * Runs Google sign-in from a fragment through a GoogleApiClient auto-managed by the fragment's
 * activity, requesting email and an ID token for the client ID read from manifest meta-data. login
 * builds the client once, signs out if connected, then launches the sign-in intent with a fixed
 * request code. The host must pass its result into onActivityResult, which turns it into an
 * AuthListener call; connection failures and unsuccessful results report a failure resource.
 */
package com.solvotix.third.login;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.third.MetaData;
import com.solvotix.third.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * 谷歌登录插件
 */
public class GoogleLogin {

    private AuthListener mListener;

    /**
     * Used both to start the sign-in activity and to recognise its result; results with any other
     * code are ignored.
     */
    private static int GOOGLE_REQUEST_CODE = 16;

    private GoogleApiClient mGoogleApiClient;

    public GoogleLogin(AuthListener authListener) {
        this.mListener = authListener;
    }

    public void login(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        String google_id = MetaData.getMetaData(activity, MetaData.GOOGLE_ID);

        //设置授权插件
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(google_id).build();

        // The client is built only on the first login, so later logins reuse it with the options
        // from that first call.
        if (mGoogleApiClient == null) {
            // enableAutoManage ties connecting and disconnecting the client to the activity's
            // lifecycle.
            mGoogleApiClient = new GoogleApiClient.Builder(activity).enableAutoManage(activity, new GoogleApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(@NonNull ConnectionResult result) {
                    if (mListener != null) {
                        mListener.onAuthFail(R.string.auth_fail);
                    }
                }
            }).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        }

        // Clears the previously signed-in account so the sign-in intent does not simply reuse it.
        logout();
        //唤起谷歌授权界面
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        fragment.startActivityForResult(signInIntent, GOOGLE_REQUEST_CODE);
    }

    public void logout() {

        // A client that is not yet connected, such as one built a moment ago, is not signed out;
        // the returned status is ignored.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {

                }
            });
        }
    }

    public void onActivityResult(int requestCode, Intent data) {

        //授权返回
        if (requestCode == GOOGLE_REQUEST_CODE) {

            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

    }

    private void handleSignInResult(GoogleSignInResult result) {

        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            // A successful result without an account reports nothing to the listener.
            if (acct != null) {

                if (mListener != null) {
                    // The ID token fills the access slot, and the given name rather than the full
                    // display name is used.
                    mListener.onAuthSuccess(new LoginParam(acct.getId(), acct.getIdToken(),
                            acct.getGivenName(),acct.getEmail()));
                }
            }
        } else {
            if (mListener != null) {
                mListener.onAuthFail(R.string.auth_fail);
            }
        }

    }

    /**
     * 释放对象
     */
    public void release() {
        mListener = null;
    }
}
