/*
 * Renders the user's own published cargo orders, with the wording and action buttons driven by the
 * type, status and isHistory settings. Type 0 and type 1 each fill the header fields with their
 * own order label. Only type 0 with status 0 or 1 sets the six action buttons and wires
 * btn_order_1. History rows get a single repost button; live rows get a driver-list button and a
 * take-down button. Taps either open PostGoodsActivityActivity or AgreeActivity, or post the bean
 * on EventBus.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.AgreeActivity;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class GoodsOrderAdapter extends BaseQuickAdapter<FindGoodsBean, BaseViewHolder> {

    /**
     * This selects which header wording convert uses: 0 or 1. Other values leave the header fields
     * as the layout or a previous binding set them.
     */
    private int type;
    private int status;
    private boolean isHistory = false;

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This setter is the only one that triggers a rebind. Set type and history before it, or
     * before data is loaded, so that the rows pick them up.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public GoodsOrderAdapter() {
        super(R.layout.adapter_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindGoodsBean item) {
        if (type == 0) {
            // In this branch task type 0 is given one label and every other value the second
            // label. The title below tests for task type 1 instead.
            helper.setText(R.id.tv_order_no, item.getTask_type() == 0 ? "连场" : "出场");
            helper.setText(R.id.tv_order_status, "发布中");
            helper.setText(R.id.tv_order_title, item.getTask_type() == 1 ? item.getOutset_title() :
                    item.getOutset_title() + "→" + item.getPurpose_title());
            helper.setText(R.id.tv_order_address, String.format("货物名称：%s  %s",
                    item.getGoods_name(), UIUtils.getMoney(item.getUnit_price()) + "/" +
                            item.getUnit_name()));
            helper.setText(R.id.tv_order_time, String.format("发布时间：%s",
                    TimeUtils.getYYMMDDHHMM(item.getPublish_time())));
            helper.setVisible(R.id.tv_order_price, false);
        } else if (type == 1) {
            // The order stage is compared as a string. A value of "0" gets the first label, and
            // anything else gets the second label.
            helper.setText(R.id.tv_order_no, item.getOrder_stage().equals("0") ? "货方单" : "消纳场单");
            helper.setText(R.id.tv_order_status, "发布中");
            helper.setText(R.id.tv_order_title, item.getTask_type() == 1 ? item.getOutset_title() :
                    item.getOutset_title() + "→" + item.getPurpose_title());
            helper.setText(R.id.tv_order_address, String.format("货物名称：%s  %s",
                    item.getGoods_name(), UIUtils.getMoney(item.getUnit_price()) + "/" +
                            item.getUnit_name()));
            helper.setText(R.id.tv_order_time, String.format("发布时间：%s",
                    TimeUtils.getYYMMDDHHMM(item.getPublish_time())));
            helper.setVisible(R.id.tv_order_price, false);
        }

        TextView btn_order_0 = helper.getView(R.id.btn_order_0);
        TextView btn_order_1 = helper.getView(R.id.btn_order_1);
        TextView btn_order_2 = helper.getView(R.id.btn_order_2);
        TextView btn_order_3 = helper.getView(R.id.btn_order_3);
        TextView btn_order_4 = helper.getView(R.id.btn_order_4);
        TextView btn_order_5 = helper.getView(R.id.btn_order_5);

        // Button visibility is only set in this case. For other type and status combinations, the
        // buttons keep whatever the layout or the holder's previous binding left.
        if (type == 0 && (status == 0 || status == 1)) {
            if (isHistory) {
                btn_order_0.setVisibility(View.GONE);
                btn_order_1.setVisibility(View.VISIBLE);
                btn_order_2.setVisibility(View.GONE);
                btn_order_3.setVisibility(View.GONE);
                btn_order_4.setVisibility(View.GONE);
                btn_order_5.setVisibility(View.GONE);
                btn_order_1.setText("再发一单");
                helper.setVisible(R.id.tv_order_status,false);
            } else {
                btn_order_0.setVisibility(View.GONE);
                btn_order_1.setVisibility(View.VISIBLE);
                btn_order_2.setVisibility(View.VISIBLE);
                // Car count arrives as a string and must parse as an integer. When one or more
                // drivers are attached, the take-down button is hidden; with zero it stays shown.
                if(Integer.valueOf(item.getCar_count()) > 0){
                    btn_order_2.setVisibility(View.GONE);
                }else {
                    btn_order_2.setVisibility(View.VISIBLE);
                }
                btn_order_3.setVisibility(View.GONE);
                btn_order_4.setVisibility(View.GONE);
                btn_order_5.setVisibility(View.GONE);
                btn_order_1.setText(String.format("司机名单(%s)", item.getCar_count()));
                btn_order_2.setText("下架");
                helper.setVisible(R.id.tv_order_status,true);
            }
        }

        // Outside this case btn_order_1 gets no new listener, so a recycled holder can still carry
        // the listener from an earlier binding.
        if (type == 0 && (status == 0 || status == 1)) {
            btn_order_1.setOnClickListener(v -> {
                // History rows pass the bean under "contact" so the posting screen can prefill a
                // new order. Live rows pass it under "extra" to the driver-list screen.
                if (isHistory) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("contact", item);
                    UIUtils.jumpToPage(PostGoodsActivityActivity.class,bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra", item);
                    UIUtils.jumpToPage(AgreeActivity.class, bundle);

                }
            });
        }

        // The bean itself is the event, so subscribers must listen for FindGoodsBean to handle the
        // take-down.
        btn_order_2.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
        });
    }
}
