/*
 * Host screen with a two-tab ViewPager, follow and recommend, that opens on recommend and enlarges
 * the selected tab's title. Its buttons pick a country, start sit-waiting, switch the sex shown in
 * the recommend list, or open the cover-upload dialog. Sit-waiting and photo selection are gated
 * by runtime permissions. A click goes through HomeFragmentPermissionsDispatcher, which either
 * calls the annotated method at once or requests permissions. The request result comes back
 * through onRequestPermissionsResult to the granted, denied or never-ask handlers. Sit-waiting
 * then asks the server for a URL and launches the video chat activity with it.
 */
package com.solvotix.lovebirds.component.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solvotix.common.component.FragmentPageAdapter;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.permissions.PermissionTipDF;
import com.solvotix.common.component.permissions.PermissionUtils;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.OssUploadHelper;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.df.CountrySelectionDialog;
import com.solvotix.lovebirds.component.df.UploadCoverDF;
import com.solvotix.lovebirds.databinding.HomeFragmentBinding;
import com.solvotix.onetonechat.component.FloatVideoService;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.example.album.entity.PhotoItem;
import com.google.android.material.tabs.TabLayout;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 关注和推荐 Host
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private HomeFragmentBinding mBinding;

    /**
     * The order must match mFragments: index 0 is follow and index 1 is recommend. The pager
     * adapter and the custom tab titles both index this array.
     */
    private final String[] title = {"关注", "推荐"};
    /**
     * Filled once in onCreate. onClick casts index 1 to RecommendFragment, so the add order
     * matters.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Tracks which sex the recommend list is asked to show next; it starts true and is flipped on
     * each switch tap.
     */
    private boolean isRecommendFemale = true;
    /**
     * onActivityResult acts only on this request code together with RESULT_OK.
     */
    private static final int REQUEST_PHOTO_CODE = 256;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.add(new FollowFragment());
        mFragments.add(new RecommendFragment());
        // Shows the guide dialog at most once per sex value; GuideDF keeps the flag.
        GuideDF.showGuide(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        mBinding.tvCountry.setText(User.get().getSelectedCountryName());
        mBinding.setClick(this);
        mBinding.setSex(User.get().getSex());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentPageAdapter adapter = new FragmentPageAdapter(getChildFragmentManager(), mFragments, title);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 关注页隐藏性别切换按钮
                if (User.get().getSex() == 0) {
                    // For sex 0 only, the switch button is hidden on the follow page (0) and shown
                    // on the recommend page (1). For other sexes this listener changes nothing.
                    mBinding.ivSwitchSex.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
        // Opens on the recommend page rather than the first one.
        mBinding.viewPager.setCurrentItem(1);

        // Builds tabs from the pager adapter, so tabCount below equals the two pages.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        int tabCount = mBinding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            // A null tab returns from the whole method, before the selection listener below is
            // added.
            if (tab == null) return;
            tab.setCustomView(R.layout.tab_item_layout);
            TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
            tv_title.setText(title[i]);
            // The recommend tab is styled as selected up front because the pager starts on it; the
            // listener below only restyles on later changes. The sizes are 24 sp when selected and
            // 18 sp otherwise.
            if (i == 1) {// 推荐
                tv_title.getPaint().setFakeBoldText(true);
                tv_title.setTextSize(24);
            }
        }
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                tv_title.getPaint().setFakeBoldText(true);
                tv_title.setTextSize(24);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                tv_title.getPaint().setFakeBoldText(false);
                tv_title.setTextSize(18);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country:
                CountrySelectionDialog dialog = new CountrySelectionDialog();
                // The label is re-read from User on every dismissal, whatever the dialog did.
                dialog.addOnDismissListener(dfName -> mBinding.tvCountry.setText(User.get().getSelectedCountryName()));
                dialog.show(getChildFragmentManager());
                break;
            case R.id.iv_sit_waiting:
                HomeFragmentPermissionsDispatcher.sitWaitingWithPermissionCheck(HomeFragment.this);
                break;
            case R.id.iv_switch_sex:
                RecommendFragment recommendFragment = (RecommendFragment) mFragments.get(1);
                // Trace: the flag starts true, so the first tap calls switchSex(1), shows
                // lab_men_select and sets the flag false. The next tap calls switchSex(0), shows
                // lab_women_select and sets it back to true.
                recommendFragment.switchSex(isRecommendFemale ? 1 : 0);
                // The icon shows the list now on screen.
                mBinding.ivSwitchSex.setImageResource(isRecommendFemale ? R.drawable.lab_men_select
                        : R.drawable.lab_women_select);
                isRecommendFemale = !isRecommendFemale;
                break;
            case R.id.iv_cover:
                HomeFragmentPermissionsDispatcher.selectPhotoWithPermissionCheck(HomeFragment.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward the dispatcher never hears the result, and none of the annotated
        // handlers would run after a permission prompt.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(HomeFragment.this, requestCode, grantResults);
    }

    /**
     * Runs only once camera, audio and write-storage are all granted. RxLife delivers the server
     * result on the main thread and ties it to this fragment's life. On success the returned
     * string is saved as the float window's push URL before the chat activity opens. Errors go to
     * HomeFragmentSitWaitingErrorHandler, built with this fragment.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void sitWaiting() {
        // 校验权限正常，开始申请话播坐等接口
        HttpWrapper
                .checkSitPermission()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                            // 保存小窗显示的地址
                            FloatVideoService.pushUrl = s;
                            Intent intent = AvVideoChatActivity.getSitWaitingIntent(mActivity, s, false);
                            startActivity(intent);
                        },
                        new HomeFragmentSitWaitingErrorHandler(this));
    }

    /**
     * Codes 2026 and 2027 open the cover-upload dialog instead of a message; any other code shows
     * the error with the given fallback text.
     */
    void onSitWaitingError(ErrorInfo error) {
        int code = error.getErrorCode();
        switch (code) {
            case 2026:
            case 2027:
                new UploadCoverDF().show(getChildFragmentManager());
                break;
            default:
                error.show("坐等开启失败,请稍后再试");
                break;
        }
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onSitWaitingDenied() {
        // Shows a tip whose button runs the permission check again, which may prompt the user once
        // more.
        PermissionTipDF.showSitWaitingDenied(getChildFragmentManager(), "开启坐等", (dialog, which) ->
                HomeFragmentPermissionsDispatcher.sitWaitingWithPermissionCheck(HomeFragment.this));
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onSitWaitingNeverAskAgain() {
        // The system will no longer prompt, so the tip's button sends the user to the app's
        // permission settings.
        PermissionTipDF.showSitWaitingNeverAskAgain(getChildFragmentManager(), "开启坐等", (dialog, which) ->
                PermissionUtils.toPermissionSetting(getActivity()));
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void selectPhoto() {
        // Opens the cover-upload dialog once camera and read-storage are granted.
        new UploadCoverDF().show(getChildFragmentManager());
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onSelectPhotoDenied() {
        PermissionTipDF.showSelectPhotoDenied(getChildFragmentManager(), (dialog, which) ->
                HomeFragmentPermissionsDispatcher.selectPhotoWithPermissionCheck(HomeFragment.this));
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onSelectPhotoNeverAskAgain() {
        PermissionTipDF.showSelectPhotoNeverAskAgain(getChildFragmentManager(), (dialog, which)
                -> PermissionUtils.toPermissionSetting(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data returns early whatever the request code, for example when the
        // picker is closed without a choice.
        if (data == null) return;
        if (requestCode == REQUEST_PHOTO_CODE && resultCode == Activity.RESULT_OK) {

            // Only the first selected photo is used, and its path is uploaded as the user cover.
            ArrayList<PhotoItem> photoItemList = data.getParcelableArrayListExtra("selectPhotoList");
            final String headPath = photoItemList.get(0).getPath();
            new OssUploadHelper(this)
                    .uploadFile(OssUploadHelper.TYPE_UPLOAD_USER_COVER, 1, headPath, null);
        }
    }
}
