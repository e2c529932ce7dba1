/*
 * Shows four face-adjustment sliders and four preset buttons, and keeps the sliders in step with
 * the shared FUManager instance. When the view is created, the sliders are filled from the current
 * FUManager values. A user drag then writes one value back, and a preset tap writes all four
 * values through setAdjustProgress. Every slider runs from 0 to 60, so blur is stored as progress
 * divided by 10 and the other three values as progress divided by 60.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.beautyfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solvotix.beauty.R;
import com.solvotix.beauty.databinding.BeautyfaceLayoutBinding;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautityConfig;
import com.solvotix.echat.activity.main.livevideo.faceunity.FUManager;
import com.solvotix.fxloglib.core.FxLog;

public class BeautyFaceFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private BeautyfaceLayoutBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the pager attaches the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.beautyface_layout,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        mBinding.includeAdjust1.tvAdjustName.setText("磨皮");
        mBinding.includeAdjust2.tvAdjustName.setText("美白");
        mBinding.includeAdjust3.tvAdjustName.setText("瘦脸");
        mBinding.includeAdjust4.tvAdjustName.setText("大眼");

        // All four sliders share the 0..60 range, but the scale factor differs per value, so a
        // stored blur of 6 and a stored whiteness of 1 both fill their sliders completely.
        mBinding.includeAdjust1.sbAdjust.setMax(60);
        mBinding.includeAdjust2.sbAdjust.setMax(60);
        mBinding.includeAdjust3.sbAdjust.setMax(60);
        mBinding.includeAdjust4.sbAdjust.setMax(60);

        float blur = FUManager.getInstance().getBlur_level();
        float white = FUManager.getInstance().getColor_level();
        float thinning = FUManager.getInstance().getCheek_thinning();
        float enlarging = FUManager.getInstance().getEye_enlarging();

        // Converts stored values to slider positions; for example, blur 3.5 becomes 35 and
        // whiteness 0.5 becomes 30.
        float blurf = blur*10;
        float whitef = white*60;
        float thinningf = thinning*60;
        float enlargingf = enlarging*60;


        // Runs before the listeners are attached, so the values it writes back to FUManager are
        // the ones just read, passed back through the scaling.
        setAdjustProgress(blurf, whitef, thinningf, enlargingf);

        mBinding.includeAdjust1.sbAdjust.setOnSeekBarChangeListener(this);
        mBinding.includeAdjust2.sbAdjust.setOnSeekBarChangeListener(this);
        mBinding.includeAdjust3.sbAdjust.setOnSeekBarChangeListener(this);
        mBinding.includeAdjust4.sbAdjust.setOnSeekBarChangeListener(this);

        mBinding.includeBeautyLevel1.tvBeautyDes.setText("默认版");
        mBinding.includeBeautyLevel2.tvBeautyDes.setText("进阶版");
        mBinding.includeBeautyLevel3.tvBeautyDes.setText("高级版");
        mBinding.includeBeautyLevel4.tvBeautyDes.setText("终极版");

        mBinding.includeBeautyLevel1.ivBeautyPicture.setImageResource(R.drawable.selector_beauty_default);
        mBinding.includeBeautyLevel2.ivBeautyPicture.setImageResource(R.drawable.selector_beauty_advance);
        mBinding.includeBeautyLevel3.ivBeautyPicture.setImageResource(R.drawable.selector_beauty_further);
        mBinding.includeBeautyLevel4.ivBeautyPicture.setImageResource(R.drawable.selector_beauty_ultimate);

        mBinding.includeBeautyLevel1.ivBeautyPicture.setOnClickListener(this);
        mBinding.includeBeautyLevel2.ivBeautyPicture.setOnClickListener(this);
        mBinding.includeBeautyLevel3.ivBeautyPicture.setOnClickListener(this);
        mBinding.includeBeautyLevel4.ivBeautyPicture.setOnClickListener(this);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        FxLog.printLogD("beauty","fromUser:"+fromUser);
        // Only drags are handled here. setProgress calls made by setAdjustProgress also reach this
        // method, but with fromUser false, and that path already writes FUManager itself, so those
        // calls are skipped.
        if (fromUser){
            if (seekBar == mBinding.includeAdjust1.sbAdjust){
                // Blur divides by 10, so progress 25 stores 2.5; the other three divide by 60, so
                // progress 30 stores 0.5.
                float f = progress*1.0f / (10);
                FUManager.getInstance().setBlur_level(f);
            }else if (seekBar == mBinding.includeAdjust2.sbAdjust){
                float f = progress*1.0f / (60);
                FUManager.getInstance().setColor_level(f);
            }else if (seekBar == mBinding.includeAdjust3.sbAdjust){
                float f = progress*1.0f / (60);
                FUManager.getInstance().setCheek_thinning(f);
            }else if (seekBar == mBinding.includeAdjust4.sbAdjust){
                float f = progress*1.0f / (60);
                FUManager.getInstance().setEye_enlarging(f);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {

        // All four buttons are cleared before the tapped one is selected, so only one preset shows
        // as chosen.
        mBinding.includeBeautyLevel1.ivBeautyPicture.setSelected(false);
        mBinding.includeBeautyLevel2.ivBeautyPicture.setSelected(false);
        mBinding.includeBeautyLevel3.ivBeautyPicture.setSelected(false);
        mBinding.includeBeautyLevel4.ivBeautyPicture.setSelected(false);
        v.setSelected(true);

        if (v == mBinding.includeBeautyLevel1.ivBeautyPicture){

            // Each preset takes its blur from BLUR_LEVEL and uses a single BEAUTY_LEVEL entry for
            // whiteness, cheek thinning and eye enlarging alike, both read at the button's own
            // index.
            setAdjustProgress(BeautityConfig.BLUR_LEVEL[0] * 10, BeautityConfig.BEAUTY_LEVEL[0] * 60, BeautityConfig.BEAUTY_LEVEL[0] * 60, BeautityConfig.BEAUTY_LEVEL[0] * 60);

        }else if (v == mBinding.includeBeautyLevel2.ivBeautyPicture){
            setAdjustProgress(BeautityConfig.BLUR_LEVEL[1] * 10, BeautityConfig.BEAUTY_LEVEL[1] * 60, BeautityConfig.BEAUTY_LEVEL[1] * 60, BeautityConfig.BEAUTY_LEVEL[1] * 60);
        }else if (v == mBinding.includeBeautyLevel3.ivBeautyPicture){
            setAdjustProgress(BeautityConfig.BLUR_LEVEL[2] * 10, BeautityConfig.BEAUTY_LEVEL[2] * 60, BeautityConfig.BEAUTY_LEVEL[2] * 60, BeautityConfig.BEAUTY_LEVEL[2] * 60);
        }else if (v == mBinding.includeBeautyLevel4.ivBeautyPicture){
            setAdjustProgress(BeautityConfig.BLUR_LEVEL[3] * 10, BeautityConfig.BEAUTY_LEVEL[3] * 60, BeautityConfig.BEAUTY_LEVEL[3] * 60, BeautityConfig.BEAUTY_LEVEL[3] * 60);
        }
    }

    /**
     * Moves the sliders and writes FUManager from the same unrounded inputs. The sliders get only
     * the integer part, so 25.9 shows as 25, while FUManager receives 25.9 / 10 = 2.59; the slider
     * can therefore sit slightly below the stored value.
     */
    private void setAdjustProgress(float blurf, float whitef, float thinningf, float enlargingf) {
        mBinding.includeAdjust1.sbAdjust.setProgress((int) blurf);
        mBinding.includeAdjust2.sbAdjust.setProgress((int) whitef);
        mBinding.includeAdjust3.sbAdjust.setProgress((int) thinningf);
        mBinding.includeAdjust4.sbAdjust.setProgress((int) enlargingf);

        FUManager.getInstance().setBlur_level(blurf/10);
        FUManager.getInstance().setColor_level(whitef/60);
        FUManager.getInstance().setCheek_thinning(thinningf/60);
        FUManager.getInstance().setEye_enlarging(enlargingf/60);
    }

}
