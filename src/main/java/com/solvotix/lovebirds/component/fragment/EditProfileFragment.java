/*
 * Profile editor fed by a BindInfo passed in its arguments. The head, nickname and year rows
 * follow User's live values, so edits made elsewhere show without a reload. Row clicks open a
 * child editor over this fragment, pick a birthday, start WeChat binding, or open the bind info's
 * links in WebActivity. After a WeChat bind the bind info is read again and replaces the field and
 * the binding. The WxLogin helper is created on first use and released in onDestroy.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.databinding.EditProfileFragmentBinding;
import com.solvotix.lovebirds.entity.BindInfo;
import com.solvotix.third.login.AuthListener;
import com.solvotix.third.login.LoginParam;
import com.solvotix.third.login.LoginType;
import com.solvotix.third.login.WxLogin;
import com.rxjava.rxlife.RxLife;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

import rxhttp.wrapper.param.RxHttp;

/**
 * Profile editor: head picture and nickname open their own editors over this one, the age row
 * picks a birthday, the WeChat row binds a WeChat account and the phone, real-name and bank rows
 * open the pages the bind info links to.
 */
public class EditProfileFragment extends BaseFragment implements View.OnClickListener, AuthListener {

    private EditProfileFragmentBinding mBinding;
    /**
     * Read from the arguments in onCreate and replaced after a successful WeChat bind; the click
     * handlers read its current value.
     */
    private BindInfo bindInfo;
    /**
     * Null until the WeChat row is first clicked while unbound, then reused for later clicks.
     */
    private WxLogin wxLogin;

    /**
     * Use this factory: onCreate calls requireArguments, which throws when no arguments were set.
     */
    public static EditProfileFragment createInstance(BindInfo bindInfo) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bindInfo", bindInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindInfo = requireArguments().getParcelable("bindInfo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.edit_profile_fragment, container, false);
        mBinding.setClick(this);
        // Sex, bind info and id are set once here; the rows that change are driven by the
        // observers in onViewCreated.
        mBinding.setSex(User.get().getSex());
        mBinding.setBindInfo(bindInfo);
        mBinding.tvId.setText(String.valueOf(User.get().getUserId()));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        User user = User.get();
        user.getLiveHead().observe(getViewLifecycleOwner(), s -> mBinding.ivHead.setImage(s));
        user.getLiveNickname().observe(getViewLifecycleOwner(), s -> mBinding.tvNickname.setText(s));
        // The year row shows the live value followed by the year string resource.
        user.getLiveYear().observe(getViewLifecycleOwner(), i -> mBinding.tvBirthday.setText(i + getString(R.string.year)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_head:
                showChild(new EditHeadFragment(), "修改头像");
                break;
            case R.id.cl_nickname:
                showChild(new EditNicknameFragment(), "修改昵称");
                break;
            case R.id.cl_age:
                pickBirthday();
                break;
            case R.id.cl_bind_wechat:
                // A bound account stays bound.
                if (bindInfo.getWxStatus() != 1) {
                    if (wxLogin == null) {
                        wxLogin = new WxLogin(mActivity, this);
                    }
                    wxLogin.bind();
                }
                break;
            case R.id.cl_bind_phone:
                // A mobile status of 1 opens the change-number link; any other status opens the
                // bind link.
                startActivity(WebActivity.getIntent(mActivity, bindInfo.getMobileStatus() == 1 ? bindInfo.getChangeMobileLink() : bindInfo.getMobileLink()));
                break;
            case R.id.cl_bind_renzheng:
                startActivity(WebActivity.getIntent(mActivity, bindInfo.getRealNameLink()));
                break;
            case R.id.cl_change_bank_card:
                startActivity(WebActivity.getIntent(mActivity, bindInfo.getBankLink()));
                break;
        }
    }

    /**
     * The editor goes over this one in the same container; back brings this one again.
     */
    private void showChild(Fragment fragment, String title) {
        // The child goes into this fragment's own container id. Hiding this one keeps its view and
        // state, and popping the back stack undoes both the add and the hide, which calls
        // onHiddenChanged(false).
        getParentFragmentManager().beginTransaction()
                .add(getId(), fragment, fragment.getClass().getSimpleName())
                .hide(this)
                .addToBackStack(null)
                .commit();
        // The title is set here and put back in onHiddenChanged, because the child editors do not
        // set it themselves.
        mActivity.setTitle(title);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The title is restored when a child editor is popped and this fragment shows again.
            mActivity.setTitle("编辑资料");
        }
    }

    /**
     * The birthday goes to the server, then the user info is read again so the age shows the new
     * value. As at registration, nothing later than 18 years ago can be picked.
     */
    private void pickBirthday() {
        DatePickerDialog datePickerDialog = new DatePickerDialog();
        datePickerDialog.setOnDateSetListener((view, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear starts at 0, so one is added. There is no zero padding, so month 0 and
            // day 5 are written as "1-5" at the end.
            String birthday = String.format(Locale.getDefault(), "%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
            RxHttp.postEncryptForm("/userEdit/editUserInfo")
                    .add("birthday", birthday)
                    .asResponse(String.class)
                    .flatMap(s -> HttpCommonWrapper.getMeInfo())
                    .as(RxLife.asOnMain(this))
                    .subscribe(me -> ToastUtils.showShort("修改成功"), EditProfileFragmentInnerErrorHandler.INSTANCE);
        });
        Calendar now = Calendar.getInstance();
        // The maximum date is today's month and day, 18 years back.
        now.set(now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setMaxDate(now);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        // The child fragment manager ties the dialog to this fragment; the tag is empty.
        datePickerDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Shows the failure text for the birthday edit.
     */
    public static void onPickBirthdayError(ErrorInfo errorInfo) {
        errorInfo.show("修改失败");
    }

    /**
     * WeChat answered with an auth code: the server binds the account, then the bind info is read
     * again for the WeChat row.
     */
    @Override
    public void onAuthSuccess(LoginParam loginParam) {
        // The WeChat access value is sent as accessToken with type WX.
        RxHttp.postEncryptForm("/thirdPartLogin/binding")
                .add("type", LoginType.WX)
                .add("accessToken", loginParam.getAccess())
                .asResponse(String.class)
                .flatMap(s -> RxHttp.postEncryptForm("/userEdit/getUserBindInfo").asResponse(BindInfo.class))
                .as(RxLife.asOnMain(this))
                .subscribe(info -> {
                    // Both the field and the binding are updated, so the row shows as bound and
                    // later clicks see the new status.
                    bindInfo = info;
                    mBinding.setBindInfo(info);
                    ToastUtils.showShort("绑定成功");
                }, EditProfileFragmentOnAuthSuccessErrorHandler.INSTANCE);
    }

    public static void onAuthSuccessError(ErrorInfo errorInfo) {
        errorInfo.show("绑定失败");
    }

    @Override
    public void onAuthFail(int stringId) {
        // The failure arrives as a string resource id and is shown as a toast.
        ToastUtils.showShort(stringId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only if the WeChat row was ever used, since wxLogin is created lazily.
        if (wxLogin != null) {
            wxLogin.release();
        }
    }
}
