/*
 * Starts sign-in by phone or through WeChat, Facebook or Google. Each provider button records
 * mLoginType before starting that provider's helper, and the helpers report back through
 * onAuthSuccess or onAuthFail. onAuthSuccess chooses the provider's app id and calls thirdLogin;
 * WeChat first trades its auth code for an open id and token over HTTP. A successful thirdLogin
 * feeds the returned user id and token to login(), which asks RegisterVM to skip to the main
 * activity. onThirdLoginError handles the failed request with the type, app id and LoginParam it
 * was sent with.
 */
package com.solvotix.lovebirds.component.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.Login;
import com.solvotix.common.component.Url;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.vm.RegisterVM;
import com.solvotix.lovebirds.databinding.LoginFragmentBinding;
import com.facebook.FacebookSdk;
import com.solvotix.third.MetaData;
import com.solvotix.third.login.AuthListener;
import com.solvotix.third.login.FaceBookLogin;
import com.solvotix.third.login.GoogleLogin;
import com.solvotix.third.login.LoginParam;
import com.solvotix.third.login.LoginType;
import com.solvotix.third.login.WxLogin;
import com.rxjava.rxlife.RxLife;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 登录方式：手机号、微信、Facebook、Google。A known third-party account logs in; a new one goes on to
 * registration with its type, app id, open id and access token kept in RegisterVM.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, AuthListener {

    /**
     * Error code of /thirdPartLogin/login for an account that is not registered yet.
     */
    public static final int CODE_NOT_REGISTERED = 10002;

    private LoginFragmentBinding mBinding;
    /**
     * Obtained with the activity as owner, so every fragment of this activity that asks gets this
     * same instance and the values set here.
     */
    private RegisterVM mRegisterVM;

    /**
     * Created in onCreate with this fragment as their AuthListener and released in onDestroy, so
     * they live as long as the fragment rather than its view.
     */
    private WxLogin mWxLogin;
    private FaceBookLogin mFaceBookLogin;
    private GoogleLogin mGoogleLogin;

    /**
     * The provider whose sign-in was started last, one of LoginType.
     */
    private int mLoginType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRegisterVM = ViewModelProviders.of(requireActivity()).get(RegisterVM.class);
        mWxLogin = new WxLogin(requireContext(), this);
        mFaceBookLogin = new FaceBookLogin(this);
        mGoogleLogin = new GoogleLogin(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);
        // The layout's click variable is this fragment, so its buttons arrive in onClick.
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTopPadding(view, BarUtils.getStatusBarHeight());
    }

    @Override
    public void onClick(View v) {
        // mLoginType must be set before each login() call, since onAuthSuccess receives only a
        // LoginParam and uses this field to tell the providers apart; the phone button changes
        // screen without touching it.
        switch (v.getId()) {
            case R.id.bt_phone_login:
                mRegisterVM.skip(RegisterVM.PHONE_LOGIN_FRAGMENT);
                break;

            case R.id.bt_wechat:
                mLoginType = LoginType.WX;
                mWxLogin.login();
                break;

            case R.id.bt_facebook:
                mLoginType = LoginType.FB;
                // Facebook and Google are handed the fragment, and their results are passed back
                // to them from onActivityResult.
                mFaceBookLogin.login(this);
                break;

            case R.id.bt_google:
                mLoginType = LoginType.GOOGLE;
                mGoogleLogin.login(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FaceBookLogin has its callback manager only once its login has started.
        if (mLoginType == LoginType.FB) {
            mFaceBookLogin.onActivityResult(requestCode, resultCode, data);
        }
        // The Google helper is given every result whatever mLoginType is, and it takes no
        // resultCode.
        mGoogleLogin.onActivityResult(requestCode, data);
    }

    /**
     * Second step for a known account; RxLife.as(this) ties the request to the fragment's
     * lifecycle, and success asks RegisterVM for the main activity.
     */
    private void login(long userId, String loginToken) {
        HttpWrapper.login(userId, loginToken)
                .as(RxLife.as(this))
                .subscribe(login -> mRegisterVM.skip(RegisterVM.MAIN_ACTIVITY), LoginFragmentLoginErrorHandler.INSTANCE);
    }

    static void onLoginError(ErrorInfo error) {
        error.show("登录失败");
    }

    @Override
    public void onAuthSuccess(LoginParam loginParam) {
        // Keyed on the provider started last, not on anything in loginParam; a value outside the
        // three types does nothing.
        switch (mLoginType) {
            case LoginType.WX:
                // WeChat hands over an auth code only: it is exchanged for the open id and token.
                String wxId = MetaData.getMetaData(requireContext(), MetaData.WEIXIN_ID);
                // A failed request, a body that is not JSON, or a missing openid or access_token
                // (getString throws inside the consumer) all reach the error consumer. The third
                // LoginParam argument is null here.
                RxHttp.get(Url.GET_WX_TOKEN)
                        .add("appid", wxId)
                        .add("code", loginParam.getAccess())
                        .add("grant_type", "authorization_code")
                        .asString()
                        .map(JSONObject::new)
                        .as(RxLife.asOnMain(this))
                        .subscribe(json -> thirdLogin(LoginType.WX, wxId,
                                new LoginParam(json.getString("openid"), json.getString("access_token"), null)),
                                new LoginFragmentOnAuthSuccessErrorHandler(this));
                break;

            case LoginType.GOOGLE:
                // Google and Facebook pass their LoginParam on as received; only the app id source
                // differs.
                thirdLogin(LoginType.GOOGLE, MetaData.getMetaData(requireContext(), MetaData.GOOGLE_ID), loginParam);
                break;

            case LoginType.FB:
                thirdLogin(LoginType.FB, FacebookSdk.getApplicationId(), loginParam);
                break;

            default:
                break;
        }
    }

    /**
     * Any failure of the WeChat exchange ends as the generic auth_fail toast; the error's own text
     * is not shown.
     */
    void onAuthSuccessError(ErrorInfo error) {
        onAuthFail(R.string.auth_fail);
    }

    /**
     * type is a LoginType and value that provider's app id. The error consumer is built with type,
     * value and param, so a not-registered answer still has them.
     */
    private void thirdLogin(int type, String value, LoginParam param) {
        RxHttp.postEncryptForm(Url.THIRD_LOGIN)
                .add("type", type)
                .add("appid", value)
                .add("openid", param.getId())
                .add("accessToken", param.getAccess())
                .asResponse(Login.class)
                .as(RxLife.asOnMain(this))
                .subscribe(login -> login(login.getUserId(), login.getLoginToken()),
                        new LoginFragmentThirdLoginErrorHandler(this, type, value, param));
    }

    void onThirdLoginError(int type, String value, LoginParam param, ErrorInfo error) {
        // Only CODE_NOT_REGISTERED (10002) continues to registration; any other code shows 登录失败
        // and stops here.
        if (error.getErrorCode() != CODE_NOT_REGISTERED) {
            error.show("登录失败");
            return;
        }
        // A new account: registration sends these with the chosen sex and nickname.
        mRegisterVM.setType(type);
        mRegisterVM.setAppId(value);
        mRegisterVM.setOpenId(param.getId());
        mRegisterVM.setAccessToken(param.getAccess());
        mRegisterVM.setNickname(param.getName());
        // Called last, after all five values are stored in RegisterVM.
        mRegisterVM.skip(RegisterVM.GENDER_SELECTION_FRAGMENT);
    }

    @Override
    public void onAuthFail(int stringId) {
        ToastUtils.showShort(stringId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each helper is released in turn.
        mWxLogin.release();
        mFaceBookLogin.release();
        mGoogleLogin.release();
    }
}
