/*
 * Shows a rotating set of recommended anchors and lets the user start a video chat with one of
 * them. RecommendVM delivers the list through live data. Each non-empty list is bound and animated
 * by the control layout, and when the animation ends the next fetch is requested while the page is
 * still visible. Hide/show, the user-visible hint, resume and stop all lead to onVisibilityChange.
 * That method hides the layout and disposes the view model's work when the page cannot be seen,
 * and fetches again when it can. Tapping one of four slots records its index and passes through
 * the permissions dispatcher before startUserCenterActivity sends the chat request.
 */
package com.solvotix.lovebirds.component.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.permissions.PermissionTipDF;
import com.solvotix.common.component.permissions.PermissionUtils;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.vm.RecommendVM;
import com.solvotix.lovebirds.databinding.RecommendFemaleFragmentBinding;
import com.solvotix.lovebirds.entity.Anchor;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RecommendFemaleFragment extends BaseFragment implements View.OnClickListener {
    private RecommendFemaleFragmentBinding mBinding;
    /**
     * Last value passed to onHiddenChanged. isInvisible reads it together with the framework's
     * isHidden().
     */
    private boolean isHidden;
    private RecommendVM recommendVM;
    private int currentIndex = -1;//-1表示无效数据

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recommendVM = ViewModelProviders.of(this).get(RecommendVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recommend_female_fragment, container, false);
        mBinding.recommendControlLayout.setOnAnimationEndListener(() -> {
            // Stops a fetch from starting when the animation ends after the page was hidden,
            // paused or marked not visible to the user.
            if (isInvisible()) {
                return;
            }
            // Requests the next list with the arguments 7000 and true. Each result that arrives
            // starts another animation, so the two repeat while the page is visible.
            recommendVM.getRecommendList(7000, true);
        });
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recommendVM.getLiveData().observe(this, anchors -> {
            // A null or empty list is ignored, so the previous anchors stay bound and no animation
            // starts.
            if (anchors == null || anchors.size() == 0) {
                return;
            }
            mBinding.setDatalist(anchors);
            mBinding.recommendControlLayout.setVisibility(View.VISIBLE);
            // The animation gets the list size, so it works on exactly the anchors that were just
            // bound.
            mBinding.recommendControlLayout.startAnim(anchors.size());
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        onVisibilityChange();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility callback re-evaluates isInvisible, so the last change decides whether
        // loading runs.
        onVisibilityChange();
    }

    @Override
    public void onStop() {
        super.onStop();
        // isResumed() is false by the time onStop runs, so this call always takes the invisible
        // branch.
        onVisibilityChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChange();
    }

    /**
     * Hides the control layout and disposes the view model's work, or otherwise requests the list
     * with false.
     */
    private void onVisibilityChange() {
        if (isInvisible()) {
            mBinding.recommendControlLayout.setVisibility(View.GONE);
            recommendVM.dispose();
        } else {
            recommendVM.getRecommendList(false);
        }
    }

    private boolean isInvisible() {
        // The page counts as visible only when neither hidden flag is set, the user-visible hint
        // is true and the fragment is resumed. Any one failing makes it invisible.
        return isHidden || isHidden() || !getUserVisibleHint() || !isResumed();
    }

    @Override
    public void onClick(View v) {
        // The four slot layouts map to indexes 0 to 3. Any other id leaves the previous index
        // unchanged but still runs the permission check below.
        switch (v.getId()) {
            case R.id.recommend_layout1: {
                currentIndex = 0;
                break;
            }
            case R.id.recommend_layout2: {
                currentIndex = 1;
                break;
            }
            case R.id.recommend_layout3: {
                currentIndex = 2;
                break;
            }
            case R.id.recommend_layout4: {
                currentIndex = 3;
                break;
            }
        }
        // Goes through the dispatcher rather than calling videoChat directly, so the three
        // permissions are checked or requested first.
        RecommendFemaleFragmentPermissionsDispatcher.videoChatWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result must be forwarded here, or the dispatcher never learns whether the request
        // was granted.
        RecommendFemaleFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dispatcher calls this only once all three permissions are held.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void videoChat() {
        startUserCenterActivity();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onVideoChatDenied() {
        // The dialog's button runs the permission check again, which may request the permissions
        // once more.
        PermissionTipDF.showSitWaitingDenied(getChildFragmentManager(), "视频聊", (dialog, which) -> {
            RecommendFemaleFragmentPermissionsDispatcher.videoChatWithPermissionCheck(this);
        });
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onVideoChatNeverAskAgain() {
        // The system will not prompt again in this state, so the button opens the app's permission
        // settings instead.
        PermissionTipDF.showSitWaitingNeverAskAgain(getChildFragmentManager(), "视频聊", (dialog, which) -> {
            PermissionUtils.toPermissionSetting(getActivity());
        });
    }

    /**
     * 向当前选中的主播发起视频聊
     */
    private void startUserCenterActivity() {
        // Users with sex 0 return here without any request being sent.
        if (User.get().getSex() == 0) {
            return;
        }
        List<Anchor> list = recommendVM.getLiveData().getValue();
        // The request needs a loaded list and an index that is not -1 and is below the list size.
        // For example, index 3 with a three-anchor list sends nothing.
        if (list != null && currentIndex >= 0) {
            if (currentIndex < list.size()) {
                VideoChatRxHttpTask.videoChatHttpRequest(mActivity, list.get(currentIndex).getUserId(), 1, 1);
            }
        }
    }

}
