/*
 * Small horizontal badge made of an indicator image and a label for a numeric state level.
 * setStateLevel maps levels 1 to 3 onto the entries of STATES, shows the label, and picks the
 * indicator's background through getDrawableIdByState. Any other level hides the whole badge.
 */
package com.solvotix.lovebirds.component.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.lovebirds.R;

public class StateLayout extends LinearLayout {
    private ImageView ivState;
    private TextView tvState;

    /**
     * Order matters: level n shows STATES[n-1], and getDrawableIdByState matches these same
     * strings.
     */
    public static final String[] STATES = new String[]{"在线", "视频在线", "忙碌"};

    public StateLayout(@NonNull Context context) {
        this(context, null);
    }

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // 5 dp of padding on the left and right only. The badge's children are then inflated into
        // this layout.
        int padding = SizeUtils.dp2px(5);
        setPadding(padding, 0, padding, 0);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.state_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvState = findViewById(R.id.tv_state);
        ivState = findViewById(R.id.iv_state);
    }

    public void setStateLevel(int level) {
        // Valid levels are 1 to 3, because STATES has three entries and that bound is tighter than
        // 5. For example, 0, 4 or -1 all hide the badge.
        if(level <= 0 || level > 5 || level > STATES.length) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        String state = STATES[level-1];
        tvState.setText(state);
        ivState.setBackgroundResource(getDrawableIdByState(state));
        // The indicator is 6 by 6 dp for a plain background. When the background is an
        // AnimationDrawable, it is started and the indicator is sized 10 by 12 dp instead.
        Drawable drawable = ivState.getBackground();
        ViewGroup.LayoutParams params = ivState.getLayoutParams();
        params.width = SizeUtils.dp2px(6);
        params.height = SizeUtils.dp2px(6);
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
            params.width = SizeUtils.dp2px(10);
            params.height = SizeUtils.dp2px(12);
        }
        ivState.setLayoutParams(params);
    }

    public static int getDrawableIdByState(String state) {
        if ("视频在线".equals(state)) {
            return R.drawable.animate_drawable_living;
        } else if ("在线".equals(state)) {
            return R.drawable.shape_round_90ea5b;
        } else if ("忙碌".equals(state)) {
            return R.drawable.shape_round_ff5870;
        }
        // Any string that is not one of the three labels gets this fallback drawable.
        return R.drawable.shape_round_83d2ff;
    }
}
