/*
 * Shows a fixed-size dialog that reports a lucky-gift win from an IMLuckyPrize passed in the
 * arguments. When the view is created it builds a two-colour message and starts an 800 ms elastic
 * drop-in. onStart pins the window to the top centre at 241×430 dp. createInstance must be used,
 * because onCreate reads the prize back under the same argument key.
 */
package com.solvotix.common.component.gift;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.entity.IMLuckyPrize;
import com.example.component_common.R;
import com.example.component_common.databinding.GiftWinningBinding;

public class GiftWinningDialogFragment extends BaseDF {

    private IMLuckyPrize luckyPrize;

    /**
     * Converted to pixels once at construction, using the application's display density.
     */
    private final int width_241 = dp2px(241);
    private final int height_370 = dp2px(370);
    private final int height_430 = dp2px(430);

    private GiftWinningBinding mBinding;

    /**
     * Sets the oscillation period of the bounce curve in animation time units.
     */
    private static  final  float factor=0.6f;

    public static GiftWinningDialogFragment createInstance(IMLuckyPrize luckyPrize) {
        GiftWinningDialogFragment giftWinningDialogFragment = new GiftWinningDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("luckyPrize",luckyPrize);
        giftWinningDialogFragment.setArguments(bundle);
        return giftWinningDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        luckyPrize = getArguments().getParcelable("luckyPrize");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.gift_winning, container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dismissAllowingStateLoss lets the button close the dialog even after the state has been
        // saved.
        mBinding.btIKnow.setOnClickListener(v -> dismissAllowingStateLoss());
        initViews();
        startAnimation();
    }

    private void initViews() {

        String giftName = luckyPrize.getM_szGiftName();
        // Names longer than 4 characters keep only their first 4, so a 6-character name is cut to
        // 4.
        if ( giftName.length() > 4) {
            giftName = giftName.substring(0,4);
        }
        //你赠送的20个"霸气敬酒"中奖20个，奖金累计100钻石
         String start = "你赠送的"+luckyPrize.getM_dwGiftCount()+"个"+"\""+giftName+"\""+"中奖"+luckyPrize.getM_dwWinCount()+"个";
         // The total shown adds both energy fields, for example 80 + 20 gives 100.
         String end ="奖金累计"+(luckyPrize.getM_llWinEnergy()+luckyPrize.getM_llWinEnergyGive())+"钻石";
        SpanUtils.with(mBinding.tvWinningContent)
                .append(start)
                .setForegroundColor(Color.WHITE)
                .append(end)
                .setForegroundColor(Color.parseColor("#FEDD07"))
                .create();

    }

    private void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        // elastic drop-in from above
        animator.addUpdateListener(animation -> {
            final float animatedValue = (float) animation.getAnimatedValue();
            // At t=0 the sine term is sin(−π/2)=−1, so the value is 0 and the view sits a full
            // height_430 above its place. At t=1 the value is about 1.0005, which leaves a
            // translation of about height_370−height_430, roughly −60 dp.
            double angle = Math.pow(2,-10*animatedValue)*Math.sin((animatedValue-0.15f)*2*Math.PI/factor)+1;
            float currentHeight = (float) (angle) * height_370;
            mBinding.getRoot().setTranslationY(currentHeight-height_430);
        });
        animator.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog or window there is nothing to size or position.
        if(getDialog()==null){
            return;
        }
        if(getDialog().getWindow()==null){
            return;
        }
        getDialog().setCanceledOnTouchOutside(false);
        setWindowAttr(Gravity.TOP | Gravity.CENTER_HORIZONTAL, width_241, height_430);
    }

    private int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel, for example 241 dp at density 3 gives 723.
        return (int) (Utils.getApp().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

}
