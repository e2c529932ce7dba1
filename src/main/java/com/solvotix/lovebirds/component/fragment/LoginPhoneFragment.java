/*
 * Logs in or signs up by phone number in two steps. Get-code runs checkRegister, which keeps the
 * number and the server's Register answer in mPhone and mRegister, then getLoginVerityCode
 * requests the SMS and startCountDown locks get-code for COUNT_DOWN seconds. The login button runs
 * checkVerityCode, which sends mPhone with the typed code and branches on mRegister; this fragment
 * enables the login button only in startCountDown. The code is checked against the number that was
 * checked, not the field's current text.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.Url;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.vm.RegisterVM;
import com.solvotix.lovebirds.databinding.LoginPhoneFragmentBinding;
import com.solvotix.lovebirds.entity.Register;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import rxhttp.wrapper.param.RxHttp;

/**
 * 手机号登录。The number is checked first: a registered one gets a login SMS, a new one a sign-up
 * SMS. The checked code returns a token: the login token of a registered number, or the
 * registration token of a new one, which then goes on to registration.
 */
public class LoginPhoneFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Seconds before another code can be asked for.
     */
    private static final int COUNT_DOWN = 60;

    private LoginPhoneFragmentBinding mBinding;
    private RegisterVM mRegisterVM;

    /**
     * The number the code was sent to, and what the server said about it.
     */
    private String mPhone;
    /**
     * Set together with mPhone only after CHECK_IS_REGISTER succeeds; read by both the code
     * request and the code check.
     */
    private Register mRegister;

    /**
     * The running countdown; disposed before a new one starts and when it reaches zero.
     */
    private Disposable mCountDown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped, so the later registration screens read the phone number and token
        // stored here.
        mRegisterVM = ViewModelProviders.of(requireActivity()).get(RegisterVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.login_phone_fragment, container, false);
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
        switch (v.getId()) {
            case R.id.iv_back:
                requireActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.tv_get_code:
                checkRegister();
                break;

            case R.id.bt_login:
                checkVerityCode();
                break;

            default:
                break;
        }
    }

    private void checkRegister() {
        String phone = mBinding.etPhone.getText().toString().trim();
        // An empty field shows the hint and sends nothing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.account_phone_hint);
            return;
        }
        // mPhone and mRegister change only once the server answers, so a failed check leaves the
        // earlier number and Register in place.
        RxHttp.postEncryptForm(Url.CHECK_IS_REGISTER)
                .add("mobile", phone)
                .asResponse(Register.class)
                .as(RxLife.asOnMain(this))
                .subscribe(register -> {
                    mPhone = phone;
                    mRegister = register;
                    getLoginVerityCode();
                }, (ErrorInfo error) -> error.show("请求失败,请稍后再试"));
    }

    private void getLoginVerityCode() {
        // isRegister picks the login-code or sign-up-code URL; the response body is ignored and
        // success only starts the countdown.
        RxHttp.postEncryptForm(mRegister.isRegister() ? Url.GET_LOGIN_VERITY_CODE : Url.GET_VERITY_CODE)
                .add("mobile", mPhone)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> startCountDown(), LoginPhoneFragmentVerityCodeErrorHandler.INSTANCE);
    }

    static void onGetLoginVerityCodeError(ErrorInfo error) {
        error.show("验证码发送失败,请稍后再试");
    }

    private void startCountDown() {
        // Login unlocks once a code was sent; get-code stays locked while counting.
        mBinding.btLogin.setEnabled(true);
        mBinding.tvGetCode.setEnabled(false);
        // Disposing any earlier countdown first keeps a single ticker driving the label.
        dispose(mCountDown);
        mCountDown = interval(count -> {
            // For tick count c, left = 60 − c: c = 0 shows 60s, c = 59 shows 1s, c = 60 stops the
            // ticker and restores the label.
            long left = COUNT_DOWN - count;
            if (left > 0) {
                mBinding.tvGetCode.setText(String.format(Locale.getDefault(), "%ds", left));
            } else {
                dispose(mCountDown);
                mBinding.tvGetCode.setEnabled(true);
                mBinding.tvGetCode.setText(R.string.account_get_code);
            }
        }, 0, 1000);
    }

    private void checkVerityCode() {
        String code = mBinding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.account_code_hint);
            return;
        }
        // mPhone is the number checked earlier, not what the field holds now.
        RxHttp.postEncryptForm(Url.CHECK_VERIFY_CODE)
                .add("mobile", mPhone)
                .add("code", code)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(token -> {
                    // For a registered number the token is its login token; for a new one it is
                    // the registration token, stored with the number while the server's phoneCode
                    // goes to Preferences under "phoneCode".
                    if (mRegister.isRegister()) {
                        login(mRegister.getUserid(), token);
                    } else {
                        mRegisterVM.setPhoneNum(mPhone);
                        mRegisterVM.setRegisterToken(token);
                        Preferences.setValue("phoneCode", mRegister.getPhoneCode());
                        mRegisterVM.skip(RegisterVM.GENDER_SELECTION_FRAGMENT);
                    }
                }, new LoginPhoneFragmentCheckVerityCodeErrorHandler(this));
    }

    void onCheckVerityCodeError(ErrorInfo error) {
        error.show("验证码错误");
        // Clears the wrong code so a new one can be typed.
        mBinding.etCode.setText("");
    }

    private void login(long userId, String loginToken) {
        // Same final step as in LoginFragment: the user id comes from the earlier Register answer.
        HttpWrapper.login(userId, loginToken)
                .as(RxLife.as(this))
                .subscribe(login -> mRegisterVM.skip(RegisterVM.MAIN_ACTIVITY), LoginPhoneFragmentLoginErrorHandler.INSTANCE);
    }

    static void onLoginError(ErrorInfo error) {
        error.show("登录失败");
    }
}
