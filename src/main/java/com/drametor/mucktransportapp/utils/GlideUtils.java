/*
 * Wraps Glide so every image view uses one placeholder while loading and on failure, unless the
 * caller passes another.
 */
package com.drametor.mucktransportapp.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drametor.mucktransportapp.R;

/**
 * Loads an image (an address, as uploads answer, or a local path) into a view as it is; while it loads, and when
 * there is none or it can't be had, the view shows the placeholder.
 */
public class GlideUtils {

    public static void load(Context context, ImageView view, String url) {
        load(context, view, url, R.mipmap.ic_placeholder);
    }

    public static void load(Context context, ImageView view, String url, @DrawableRes int placeholder) {
        // The same drawable is the placeholder and the error image, so a failed load looks like
        // one still loading; the request follows the lifecycle of the given context.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }
}
