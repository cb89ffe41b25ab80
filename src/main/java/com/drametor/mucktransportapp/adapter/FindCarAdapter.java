/*
 * Shows nearby vehicles from CarBean data: cover image, driver name, plate, a formatted distance,
 * a size line and a freight price range. Tapping a row passes the whole bean as the Parcelable
 * "extra" to CarActivity, so the detail screen works from this copy rather than looking the car up
 * again by id.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.mvp.ui.activity.CarActivity;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class FindCarAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {

    public FindCarAdapter() {
        super(R.layout.adapter_find_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        ShapeImageView iv_find_car_logo = helper.getView(R.id.iv_find_car_logo);
        GlideUtils.load(mContext, iv_find_car_logo, item.getCover_img());
        helper.setText(R.id.tv_find_car_name, item.getDriver_user_staff_name());
        helper.setText(R.id.tv_find_car_no, item.getCar_number());
        helper.setText(R.id.tv_find_car_distance, UIUtils.getDistances(item.getDistance()));
        // Length, volume and load capacity are joined with commas, and the vehicle type name
        // follows after a space.
        helper.setText(R.id.tv_car_size, item.getCar_long() + "米," + item.getVolume() + "方," + item.getLoad_capacity() + "吨 " + item.getType_name());
        // The range is written as the start price, a tilde, then the end price, with no currency
        // formatting applied.
        helper.setText(R.id.tv_find_car_price, item.getFreight_price() + "~" + item.getFreight_price_end());
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", item);
            UIUtils.jumpToPage(CarActivity.class, bundle);
        });
    }
}
