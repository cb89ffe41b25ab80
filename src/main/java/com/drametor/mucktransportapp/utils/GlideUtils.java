package com.drametor.mucktransportapp.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drametor.mucktransportapp.constants.AppConstants;

import java.io.File;

/**
 * Loads an image into a view. Full URLs and local paths load as given; an image key (what an
 * upload answers) loads from the image host, or from the upload stand-in's copy when it holds it.
 */
public class GlideUtils {

    public static void load(Context context, ImageView view, String url) {
        load(context, view, url, 0);
    }

    public static void load(Context context, ImageView view, String url, @DrawableRes int placeholder) {
        Glide.with(context).load(source(context, url))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    private static Object source(Context context, String url) {
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("/")) {
            return url;
        }
        File local = new File(OssUtils.dir(context), url);
        return local.exists() ? local : AppConstants.IMAGE_URL + url;
    }
}
