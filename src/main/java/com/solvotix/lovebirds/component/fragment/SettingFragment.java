/*
 * Builds the settings screen from a data-bound layout and routes taps on four rows through onClick
 * to an update check, the blacklist, cache clearing and logout. The screen shows the app version
 * name, a switch stored in SettingConfig, and a cache size worked out on an IO thread. The binding
 * is created in onCreateView and every later step writes through it, so those steps assume the
 * view exists. Clearing the cache and logging out each ask for confirmation in an AlertDialog
 * first.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.setting.SettingConfig;
import com.solvotix.common.component.update.Update;
import com.solvotix.common.component.update.UpdateDF;
import com.solvotix.common.component.update.UpdateTipDF;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.im.core.ImManager;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.FragmentSettingBinding;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

import rxhttp.wrapper.param.RxHttp;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView; onViewCreated, the cache size callback and the cache-clear result
     * all write through it.
     */
    private FragmentSettingBinding mBinding;

    private FragmentStackActivity fragmentStackActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host activity, so this fragment must be hosted by a FragmentStackActivity or
        // the cast throws ClassCastException.
        fragmentStackActivity = (FragmentStackActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the layout's click handler so the clickable rows reach
        // onClick below.
        mBinding.setClick(this);
        bindingVD();
    }

    private void bindingVD() {
        mBinding.tvSettingVersionCode.setText(AppUtils.getAppVersionName());

        //私聊音频提示
        mBinding.swSettingMessageMusicTip.setChecked(SettingConfig.getInstance().getPrivateChatAudioTip());
        // Attached after the initial setChecked, so restoring the stored value does not trigger a
        // write; each later toggle is saved immediately.
        mBinding.swSettingMessageMusicTip.setOnCheckedChangeListener((buttonView, isChecked) -> SettingConfig.getInstance().setPrivateChatAudioTip(isChecked));
        // The size is summed on an IO thread and delivered on the main thread, with the
        // subscription tied to this fragment's lifecycle through RxLife.
        getCacheSizeStr()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> mBinding.tvSettingCacheSize.setText(s));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_check_update:
                checkUpdate();
                break;

            case R.id.cl_setting_black_menu:
                gotoBlackMenu();
                break;

            case R.id.cl_setting_clear_cache:
                emptyCache();
                break;

            case R.id.cl_setting_exit_login:
                logout();
                break;
        }
    }

    private void checkUpdate() {
        // Posts a form with type 1 to the version endpoint and parses the response into Update;
        // success goes to showUpdateDialog on the main thread.
        RxHttp.postForm("/version/getVersionControl")
                .add("type", 1)
                .asResponse(Update.class)
                .as(RxLife.asOnMain(this))
                .subscribe(this::showUpdateDialog, SettingFragmentCheckUpdateErrorHandler.INSTANCE);
    }

    /**
     * Ignores the ErrorInfo and shows the same latest-version toast as the no-update case, so to
     * the user a failed check looks like there is nothing new.
     */
    static void onCheckUpdateError(ErrorInfo error) {
        ToastUtils.showShort(R.string.already_latest_version);
    }

    private void showUpdateDialog(Update update) {
        if (!update.hasUpdate()) {
            ToastUtils.showShort(R.string.already_latest_version);
            return;
        }
        UpdateDF updateDF = UpdateDF.newInstance(update);
        // Only a forced update gets a follow-up tip dialog; when the listener reports false
        // nothing more happens here, unlike the splash screen, which goes on with startup.
        updateDF.setOnUpdateListener(isForceUpdate -> {
            if (isForceUpdate) {
                UpdateTipDF updateTipDF = new UpdateTipDF();
                updateTipDF.show(getChildFragmentManager());
            }
        });
        updateDF.show(getChildFragmentManager());
    }

    private void gotoBlackMenu() {
        fragmentStackActivity.showFragment(BlackListFragment.createInstance(null), "黑名单");
    }

    private Observable<String> getCacheSizeStr() {
        // The emitted 1 only triggers map; subscribeOn moves the directory walking below off the
        // main thread.
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(integer -> {
                    File innerCache = Utils.getApp().getCacheDir();
                    File innerFile = Utils.getApp().getFilesDir();
                    File externalCacheDir = Utils.getApp().getExternalCacheDir();

                    long byteNum = FileUtils.getLength(innerCache);
                    byteNum += FileUtils.getLength(innerFile);
                    // Sums three areas (internal cache, internal files and external cache), the
                    // same ones emptyCache cleans through CleanUtils.
                    byteNum += FileUtils.getLength(externalCacheDir);

                    // A negative total is shown as an empty label rather than a size.
                    if (byteNum < 0) {
                        return "";
                    }
                    if (byteNum < 1024) {
                        return String.format(Locale.getDefault(), "%dB", byteNum);
                    }
                    // Kilobytes use integer division: 1536 bytes gives 1KB, while anything under
                    // 1024, such as 512, was already shown as 512B.
                    if (byteNum < 1024 * 1024) {
                        return String.format(Locale.getDefault(), "%dKB", byteNum / 1024);
                    }
                    // The int product 1024*1024*1024 is 1073741824 and still fits in an int; below
                    // it, 5242880 bytes shows as 5.0M with one decimal.
                    if (byteNum < 1024 * 1024 * 1024) {
                        return String.format(Locale.getDefault(), "%.1fM", byteNum / (1024 * 1024 * 1.0));
                    }
                    return String.format(Locale.getDefault(), "%.1fG", byteNum / (1024 * 1024 * 1024 * 1.0));
                });
    }

    private void logout() {
        new AlertDialog.Builder(mActivity)
                .setMessage("确定要退出吗？")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Tears down the IM service and its message callbacks, then the database, then
                    // the stored user, before closing this activity.
                    ImManager.destoryService();
                    ImManager.clearImMessageCallBack();
                    DataBaseContext.destoryDb();
                    User.get().logout();
                    mActivity.finish();
                    // The main activity is looked up through ObjectInject under the key
                    // MainActivity, cast, and told to log out after this activity has been
                    // finished.
                    MainActivity mainActivity = (MainActivity) ObjectInject.getInstance().getObject("MainActivity");
                    mainActivity.logout();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void emptyCache() {
        new AlertDialog.Builder(mActivity)
                .setMessage("确定要清除缓存吗？")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Deletion runs on an IO thread; the success callback runs on the main thread
                    // and is bound to the activity's lifecycle rather than the fragment's.
                    Completable.fromAction(() -> {
                        CleanUtils.cleanInternalCache();
                        CleanUtils.cleanExternalCache();
                        CleanUtils.cleanInternalFiles();

                        // Removes the WebView databases by name and then all cookies;
                        // CookieSyncManager is created before its getInstance call, which depends
                        // on that.
                        Utils.getApp().deleteDatabase("webview.db");
                        Utils.getApp().deleteDatabase("webviewCache.db");

                        CookieSyncManager.createInstance(Utils.getApp());
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    })
                            .subscribeOn(Schedulers.io())
                            .as(RxLife.asOnMain(mActivity))
                            .subscribe(() -> {
                                // Reads the old size label before blanking it, so the toast
                                // reports what was removed; the label is cleared, not recomputed.
                                ToastUtils.showShort("清除缓存成功，清除了" + mBinding.tvSettingCacheSize.getText());
                                mBinding.tvSettingCacheSize.setText("");
                            });
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }


}
