/*
 * Shows a user's profile page from a UserCenterVM taken from the host activity. onCreate asks for
 * the profile, and the LiveData observer set in onCreateView binds it to the layout, including the
 * labels, the remark and the follow button. Clicks all go through onClick, which leads to
 * following, chat, video chat, profile editing or the more menu. Server calls are bound to the
 * fragment's lifecycle with RxLife. When the viewed user id equals the logged-in user's id, the
 * page switches to self mode: the follow and video chat buttons and the group are hidden, and the
 * top-right icon opens profile editing.
 */
package com.solvotix.lovebirds.component.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.permissions.PermissionTipDF;
import com.solvotix.common.component.permissions.PermissionUtils;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.database.core.ContactPersonDbManager;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.solvotix.lovebirds.component.activity.ReportActivity;
import com.solvotix.lovebirds.component.activity.SetRemarkActivity;
import com.solvotix.lovebirds.component.vm.UserCenterVM;
import com.solvotix.lovebirds.databinding.UserCenterFragmentBinding;
import com.solvotix.lovebirds.entity.BindInfo;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rxhttp.wrapper.param.RxHttp;

/**
 * Lets PermissionsDispatcher route the annotated video-chat methods below through
 * UserCenterFragmentPermissionsDispatcher.
 */
@RuntimePermissions
public class UserCenterFragment extends BaseFragment implements View.OnClickListener {

    private UserCenterFragmentBinding mBinding;
    private UserCenterVM mUserCenterVM;

    /**
     * The two request codes mark the screens whose RESULT_OK makes onActivityResult reload the
     * profile.
     */
    private static final int REQUEST_REMARK = 256;
    private static final int REQUEST_EDIT = 257;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel comes from the activity's store, so the target user id is read from state
        // shared with the host activity. Requesting here instead of in onCreateView fetches once
        // per fragment instance, not once per view recreation.
        mUserCenterVM = ViewModelProviders.of(requireActivity()).get(UserCenterVM.class);
        mUserCenterVM.requestUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.user_center_fragment, container, false);

        mBinding.setClick(this);
        // The same self check decides what a click on iv_more does in onClick: it edits your own
        // profile, or it opens the more menu for another user.
        mBinding.ivMore.setImageResource(mUserCenterVM.getToUserId() == User.get().getUserId() ? R.drawable.icon_edit : R.drawable.icon_more);

        // The observer runs for every new profile value, including the reloads started from
        // onActivityResult.
        mUserCenterVM.getLiveData().observe(this, userInfo -> {
            mBinding.setUserInfo(userInfo);

            // The follow button is visible only when the profile is not yet followed and does not
            // belong to the current user.
            mBinding.btFollow.setVisibility(!userInfo.isFollow()
                    && User.get().getUserId() != mUserCenterVM.getToUserId() ? View.VISIBLE : View.GONE);

            // Labels are read by index 0 to 2, and setLabel hides any view whose label is null or
            // empty.
            setLabel(mBinding.tvLabel1, userInfo.getLabel(0));
            setLabel(mBinding.tvLabel2, userInfo.getLabel(1));
            setLabel(mBinding.tvLabel3, userInfo.getLabel(2));

            // The remark text is replaced only when it is non-empty, so an empty remark keeps
            // whatever text the view already shows.
            if (!TextUtils.isEmpty(userInfo.getUserRemark())){
                mBinding.tvRemark.setText(userInfo.getUserRemark());
            }

        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Moves the back button down by the status bar height so it sits below the bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.ivBack.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        mBinding.ivBack.setLayoutParams(layoutParams);
        // When the current user's sex value is 0, video chat is hidden and private chat gets a
        // 55dp left margin instead.
        if (User.get().getSex() == 0) {
            mBinding.btVideoChat.setVisibility(View.GONE);
            layoutParams = (ViewGroup.MarginLayoutParams) mBinding.btPrivateChat.getLayoutParams();
            layoutParams.leftMargin = SizeUtils.dp2px(55);
            mBinding.btPrivateChat.setLayoutParams(layoutParams);
        }
        // 如果查看的是自己的主页，只显示编辑，取消其他按钮
        if (User.get().getUserId() == mUserCenterVM.getToUserId()) {
            mBinding.btFollow.setVisibility(View.GONE);
            mBinding.btVideoChat.setVisibility(View.GONE);
            mBinding.group.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                requireActivity().finish();
                break;
            case R.id.bt_follow:
                addFollow(mUserCenterVM.getToUserId());
                break;
            case R.id.bt_private_chat:
                // Private chat needs the loaded profile, so a click before it arrives does
                // nothing.
                if (mUserCenterVM.getLiveData().getValue() == null) {
                    break;
                }
                // Looks up a stored contact record for this user id. The first match, or null when
                // the list is empty, is passed to ChatMessageActivity along with the profile.
                ContactPersonDbManager contactPersonDbManager = (ContactPersonDbManager) DataBaseContext.getSystemDbService("contact_persion");
                contactPersonDbManager.query(mUserCenterVM.getLiveData().getValue().getUserId())
                        .subscribe(infoBeans -> {
                            ChatMessageActivity.startChatMessageActivity(mActivity,
                                    mUserCenterVM.getLiveData().getValue(), infoBeans.size() > 0 ? infoBeans.get(0) : null);
                        });
                break;
            case R.id.bt_video_chat:
                // The dispatcher calls videoChat at once if all permissions are held, and
                // otherwise requests them first.
                UserCenterFragmentPermissionsDispatcher.videoChatWithPermissionCheck(this);
                break;

            case R.id.iv_more:
                // For your own profile, the bind info is fetched before EditProfileActivity opens,
                // and a failure only shows a toast. For another user, the menu opens only after
                // the profile is bound, because showMoreMenu reads it directly.
                if (mUserCenterVM.getToUserId() == User.get().getUserId()) {
                    getUserBingInfo()
                            .as(RxLife.asOnMain(this))
                            .subscribe(bindInfo -> {
                                Intent intent = EditProfileActivity.getIntent(getContext(), bindInfo);
                                startActivityForResult(intent, REQUEST_EDIT);
                            }, throwable -> ToastUtils.showShort("获取绑定信息失败"));
                } else if (mBinding.getUserInfo() != null) {
                    showMoreMenu(v);
                }
                break;
            case R.id.tv_remark:
                // This guard is needed because startSetRemark reads the current remark from the
                // bound profile.
                if (mBinding.getUserInfo() == null) {
                    break;
                }
                startSetRemark();
                break;
        }
    }

    /**
     * Posts an encrypted form with no parameters and parses the response body into BindInfo.
     */
    private Observable<BindInfo> getUserBingInfo() {
        return RxHttp.postEncryptForm("/userEdit/getUserBindInfo")
                .asResponse(BindInfo.class);
    }

    private void showMoreMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.inflate(R.menu.menu_more);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.block:
                    pullBlackMenu(mBinding.getUserInfo().getUserId());
                    break;
                case R.id.del_follow:
                    delFollow(mUserCenterVM.getToUserId());
                    break;
                case R.id.report:
                    startActivity(ReportActivity.getIntent(requireContext(), mUserCenterVM.getToUserId()));
                    break;
                case R.id.remark:
                    startSetRemark();
                    break;
            }
            return false;
        });

        // The unfollow item is made visible only when the profile is followed; otherwise it keeps
        // the visibility set in the menu resource.
        if (mBinding.getUserInfo().isFollow()) {
            popupMenu.getMenu().findItem(R.id.del_follow).setVisible(true);
        }

        popupMenu.show();
    }

    private void startSetRemark() {
        // Passes the current remark so the remark screen can start from it; an OK result under
        // REQUEST_REMARK triggers a profile reload.
        Intent intent = SetRemarkActivity.getIntent(getContext(), mUserCenterVM.getToUserId(), mBinding.getUserInfo().getUserRemark());
        startActivityForResult(intent, REQUEST_REMARK);
    }

    /**
     * Blocking only reports the outcome in a toast; it changes no local state and no buttons.
     */
    private void pullBlackMenu(long userid) {
        RxHttp.postEncryptForm("/userBlack/createBlack")
                .add("blackUserid", userid)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> ToastUtils.showShort("拉黑成功"), throwable -> ToastUtils.showShort("拉黑失败"));
    }

    private void setLabel(TextView tvLabel, String label) {
        if (TextUtils.isEmpty(label)) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(label);
        }
    }

    /**
     * On success, the bound profile is marked as followed, the button is hidden, and the chat list
     * ViewModel gets the new status, so the chat list matches without a fetch.
     */
    private void addFollow(int toUserId) {
        HttpCommonWrapper.addFollow(toUserId)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mBinding.getUserInfo().setFollowed();
                    mBinding.btFollow.setVisibility(View.GONE);
                    ChatConfigInfo.getInstance().getChatListViewModel().setfollowStatus(mBinding.getUserInfo().getUserId(), true);
                    ToastUtils.showShort("关注成功");
                }, UserCenterFragmentAddFollowErrorHandler.INSTANCE);
    }

    /**
     * Reports a failed follow through ErrorInfo.show with a fixed failure text.
     */
    static void onAddFollowError(ErrorInfo error) {
        error.show("关注失败");
    }

    /**
     * Mirrors addFollow: on success the button is shown again, the profile is marked as not
     * followed, and the chat list gets false.
     */
    private void delFollow(int toUserId) {
        HttpCommonWrapper.delFollow(toUserId)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mBinding.btFollow.setVisibility(View.VISIBLE);
                    mBinding.getUserInfo().setNoFollow();
                    ChatConfigInfo.getInstance().getChatListViewModel().setfollowStatus(mBinding.getUserInfo().getUserId(), false);
                    ToastUtils.showShort("取消关注成功");
                }, UserCenterFragmentDelFollowErrorHandler.INSTANCE);
    }

    /**
     * Reports a failed unfollow through ErrorInfo.show with a fixed failure text.
     */
    static void onDelFollowError(ErrorInfo error) {
        error.show("取消关注失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own video-chat request code and ignores all others.
        UserCenterFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either the remark screen or the edit screen returning OK reloads the profile; cancelled
        // results change nothing.
        if ((requestCode == REQUEST_REMARK || requestCode == REQUEST_EDIT) && resultCode == Activity.RESULT_OK) {
            mUserCenterVM.requestUserInfo();
        }
    }


    /**
     * Reached only through the dispatcher once camera, audio and storage permissions are all
     * granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void videoChat() {
        VideoChatRxHttpTask.videoChatHttpRequest(mActivity, mUserCenterVM.getToUserId(), 1, 1);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onVideoChatDenied() {
        // After a denial, the dialog's button runs the permission check again, which asks the
        // system once more.
        PermissionTipDF.showSitWaitingDenied(getChildFragmentManager(), "视频聊",
                (dialog, which) -> UserCenterFragmentPermissionsDispatcher.videoChatWithPermissionCheck(this));
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onVideoChatNeverAskAgain() {
        // Once the user has chosen never to be asked again, the system will not show the prompt,
        // so the dialog sends the user to the app's permission settings.
        PermissionTipDF.showSitWaitingNeverAskAgain(getChildFragmentManager(), "视频聊",
                (dialog, which) -> PermissionUtils.toPermissionSetting(getActivity()));
    }
}
