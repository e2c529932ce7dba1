/*
 * Decides where the app goes at startup. onCreate asks the server for version control, and a
 * dialog is shown for update modes 1 or 2. Otherwise onSplash either sends the user to login or
 * signs in with the stored id and token. Every outcome is reported by calling skip on a RegisterVM
 * shared with the host activity.
 */
package com.solvotix.lovebirds.component.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.update.Update;
import com.solvotix.common.component.update.UpdateDF;
import com.solvotix.common.component.update.UpdateTipDF;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.vm.RegisterVM;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class SplashFragment extends BaseFragment {

    private RegisterVM mRegisterVM;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than this fragment, so it is the same instance other
        // fragments of that activity get.
        mRegisterVM = ViewModelProviders.of(requireActivity()).get(RegisterVM.class);

        // Started in onCreate, before any view exists, so the request is under way while the
        // layout is inflated.
        checkUpdate();
    }

    private void checkUpdate() {
        RxHttp.postForm("/version/getVersionControl")
                .add("type", 1)
                .asResponse(Update.class)
                .as(RxLife.asOnMain(this))
                .subscribe(update -> {
                    // Any other mode, for example 0, skips the dialog and goes straight to
                    // onSplash.
                    if (update.getUpdateMode() == 1 || update.getUpdateMode() == 2) {
                        showUpdateDialog(update);
                    } else {
                        onSplash();
                    }
                }, new SplashFragmentCheckUpdateErrorHandler(this));
    }

    /**
     * A failed version check does not block startup; it continues as if no update were offered.
     */
    void onCheckUpdateError(ErrorInfo error) {
        onSplash();
    }

    private void onSplash() {
        User user = User.get();
        // A userId of -1 means there is no stored login. A failed login also falls back to
        // skip(RegisterVM.LOGIN_FRAGMENT).
        if (user.getUserId() == -1) {
            mRegisterVM.skip(RegisterVM.LOGIN_FRAGMENT);
        } else {
            login(user);
        }
    }

    private void showUpdateDialog(Update update) {
        UpdateDF updateDF = UpdateDF.newInstance(update);
        // A forced update stops startup here with a tip dialog; an optional one resumes with
        // onSplash.
        updateDF.setOnUpdateListener((isForceUpdate) -> {
            if (isForceUpdate) {
                UpdateTipDF updateTipDF = new UpdateTipDF();
                updateTipDF.show(getChildFragmentManager());
            } else {
                onSplash();
            }
        });
        updateDF.show(getChildFragmentManager());
    }

    private void login(User user) {
        HttpWrapper.login(user.getUserId(), user.getLoginToken())
                .as(RxLife.as(this))
                .subscribe(login -> {
                    mRegisterVM.skip(RegisterVM.MAIN_ACTIVITY);
                }, new SplashFragmentLoginErrorHandler(this));
    }

    /**
     * Shows the error with a login-failed text and sends the user to the login screen instead of
     * the main activity.
     */
    void onLoginError(ErrorInfo errorInfo) {
        errorInfo.show("登录失败");
        mRegisterVM.skip(RegisterVM.LOGIN_FRAGMENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.splash_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paints the window background white once the activity exists.
        requireActivity().getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    }
}
