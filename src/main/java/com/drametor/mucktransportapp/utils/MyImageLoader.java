/*
 * Lets the banner widget load each page through GlideUtils with the default placeholder.
 */
package com.drametor.mucktransportapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages: each path is an image URL or key.
 */
public class MyImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns any path object into text; a null path becomes "null", which fails
        // to load and shows the placeholder.
        GlideUtils.load(context, imageView, String.valueOf(path));
    }
}
