/*
 * Shows cargo listings from FindGoodsBean. Each row carries the route, cargo name, haul distance,
 * vehicle requirement, loading window and unit price. It also shows how far the pickup point is
 * from the device's current location. Task type 1 rows show only the origin title and get their
 * own background colour. Other task types show "origin→destination". The select flag switches tap
 * behaviour: in select mode a tap posts the listing id on EventBus instead of opening the detail
 * screen. Users who are not logged in are sent to LoginActivity either way.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.event.FindGoodsEvent;
import com.drametor.mucktransportapp.event.MoneyType;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.drametor.mucktransportapp.utils.AMapUtils;
import com.drametor.mucktransportapp.utils.LngLat;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class FindGoodsAdapter extends BaseQuickAdapter<FindGoodsBean, BaseViewHolder> {

    public FindGoodsAdapter() {
        super(R.layout.adapter_find_goods);
    }

    /**
     * When this is true, a tap posts a FindGoodsEvent carrying the item id instead of navigating.
     * The flag is read at click time.
     */
    public boolean select = false;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindGoodsBean item) {
        helper.setText(R.id.tv_start_addr, item.getTask_type() == 1 ? item.getOutset_title() :
                item.getOutset_title() + "→" + item.getPurpose_title());
        helper.setText(R.id.tv_publish_time, item.getPublish_time());
        helper.setText(R.id.tv_goods_name, "货物名称：" + item.getGoods_name());
        // An empty distance string leaves the line blank instead of showing the label with no
        // value.
        helper.setText(R.id.tv_goods_distance, TextUtils.isEmpty(item.getDistance())?
                "":"运距：" + item.getDistance() + "km");
        helper.setText(R.id.tv_goods_msg, "车辆要求：" + item.getCar_claim());
        // Slashes in the vehicle requirement are turned into full-width commas for display. For
        // example, "A/B" is shown as "A，B".
        if(item.getCar_claim().indexOf("/") == -1){
            helper.setText(R.id.tv_goods_msg, "车辆要求：" + item.getCar_claim());
        }else{
            helper.setText(R.id.tv_goods_msg, "车辆要求：" + item.getCar_claim().replace("/","，"));
        }
        helper.setText(R.id.tv_loading_time, "发货时间：" + TimeUtils.getMMDDHHMM(item.getStart_time()) + "~" + TimeUtils.getMMDDHHMM(item.getEnd_time()));
        // This is the straight-line distance from the last stored device position to the pickup
        // coordinates. LngLat takes longitude first. The stored position is kept as strings and
        // parsed with Double.valueOf, so both must be numeric or this throws
        // NumberFormatException.
        helper.setText(R.id.tv_loading_distance, String.format("约%s装货",
                UIUtils.getDistances(AMapUtils.calculateLineDistance(new LngLat(Double.valueOf(LocationManeger.getLng()),
                        Double.valueOf(LocationManeger.getLat())),new LngLat(item.getOutset_longitude(),item.getOutset_latitude())) + "")));
        // The label combines a task-type word with the MoneyType text for the item's money type,
        // then ends with a colon.
        helper.setText(R.id.tv_goods_lable, (item.getTask_type() == 1? "出场" : "连场") +  MoneyType.typeStr(item.getMoney_type()) + ":");

        helper.setText(R.id.tv_goods_price, UIUtils.getMoneys(item.getUnit_price()) + "元/" + item.getUnit_name());
        helper.setText(R.id.tv_car_number, item.getIng_car_number());
        helper.setText(R.id.tv_all_number, "/" + item.getCar_number());
        // The colour is set explicitly in both branches, so a recycled row never keeps the other
        // task type's tint.
        helper.setBackgroundColor(R.id.ll_bg,
                ContextCompat.getColor(mContext, item.getTask_type() == 1
                        ? R.color.c_FFFDF4 : R.color.c_ffffff));
        helper.itemView.setOnClickListener(v -> {
            // The login check happens at tap time, so a user who logs in later can use rows that
            // were bound earlier.
            if (AuthManager.isLogin()) {
                if(isSelect()){
                    EventBus.getDefault().post(new FindGoodsEvent(item.getId()));
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                }
            } else {
                UIUtils.jumpToPage(LoginActivity.class);
            }
        });
    }
}
