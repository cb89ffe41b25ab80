/*
 * Binds each used-car post: cover picture, title, mileage with area, price and publish time. A tap
 * opens CarDriveInfoActivity with the whole post under "extra" and the me flag under "type".
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.mvp.ui.activity.CarDriveInfoActivity;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;

import java.util.List;

/**
 * Used-car posts; a tap opens the post, as its owner when me is set (delete instead of call).
 */
public class UsedCarAdapter extends BaseQuickAdapter<UsedCarBean, BaseViewHolder> {
    public UsedCarAdapter() {
        super(R.layout.adapter_used_car);
    }

    /**
     * This flag is read when a row is tapped, so it only has to be set before the tap; true marks
     * the list as the user's own posts.
     */
    private boolean me = false;

    public void setMe(boolean me) {
        this.me = me;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        // img is a comma-joined list; the first picture is the cover.
        List<String> img = UIUtils.getListStringSplitValue(item.getImg());
        // An empty picture list passes null to GlideUtils instead of indexing into the empty list.
        GlideUtils.load(mContext, helper.getView(R.id.iv_used_car_img), img.isEmpty() ? null : img.get(0));
        helper.setText(R.id.tv_used_car_title, item.getTitle());
        // Mileage is shown with 万公里 and price with 万; for example, mileage 3.5 shows as "3.5万公里".
        helper.setText(R.id.tv_used_car_info, item.getMileage() + "万公里 " + item.getAreas());
        helper.setText(R.id.tv_used_car_price, "￥" + item.getPrice() + "万");
        helper.setText(R.id.tv_used_car_time, TimeUtils.getMMDDHHMM(item.getPublish_time()));
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", item);
            bundle.putBoolean("type", me);
            UIUtils.jumpToPage(CarDriveInfoActivity.class, bundle);
        });
    }
}
