/*
 * Tab item container that shows its iv_selected child only while the item is selected and hides it
 * with GONE otherwise. The child is looked up once inflation finishes, so setSelected must not run
 * before onFinishInflate, because until then ivSelected is null.
 */
package com.solvotix.lovebirds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotix.lovebirds.R;

public class QuickRechargeTabItem extends ConstraintLayout {
    private ImageView ivSelected;

    public QuickRechargeTabItem(Context context) {
        this(context, null);
    }

    public QuickRechargeTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickRechargeTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivSelected = findViewById(R.id.iv_selected);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        ivSelected.setVisibility(selected ? VISIBLE : GONE);
    }
}
