/*
 * Shows a list of image URLs or paths, each loaded with Glide into a ShapeImageView. Once an image
 * is ready, the view is resized to the full screen width, with the height scaled to keep the
 * image's aspect ratio.
 */
package com.drametor.mucktransportapp.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class ImagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImagAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ShapeImageView ivImage = helper.getView(R.id.iv_image);
        // Each image is loaded with Glide, which cancels any earlier request on the same view, so
        // a recycled row does not show the wrong picture.
        Glide.with(mContext).load(item)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide run its normal failure handling, such as an
                        // error drawable if one is configured.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        linearParams.width = ScreenUtils.getScreenWidth();
                        // The height is scaled from the drawable's own proportions, multiplying
                        // before dividing to keep integer precision. Example: a 1080×720 drawable
                        // on a 1440-pixel-wide screen gives 1440*720/1080 = 960.
                        linearParams.height = linearParams.width * drawable.getMinimumHeight() / drawable.getMinimumWidth();
                        ivImage.setLayoutParams(linearParams);
                        // Returning false means the listener only adjusts the layout, and Glide
                        // still places the drawable into the view.
                        return false;
                    }
                }).into(ivImage);

    }
}
