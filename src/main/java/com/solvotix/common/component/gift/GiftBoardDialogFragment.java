/*
 * Shows a bottom-sheet gift board for a given scene, where the user picks a gift, a quantity and
 * sends it to a receiver. Gift groups from GiftVM become tabs, with one GiftDataFragment page per
 * group, and each page reports picks back through onItemClick. A pick sets selectedGift and count,
 * and sendGift posts them through HttpGiftWrapper. For continuous gifts, a send of one starts a
 * 4-second countdown button that lets the user send again. The countdown disposable is shared by
 * the send, pick, quantity and dismiss paths, and each of them disposes the old one before
 * replacing or ending it.
 */
package com.solvotix.common.component.gift;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.solvotix.common.component.FragmentPageAdapter;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.Wealth;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.ChargeUtils;
import com.example.component_common.R;
import com.example.component_common.databinding.GiftBoardBinding;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

public class GiftBoardDialogFragment extends BaseDF implements ViewPager.OnPageChangeListener, OnItemClickListener<GiftListItem>, View.OnClickListener {
    /**
     * Scene read from the arguments. Scene 0 uses white text and the scene0 drawables, and any
     * other scene uses dark text and the scene1 drawables.
     */
    private int mScene;
    private GiftBoardBinding mBinding;
    private List<String> titles;
    private List<Fragment> giftDataFragmentList;
    //礼物数量
    private int count = 1;
    //获取礼物数量
    private GiftVM giftVM;
    /**
     * Default quantity choices for normal gifts (gifttype 0). initData replaces them with the
     * values GiftVM emits.
     */
    private int[] giftNormalNumbers = {11, 100, 520, 1314, 9999};
    /**
     * Default quantity choices for gifttype 1 gifts, also replaced from GiftVM.
     */
    private int[] giftDuoBaoNumbers = {18, 38, 58, 88, 118};
    //礼物接受者
    private long getterId;
    //礼物来源
    private int souceType;
    //点击的礼物
    private GiftListItem selectedGift;
    /**
     * The running countdown, or null before the first one starts. It is disposed before each
     * restart and on end or dismiss, so that only one ticker drives tvContinueSend at a time.
     */
    private Disposable disposable;
    private OnSendGiftSuccessListener onSendGiftSuccessListener;

    /**
     * Stores the scene in a fresh arguments Bundle. setGetterId and setSouceType write into that
     * Bundle, so they must be chained after this call.
     */
    public static GiftBoardDialogFragment createInstance(int scene) {
        GiftBoardDialogFragment giftBoardDialogFragment = new GiftBoardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("scene", scene);
        giftBoardDialogFragment.setArguments(bundle);
        return giftBoardDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this dialog, so the group and number LiveData outlive a
        // configuration change along with it.
        giftVM = ViewModelProviders.of(this).get(GiftVM.class);
        titles = new ArrayList<>();
        giftDataFragmentList = new ArrayList<>();
        mScene = getArguments() != null ? getArguments().getInt("scene") : 0;
        // The receiver and source are kept in the arguments, so a recreated board still has them.
        if (getArguments() != null) {
            getterId = getArguments().getLong("getterId");
            souceType = getArguments().getInt("souceType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.gift_board, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setScene(mScene);
        initData();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window == null) {
            return dialog;
        }
        // Dims the content behind the sheet only lightly, at 10%.
        window.setDimAmount(0.1f);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        if (getDialog().getWindow() == null) return;
        // Pins the window to the bottom at full width and 44% of the screen height, for example
        // 880 px on a 2000 px screen. This is done in onStart because the dialog window exists by
        // then.
        setWindowAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.44f));
    }

    private void initData() {
        mBinding.vpGift.addOnPageChangeListener(this);
        mBinding.setClick(this);
        // Swapping the arrays here is enough, because the radio listeners in createRadioGroup read
        // the fields when they fire.
        giftVM.getGiftNormalNumbers().observe(this, ints -> {
            giftNormalNumbers = ints;
        });
        giftVM.getGiftDuobaoNumbers().observe(this, ints -> {
            giftDuoBaoNumbers = ints;
        });
        // Builds one tab, one title and one GiftDataFragment for each group, in list order, with
        // only the first tab selected.
        giftVM.getGiftGroupLiveData().observe(this, giftGroupItems -> {
            for (int i = 0; i < giftGroupItems.size(); i++) {
                if (i == 0) {
                    mBinding.tabGiftType.addTab(mBinding.tabGiftType.newTab().setText(giftGroupItems.get(i).getTypeName()), 0, true);
                } else {
                    mBinding.tabGiftType.addTab(mBinding.tabGiftType.newTab().setText(giftGroupItems.get(i).getTypeName()), i, false);
                }
                titles.add(giftGroupItems.get(i).getTypeName());
                giftDataFragmentList.add(GiftDataFragment.createInstance(giftGroupItems.get(i).getTypeId(), mScene).setOnItemClickListener(this));
            }
            // Keeps every group page alive (size minus one pages on each side), so onItemClick and
            // onPageSelected can reach each GiftDataFragment. With zero or one group the value is
            // below 1, and ViewPager falls back to its default limit.
            mBinding.vpGift.setOffscreenPageLimit(giftGroupItems.size() - 1);
            mBinding.vpGift.setAdapter(new FragmentPageAdapter(getChildFragmentManager(), giftDataFragmentList, titles));
            mBinding.tabGiftType.setupWithViewPager(mBinding.vpGift);
        });
        giftVM.getGiftNumbers();
        giftVM.getGiftGroupType();
        // Loads the balance once on open. The call is bound to this fragment's lifecycle, and a
        // failure only prints the stack trace, leaving tvEnergy as it was.
        RxHttp.postEncryptForm("/wealth/getMyWealth")
                .asResponse(Wealth.class)
                .as(RxLife.asOnMain(this))
                .subscribe(wealth -> setWealth(wealth.getEnergyCounts()), (Throwable throwable) -> throwable.printStackTrace());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Asks the newly shown group page to refresh its current inner page.
     */
    @Override
    public void onPageSelected(int position) {
        GiftDataFragment giftDataFragment = (GiftDataFragment) giftDataFragmentList.get(position);
        giftDataFragment.notifyCurrentItemData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Handles a pick from any group page. It clears the selection on every page except the visible
     * one, enables sending and resets the quantity to 1. It then shows the quantity row for
     * continuous gifts or hides it and ends any countdown.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, GiftListItem giftListItem, int position) {
        for (int i = 0; i < giftDataFragmentList.size(); i++) {
            GiftDataFragment giftDataFragment = (GiftDataFragment) giftDataFragmentList.get(i);
            if (mBinding.vpGift.getCurrentItem() != i) {
                giftDataFragment.resetSelectStatus();
            }
        }
        mBinding.tvSend.setEnabled(true);
        count = 1;
        selectedGift = giftListItem;
        int giftType = selectedGift.getIscontinuity();
        if (giftType != 1) {
            endContinueClick();
            mBinding.llGiftMore.setVisibility(View.INVISIBLE);
        } else {
            if (selectedGift.getGifttype() == 0) {
                //0普通类型
                createRadioGroup(giftNormalNumbers);
            } else if (selectedGift.getGifttype() == 1) {
                //1夺宝类型
                createRadioGroup(giftDuoBaoNumbers);
            }
        }
    }

    /**
     * Fills rgGiftMore with one equal-width radio button per quantity. If the child count already
     * matches, it keeps the buttons and only clears the check and relabels them. For example,
     * switching from normal {11, 100, 520, 1314, 9999} to gifttype 1 {18, 38, 58, 88, 118} reuses
     * all five buttons.
     */
    private void createRadioGroup(int[] giftNormalNumbers) {
        int length = giftNormalNumbers.length;
        mBinding.llGiftMore.setVisibility(View.VISIBLE);
        if (mBinding.rgGiftMore.getChildCount() != length) {
            mBinding.rgGiftMore.removeAllViews();
            for (int i = 0; i < length; i++) {
                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setButtonDrawable(null);
                if (mScene == 1) {
                    radioButton.setTextColor(Color.parseColor("#333333"));
                } else {
                    radioButton.setTextColor(Color.WHITE);
                }
                radioButton.setText(String.valueOf(giftNormalNumbers[i]));
                radioButton.setTextSize(11);
                radioButton.setGravity(Gravity.CENTER);
                // The tag holds the button's index, so the listener can look up the quantity in
                // whichever array matches the gift type.
                radioButton.setTag(i);
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Only the newly checked button acts. The unchecked callback and clearCheck
                    // leave count alone. Picking a quantity also ends any countdown, so the next
                    // send uses the normal button.
                    if (isChecked) {
                        int position = (Integer) buttonView.getTag();
                        //因为0指代的是普通类型   1指代的是夺宝类型
                        if (selectedGift.getGifttype() == 0) {
                            count = this.giftNormalNumbers[position];
                        } else if (selectedGift.getGifttype() == 1) {
                            count = giftDuoBaoNumbers[position];
                        }
                        endContinueClick();
                    }
                });
                // The first and last buttons get left and right end backgrounds, and the ones
                // between get the centre background.
                if (i == 0) {
                    radioButton.setBackgroundResource(mScene == 0 ? R.drawable.selector_gift_numbers_scene0_left : R.drawable.selector_gift_numbers_scene1_left);
                } else if (i == length - 1) {
                    radioButton.setBackgroundResource(mScene == 0 ? R.drawable.selector_gift_numbers_scene0_right : R.drawable.selector_gift_numbers_scene1_right);
                } else {
                    radioButton.setBackgroundResource(mScene == 0 ? R.drawable.selector_gift_numbers_scene0_centre : R.drawable.selector_gift_numbers_scene1_centre);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                mBinding.rgGiftMore.addView(radioButton, layoutParams);
            }
        } else {
            mBinding.rgGiftMore.clearCheck();
            for (int i = 0; i < length; i++) {
                RadioButton radioButton = (RadioButton) mBinding.rgGiftMore.getChildAt(i);
                radioButton.setText(String.valueOf(giftNormalNumbers[i]));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send) {
            // The quantity is copied before sending so the request and the countdown check use the
            // same value. Only a continuous gift sent as a single unit swaps in the countdown
            // button. Larger quantities leave tvSend showing.
            final int count_temp = count;
            sendGift(count_temp);
            if (selectedGift.getIscontinuity() == 1) {
                if (count_temp == 1) {
                    mBinding.tvContinueSend.setVisibility(View.VISIBLE);
                    mBinding.tvSend.setVisibility(View.INVISIBLE);
                    startContinueClick();
                }
            }
        } else if (id == R.id.tv_charge) {
            tipCharge();
        } else if (id == R.id.tv_continue_send) {
            // Each tap on the countdown button sends the current count again and restarts the
            // countdown from 20.
            final int count_temp2 = count;
            sendGift(count_temp2);
            startContinueClick();
        }
    }

    private void tipCharge() {
        // Opens the quick charge flow on the fragment manager and then closes this board.
        ChargeUtils.quickCharge(getFragmentManager());
        dismissAllowingStateLoss();
    }

    private void sendGift(int count_temp) {
        // Captures the gift now, so a pick made before the response arrives does not change which
        // gift the success listener receives.
        final GiftListItem sentGift = selectedGift;
        HttpGiftWrapper.sendGift(getterId, sentGift.getGiftid(), count_temp, sentGift.getGifttype(),
                sentGift.getEnergy_consume(), souceType).as(RxLife.asOnMain(this)).subscribe(integer -> {
            if (onSendGiftSuccessListener != null) {
                onSendGiftSuccessListener.onSendSuccess(integer, sentGift);
            }
        }, new GiftBoardDialogFragmentSendGiftErrorHandler(this));
    }

    /**
     * Error code 10016 sends the user to charging and closes the board. Any other error is shown
     * through ErrorInfo.show.
     */
    void onSendGiftError(ErrorInfo error) {
        if (error.getErrorCode() == 10016) {
            tipCharge();
        } else {
            error.show();
        }
    }

    private void startContinueClick() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Ticks at 0 ms and then every 200 ms on the main thread. The text shows 20 minus the tick
        // number, from 20 down to 1. Tick 20, at 4000 ms, ends the countdown and brings back
        // tvSend.
        disposable = Observable.interval(0, 200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long time = 20 - aLong;
                    if (time <= 0) {
                        endContinueClick();
                    } else {
                        mBinding.tvContinueSend.setText(String.valueOf(time));
                    }
                });
    }

    private void endContinueClick() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        mBinding.tvContinueSend.setVisibility(View.INVISIBLE);
        mBinding.tvSend.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the balance after a grey label, with locale grouping. For example, 12345 becomes
     * "12,345" in an English locale.
     */
    public void setWealth(long wealth) {
        SpanUtils.with(mBinding.tvEnergy)
                .append("我的钻石:").setForegroundColor(Color.parseColor("#999999"))
                .append(DecimalFormat.getNumberInstance().format(wealth)).setForegroundColor(Color.parseColor("#FEDD07"))
                .create();
    }

    /**
     * Also stores the receiver in the arguments, so onCreate can restore it. This needs the Bundle
     * set by createInstance.
     */
    public GiftBoardDialogFragment setGetterId(long getterId) {
        this.getterId = getterId;
        getArguments().putLong("getterId", getterId);
        return this;
    }

    public GiftBoardDialogFragment setSouceType(int souceType) {
        this.souceType = souceType;
        getArguments().putInt("souceType", souceType);
        return this;
    }

    public GiftBoardDialogFragment setOnSendGiftSuccessListener(OnSendGiftSuccessListener onSendGiftSuccessListener) {
        this.onSendGiftSuccessListener = onSendGiftSuccessListener;
        return this;
    }

    /**
     * Both dismiss paths stop the countdown, so no ticker keeps updating a closed board.
     */
    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface OnSendGiftSuccessListener {
        void onSendSuccess(int count, GiftListItem selectedGift);
    }
}
