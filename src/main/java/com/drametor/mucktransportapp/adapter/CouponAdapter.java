/*
 * Binds each Coupon to its row: amount after ¥, name, and the end time formatted by
 * TimeUtils.getYYMMDDHHMM after a fixed label. The rows have no click handling.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Coupon;
import com.drametor.mucktransportapp.utils.TimeUtils;

/**
 * Coupons: amount, name and the day they expire.
 */
public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    public CouponAdapter() {
        super(R.layout.adapter_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        helper.setText(R.id.tv_coupon_money, "¥" + item.getMoney());
        helper.setText(R.id.tv_coupon_name, item.getName());
        helper.setText(R.id.tv_coupon_time, "有效期至：" + TimeUtils.getYYMMDDHHMM(item.getEnd_time()));
    }
}
