/*
 * Horizontal strip of payment tabs built from a list of RechargeTab, either as equal-width text
 * views or as inflated icon-and-title items. Every child routes its clicks to the layout itself,
 * which marks only the clicked child as selected and reports its child index to an optional
 * listener. After building, the first child starts out selected, but the listener is not called
 * for that initial choice.
 */
package com.solvotix.lovebirds.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.view.PhotoView;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.entity.RechargeTab;

import java.util.List;

public class RechargeTabLayout extends LinearLayout implements View.OnClickListener {

    private OnTabSelectedListener mOnTabSelectedListener;

    public RechargeTabLayout(Context context) {
        this(context, null);
    }

    public RechargeTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RechargeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(List<RechargeTab> tabs) {
        for (RechargeTab tab : tabs) {
            TextView textView = new TextView(getContext());
            textView.setText(tab.getPayTitle());
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.recharge_tab_bg);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setOnClickListener(this);
            textView.setTextSize(18);
            // Width 0 with weight 1 splits the row equally, so three tabs each take a third, and
            // the height is a fixed 47dp converted to pixels.
            LayoutParams layoutParams = new LayoutParams(0, SizeUtils.dp2px(47));
            layoutParams.weight = 1;
            addView(textView, layoutParams);
        }
        // Children are appended to any already present, and an empty list on an empty layout
        // leaves nothing to select.
        if (getChildCount() <= 0) {
            return;
        }
        getChildAt(0).setSelected(true);
    }


    public void setQuickRechargeTabs(List<RechargeTab> tabs) {
        for (RechargeTab tab : tabs) {
            // Inflated without attaching, so the item XML's layout params are kept and the view is
            // added explicitly below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.quick_recharge_tab_item, this, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            PhotoView ivIcon = view.findViewById(R.id.iv_icon);
            ivIcon.setImage(tab.getIcon());
            view.setOnClickListener(this);
            tvTitle.setText(tab.getPayTitle());
            addView(view);
        }
        if (getChildCount() <= 0) {
            return;
        }
        getChildAt(0).setSelected(true);
    }

    @Override
    public void onClick(View v) {
        final int N = getChildCount();
        for (int i = 0; i < N; i++) {
            View child = getChildAt(i);
            child.setSelected(child == v);
        }
        // The index counts all children of this layout, so it matches the tab list order only when
        // the layout holds tabs from a single call.
        int index = indexOfChild(v);
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(v, index);
        }
    }


    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
    }


    public interface OnTabSelectedListener {
        void onTabSelected(View view, int index);

    }
}
