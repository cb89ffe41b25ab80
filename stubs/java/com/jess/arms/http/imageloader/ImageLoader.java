// Stand-in for the MVP framework com.jess.arms (not served by any registry): loads images through Glide.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    /**
     * Loads the URL straight into the view through Glide, unlike the library's ImageLoader, which
     * works through a configured loading strategy and an image config object.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
