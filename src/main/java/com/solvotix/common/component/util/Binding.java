/*
 * Lets data-binding layouts set a url attribute on a PhotoView, which passes the string to
 * setImage.
 */
package com.solvotix.common.component.util;

import androidx.databinding.BindingAdapter;

import com.solvotix.common.component.base.view.PhotoView;

public class Binding {
    @BindingAdapter("url")
    public static void bindImgUrl(PhotoView photoView, String url) {
        photoView.setImage(url);
    }
}
