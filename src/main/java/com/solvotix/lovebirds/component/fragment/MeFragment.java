/*
 * Shows the signed-in user's profile page. It binds the shared User object into the layout, then
 * observes its nickname, avatar and age live data to keep those views current. It fetches the
 * user's info again whenever the page resumes or is shown again. Taps reach onClick, which opens
 * settings, recharge, web pages, profile editing or one of three relationship lists; some of these
 * first make a network request. The video-chat card switch posts its new state to the server. Each
 * request is bound to the fragment's lifecycle through RxLife.
 */
package com.solvotix.lovebirds.component.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.solvotix.lovebirds.component.activity.RechargeActivity;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.component.df.RechargeDF;
import com.solvotix.lovebirds.databinding.MeFragmentBinding;
import com.solvotix.lovebirds.entity.BindInfo;
import com.solvotix.lovebirds.entity.UserObtainCash;
import com.solvotix.lovebirds.helper.WebHelper;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class MeFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView. refresh and onCheckedChanged read it, so both need the view to exist.
     */
    private MeFragmentBinding mBinding;

    public MeFragment() {
    }

    /**
     * The lint warning is suppressed because the age observer below calls String.format without a
     * Locale.
     */
    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.me_fragment, container, false);
        // Registers this fragment as the layout's click handler, which is how row taps reach
        // onClick.
        mBinding.setClick(this);
        User user = User.get();
        // setUser supplies the layout's first values. After that, the three observers write the
        // name, avatar and age views directly whenever their live data changes.
        mBinding.setUser(user);
        user.getLiveNickname().observe(this, s -> mBinding.tvName.setText(s));
        user.getLiveHead().observe(this, s -> mBinding.ivHead.setImage(s));
        // The age integer is written with the year string directly after it. For example, 25
        // becomes "25" followed by that string, with no space between them.
        user.getLiveYear().observe(this, i -> mBinding.tvAge.setText(String.format("%d%s", i, getString(R.string.year))));
        mBinding.swVideochatCard.setOnCheckedChangeListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means values changed while another screen was in front appear
        // when the user comes back.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment through a transaction does not call onResume, so becoming
        // visible needs its own refresh.
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // The emitted value is not used. On success the layout is rebound from User.get(), and on
        // failure the error is toasted.
        HttpCommonWrapper.getMeInfo()
                .as(RxLife.as(this))
                .subscribe(m -> mBinding.setUser(User.get()), ErrorInfo::toast);
    }

    @Override
    public void onClick(View v) {
        // Each id opens a different destination. Ids with no case are ignored.
        switch (v.getId()) {
            case R.id.cl_setting: {
                FragmentStackActivity.startActivity(mActivity, null, SettingFragment.class.getName(), "设置");
                break;
            }
            case R.id.cl_customer: {
                new RechargeDF().show(getChildFragmentManager());
                break;
            }
            case R.id.cl_income: {
                // Sex 1 opens the recharge screen. Any other value goes through checkObtainCash,
                // which gets a page URL from the server before opening anything.
                if (User.get().getSex() == 1) {
                    startActivity(new Intent(requireContext(), RechargeActivity.class));
                } else {
                    checkObtainCash();
                }
                break;
            }
            case R.id.cl_earn_award: {
                startActivity(WebHelper.earnAward(getContext()));
                break;
            }
            case R.id.cl_invite_award: {
                startActivity(WebHelper.inviteAward(getContext()));
                break;
            }
            case R.id.cl_try_card_count: {
                startActivity(WebHelper.videoChatCard(getContext()));
                break;
            }
            case R.id.view_me_info: {
                // The bind info must be fetched first because EditProfileActivity.getIntent takes
                // it as an argument. If the request fails, the error handler runs and no screen
                // opens.
                RxHttp.postEncryptForm("/userEdit/getUserBindInfo")
                        .asResponse(BindInfo.class)
                        .as(RxLife.asOnMain(this))
                        .subscribe(bindInfo -> {
                            Intent intent = EditProfileActivity.getIntent(getContext(), bindInfo);
                            startActivity(intent);
                        }, MeFragmentOnClickErrorHandler.INSTANCE);
                break;
            }
            // The count and its label open the same list. Relation type 2 is used here, 1 for the
            // sweet entries and 3 for fans, and RelationFragment receives it through the bundle.
            case R.id.tv_follow_count:
            case R.id.tv_follow_des: {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("relation_type", 2);
                FragmentStackActivity.startActivity(mActivity, bundle2, RelationFragment.class.getName(), "联系人");
                break;
            }
            case R.id.tv_sweet_count:
            case R.id.tv_sweet_des: {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("relation_type", 1);
                FragmentStackActivity.startActivity(mActivity, bundle1, RelationFragment.class.getName(), "联系人");
                break;
            }
            case R.id.tv_fans_count:
            case R.id.tv_fans_des: {
                Bundle bundle3 = new Bundle();
                bundle3.putInt("relation_type", 3);
                FragmentStackActivity.startActivity(mActivity, bundle3, RelationFragment.class.getName(), "联系人");
                break;
            }
        }
    }

    /**
     * Static, and needs only the error, so no fragment instance is required. It passes a fixed
     * message to ErrorInfo.show.
     */
    public static void onGetBindInfoError(ErrorInfo error) {
        error.show("获取信息失败,请稍后再试");
    }

    /**
     * On success, opens WebActivity at the nav_url the server returned. On failure, the error is
     * toasted.
     */
    private void checkObtainCash() {
        RxHttp.postEncryptForm("/userLift/checkUserLift")
                .asResponse(UserObtainCash.class)
                .as(RxLife.asOnMain(this))
                .subscribe(userObtainCash -> startActivity(WebActivity.getIntent(getContext(), userObtainCash.getNav_url())), ErrorInfo::toast);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the video-chat card switch is handled, and only when the user flips it: the binding
        // also sets it from the loaded user. Checked is sent as 1 and unchecked as 0.
        if (buttonView == mBinding.swVideochatCard && buttonView.isPressed()) {
            // Sends value 1 when the switch is checked and 0 when it is not. A short toast
            // confirms success, and any error is toasted instead.
            RxHttp.postEncryptForm("/userSetUp/setVideoChatCard")
                    .add("value", isChecked ? 1 : 0)
                    .asResponse(String.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(s -> ToastUtils.showShort("设置成功"), ErrorInfo::toast);
        }
    }
}
