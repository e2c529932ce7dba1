/*
 * A vertical, centred LinearLayout that inflates the empty_layout resource into itself. It fills
 * its image and text from the empty_image and empty_text XML attributes. The setters replace
 * either one at runtime and find the child view again on each call.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.component_common.R;

public class EmptyLayout extends LinearLayout {

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflating with this as the root adds the layout's views as children, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this);
        // styleable 传参
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout);
        int emptyImage = typedArray.getResourceId(R.styleable.EmptyLayout_empty_image, -1);
        String emptyText = typedArray.getString(R.styleable.EmptyLayout_empty_text);
        // Recycled only after both values are read. The array must not be used after this point.
        typedArray.recycle();
        // 绑定资源
        ImageView ivImage = findViewById(R.id.iv_image);
        TextView tvText = findViewById(R.id.tv_text);
        // 设置资源
        ivImage.setImageResource(emptyImage);
        tvText.setText(emptyText);
    }

    public void setEmptyImage(int resId) {
        ImageView ivImage = findViewById(R.id.iv_image);
        ivImage.setImageResource(resId);
    }

    /**
     * Takes a string resource id. The String overload below sets literal text instead.
     */
    public void setEmptyText(int resId) {
        TextView tvText = findViewById(R.id.tv_text);
        tvText.setText(resId);
    }

    public void setEmptyText(String text) {
        TextView tvText = findViewById(R.id.tv_text);
        tvText.setText(text);
    }
}
