/*
 * Collects the sign-up details that the screens set, then submits them as one encrypted form post.
 * It uses the phone endpoint when no appId is set and the third-party endpoint otherwise. Both
 * paths pass the returned user id and login token to HttpWrapper.login, and only that call's
 * success sets skipFlag to MAIN_ACTIVITY for observers to act on. All setters must be called
 * before register, because each request reads the fields as they stand at that moment.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.Login;
import com.solvotix.common.component.base.vm.BaseViewModel;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.DeviceInfoUtil;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.HttpWrapper;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class RegisterVM extends BaseViewModel {

	/**
	 * Step values written to skipFlag through skip; the 0 set in the constructor matches none of
	 * them, so it means no step has been chosen yet.
	 */
	public static final int MAIN_ACTIVITY = 1;
	public static final int LOGIN_FRAGMENT = 2;
	public static final int PHONE_LOGIN_FRAGMENT = 3;

	public static final int GENDER_SELECTION_FRAGMENT = 4;

	public static final int INPUT_NICKNAME_FRAGMENT = 5;

	private MutableLiveData<Integer> skipFlag = new MutableLiveData<>();

	/**
	 * 手机号
	 */
	private String phoneNum;

	/**
	 * 注册TOKEN
	 */
	private String registerToken;
	/**
	 * 头像
	 */
	private String headImage;
	/**
	 * 昵称
	 */
	private String nickname;
	/**
	 * 生日
	 */
	private String birthday;

	/**
	 * 性别
	 */
	private int sex = -1;


	/**
	 * 第三方参数
	 */
	private int type;
	/**
	 * Third-party sign-up fields; a non-empty appId is what makes register take the third-party
	 * path instead of the phone path.
	 */
	private String appId;
	private String openId;
	private String accessToken;


	public RegisterVM(@NonNull Application application) {
		super(application);
		// Gives observers a defined starting value instead of null before any step is requested.
		this.skipFlag.setValue(0);

	}

	/**
	 * 注册
	 */
	public void register() {
		// TextUtils.isEmpty treats null and "" alike, so with appId null or "" the phone path
		// runs, and only after setAppId("x") does thirdRegister run.
		if (TextUtils.isEmpty(appId)) {
			phoneRegister();
		} else {
			thirdRegister();
		}
	}

	public MutableLiveData<Integer> getSkipFlag() {
		return skipFlag;
	}

	public void phoneRegister() {
		// Sends the mobile number, profile fields and registerToken; phonecode falls back to the
		// device unique ID when no "phoneCode" preference is stored, and a sex of -1 is sent if
		// setSex was never called.
		RxHttp.postEncryptForm("/mobileLogin/mobileRegister")
				.add("mobile", phoneNum)
				.add("sex", sex)
				.add("nickName", nickname)
				.add("headImage", headImage)
				.add("registerToken", registerToken)
				.add("birthday", birthday)
				.add("channel", "L00001")
				.add("phonecode", Preferences.getValue("phoneCode", DeviceInfoUtil.getUniqueID()))
				.add("identification", DeviceInfoUtil.getUniqueID())
                .asResponse(Login.class)
                .as(RxLife.as(this))
                .subscribe(login -> login(login.getUserId(), login.getLoginToken()), RegisterVMPhoneRegisterError.INSTANCE);
    }

	/**
	 * Shows a fixed registration-failed message through the ErrorInfo.
	 */
	static void handlePhoneRegisterError(ErrorInfo error) {
		error.show("注册失败,请稍后再试");
	}

	/**
	 * Sends no mobile, headImage, birthday or registerToken; the provider's type, appid, openid
	 * and accessToken identify the user instead, and the result is delivered on the main thread
	 * through asOnMain.
	 */
	private void thirdRegister() {
		RxHttp.postEncryptForm("/thirdPartLogin/register")
				.add("type", type)
				.add("appid", appId)
				.add("sex", sex)
				.add("openid", openId)
				.add("accessToken", accessToken)
				.add("nickName", nickname)
				.add("identification", DeviceInfoUtil.getUniqueID())
				.add("phonecode", Preferences.getValue("phoneCode", DeviceInfoUtil.getUniqueID()))
				.add("channel", "L00001")
				.asResponse(Login.class)
				.as(RxLife.asOnMain(this))
				.subscribe(login -> login(login.getUserId(), login.getLoginToken()), RegisterVMThirdRegisterError.INSTANCE);
	}

	static void handleThirdRegisterError(ErrorInfo error) {
		error.show("第三方登录失败,请稍后再试");
	}

	/**
	 * Second step after either registration path: only when HttpWrapper.login succeeds does the
	 * flag move to MAIN_ACTIVITY and the success toast appear.
	 */
	private void login(long userId, String loginToken) {
		HttpWrapper.login(userId, loginToken)
				.as(RxLife.as(this))
				.subscribe(login -> {
					skip(MAIN_ACTIVITY);
					ToastUtils.showShort("登录成功");
				}, RegisterVMLoginError.INSTANCE);
	}

	static void handleLoginError(ErrorInfo error) {

	}


	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getBirthday() {
		return this.birthday;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setRegisterToken(String registerToken) {
		this.registerToken = registerToken;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getHeadImage() {
		return headImage;
	}

	public String getNickname() {
		return nickname;
	}

	public int getSex() {
		return sex;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * Uses setValue, so this must be called on the main thread; observers of getSkipFlag receive
	 * the new flag.
	 */
	public void skip(int flag) {
		this.skipFlag.setValue(flag);
	}
}
