package com.solvotix.common.component.menu;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.example.component_common.R;

/**
 * Pop-up list of text items shown at a point of the screen (e.g. where a list row was long
 * pressed). Tapping an item reports its position and closes the menu; a tap outside closes it.
 */
public class FloatMenu extends PopupWindow {

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    private final Activity mActivity;
    private final LinearLayout mItemsLayout;
    private OnItemClickListener mOnItemClickListener;

    public FloatMenu(Activity activity) {
        super(activity);
        mActivity = activity;
        mItemsLayout = new LinearLayout(activity);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mItemsLayout.setBackgroundResource(R.drawable.shape_float_menu_bg);
        setContentView(mItemsLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void items(String[] items) {
        mItemsLayout.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(mActivity);
            item.setText(items[i]);
            item.setTextSize(15);
            item.setTextColor(mActivity.getResources().getColor(R.color.common_title_text));
            item.setMinWidth(SizeUtils.dp2px(120));
            item.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(12), SizeUtils.dp2px(16), SizeUtils.dp2px(12));
            item.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, position);
                }
                dismiss();
            });
            mItemsLayout.addView(item);
        }
    }

    /**
     * point is in screen coordinates; the menu's top left corner is put there.
     */
    public void show(Point point) {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, point.x, point.y);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
