/*
 * Wraps Glide so image views and bitmap targets load with shared defaults. Each ImageView overload
 * starts from getDefaultOption, may add a size override, and ends in the four-argument load, which
 * turns on memory caching and automatic disk caching. loadGaosi adds a center crop and a blur. The
 * target overloads decode straight to a Bitmap at a fixed size.
 */
package com.example.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoader {

    public static void load(String path, ImageView imageView) {
        load(path, imageView, getDefaultOption());
    }

    public static void load(String path, ImageView imageView, int width, int height) {
        RequestOptions options = getDefaultOption().override(width, height);
        load(path, imageView, options);
    }

    public static void load(String path, ImageView imageView, int size) {
        // A single size gives a square override, with width and height both equal to size.
        RequestOptions options = getDefaultOption().override(size);
        load(path, imageView, options);
    }

    public static void load(String path, @NonNull ImageView imageView, @NonNull RequestOptions options) {
        // Applied to every ImageView request that passes through here, whatever options the caller
        // gave.
        options = options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Context context = imageView.getContext();
        if (context != null) {
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }


    public static void loadGaosi(String path, ImageView imageView) {
        RequestOptions options = getDefaultOption();

        Context context = imageView.getContext();
        if (context != null) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(path)
                    .transform(new CenterCrop(), new BlurTransformation(25, 3));
            builder.apply(options).into(imageView);
        }
    }

    public static void load(Context context, String url, SimpleTarget<Bitmap> target, int size) {
        // The square size is passed as both width and height.
        ImageLoader.load(context, url, target, size, size);
    }

    public static void load(Context context, String url, SimpleTarget<Bitmap> target, int width, int height) {
        // Unlike the ImageView overloads, this applies no placeholders or cache settings, only the
        // size override.
        Glide.with(context).asBitmap().load(url).apply(RequestOptions.overrideOf(width, height)).into(target);
    }

    /**
     * 获得带占位图、错误图和空图的默认 RequestOptions 选项
     */
    public static RequestOptions getDefaultOption() {
        return new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.error)
                .fallback(R.drawable.fallback);
    }
}
