/*
 * Clips an ImageView to a rounded rectangle through its outline on Lollipop and later; older
 * devices show square corners.
 */
package com.drametor.mucktransportapp.widget;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * An image with rounded corners (4dp).
 */
public class ShapeImageView extends ImageView {

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int radius = SizeUtils.dp2px(4);
            // The outline is computed from the current size each time it is requested, so it
            // follows resizes.
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            // Clipping to the outline is what rounds the drawn image; the outline alone would only
            // shape shadows.
            setClipToOutline(true);
        }
        // FIT_CENTER is ImageView's default, so a view without a scaleType attribute gets
        // CENTER_CROP and fills the rounded frame. Other explicit types are kept, but an explicit
        // FIT_CENTER is replaced too.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }
}
