/*
 * An AppCompatImageView that loads images from a URL through ImageLoader with Glide
 * RequestOptions. The constructor chain reads three drawable ids from XML attributes once. Each
 * setImage call builds its options from them. In Glide, the placeholder shows while loading, the
 * error drawable shows on failure and the fallback drawable shows when the URL is null.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.RequestOptions;
import com.example.album.ImageLoader;
import com.example.component_common.R;

public class PhotoView extends AppCompatImageView {

    @DrawableRes
    private int placeholder;
    @DrawableRes
    private int error;
    @DrawableRes
    private int fallback;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhotoView);
        // Each attribute falls back to the module's own drawable when the XML does not set it.
        placeholder = typedArray.getResourceId(R.styleable.PhotoView_placeholder, R.drawable.placeholder);
        error = typedArray.getResourceId(R.styleable.PhotoView_error, R.drawable.error);
        fallback = typedArray.getResourceId(R.styleable.PhotoView_fallback, R.drawable.fallback);
        typedArray.recycle();
    }

    public void setImage(String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .fallback(fallback);
        ImageLoader.load(url, this, options);
    }

    public void setImage(String url, int width, int height) {
        // Same as the one-argument form, but Glide decodes the image at width by height pixels
        // instead of the view's measured size.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .fallback(fallback)
                .override(width, height); // 设置加载图片的大小，就是决定内存加载到多大的尺寸
        ImageLoader.load(url, this, options);
    }
}
