/*
 * Shows a consumption site's published demand tasks in the shared R.layout.adapter_orders row.
 * Type 2 fills in the fee kind, site name, goods list and publish time, and every button handler
 * acts only when type is 2. isHistory chooses between two button sets. History rows offer only
 * reposting, which opens PostNeedActivity prefilled with the task. Live rows show the goods-yard
 * and driver application counts, which open GoodsAgreeActivity and ConAgreeActivity. They also
 * show a take-down button that posts the task on EventBus.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.mvp.ui.activity.GoodsAgreeActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostNeedActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.ConAgreeActivity;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class ConOrderAdapter extends BaseQuickAdapter<AbsorptiveTaskBean, BaseViewHolder> {
    public ConOrderAdapter() {
        super(R.layout.adapter_orders);
    }

    /**
     * Read at bind time, so set it before data arrives or rebind the list afterwards.
     */
    private boolean isHistory = false;

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // Setting status forces every visible row to rebind.
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AbsorptiveTaskBean item) {
        if (type == 2) {

            // Maps "payment" to goods payment, "processingFee" to disposal fee and "freight" to
            // freight. Any other value leaves the label as it was.
            if (item.getMoney_type().equals("payment")) {
                helper.setText(R.id.tv_order_no, "货款");

            } else if (item.getMoney_type().equals("processingFee")) {
                helper.setText(R.id.tv_order_no, "消纳费");

            } else if (item.getMoney_type().equals("freight")) {
                helper.setText(R.id.tv_order_no, "运费");

            }
            helper.setText(R.id.tv_order_status, "发布中");
            helper.setText(R.id.tv_order_title, item.getConsumptiveSite().getSite_name());
            StringBuffer buffer = new StringBuffer();
            // Each goods entry adds "name¥price/unit " with a trailing space, for example "土¥30/方
            // ".
            for (GoodsListBean bean : item.getGoods_list().getGoodsList()) {
                buffer.append(bean.getGoodsName() + "¥" + bean.getPrice() + "/" + bean.getUnit() + " ");
            }
            helper.setText(R.id.tv_order_address, String.format("货物类型：%s", buffer.toString()));
            helper.setText(R.id.tv_order_time, String.format("发布时间：%s", TimeUtils.getYYMMDDHHMM(item
                    .getPublish_time())));
            helper.setVisible(R.id.tv_order_price, false);
        }

        TextView btnOrder0 = helper.getView(R.id.btn_order_0);
        TextView btnOrder1 = helper.getView(R.id.btn_order_1);
        TextView btnOrder2 = helper.getView(R.id.btn_order_2);
        TextView btnOrder3 = helper.getView(R.id.btn_order_3);
        TextView btnOrder4 = helper.getView(R.id.btn_order_4);
        TextView btnOrder5 = helper.getView(R.id.btn_order_5);
        // History rows hide the status label and keep only button 1, relabelled to post the task
        // again.
        if (isHistory) {
            btnOrder0.setVisibility(View.GONE);
            btnOrder1.setVisibility(View.VISIBLE);
            btnOrder2.setVisibility(View.GONE);
            btnOrder3.setVisibility(View.GONE);
            btnOrder4.setVisibility(View.GONE);
            btnOrder5.setVisibility(View.GONE);
            btnOrder1.setText("再发一单");
            helper.setVisible(R.id.tv_order_status,false);
        } else {
            btnOrder0.setVisibility(View.GONE);
            btnOrder1.setVisibility(View.VISIBLE);
            // The counts arrive as strings and are parsed as integers. Take-down is offered only
            // when neither count is above zero: goods "0" and drivers "2" hide it, while "0" and
            // "0" show it.
            if (Integer.valueOf(item.getGoods_number()) > 0 || Integer.valueOf(item.getCar_number()) > 0)
                btnOrder2.setVisibility(View.GONE);
            else
                btnOrder2.setVisibility(View.VISIBLE);
            btnOrder3.setVisibility(View.GONE);
            btnOrder4.setVisibility(View.GONE);
            btnOrder5.setVisibility(View.VISIBLE);
            // The button labels carry the raw counts, for example 货场名单(3) and 司机名单(5).
            btnOrder1.setText(String.format("货场名单(%s)", item.getGoods_number()));
            btnOrder2.setText("下架");
            btnOrder5.setText(String.format("司机名单(%s)", item.getCar_number()));
            helper.setVisible(R.id.tv_order_status,true);
        }
        // Button 1 serves both modes: in history it reposts through PostNeedActivity, and
        // otherwise it opens the goods-yard applicant list.
        btnOrder1.setOnClickListener(v -> {
            if (type == 2) {
                if (isHistory) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra", item);
                    UIUtils.jumpToPage(PostNeedActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra", item);
                    UIUtils.jumpToPage(GoodsAgreeActivity.class, bundle);
                }

            }
        });
        btnOrder2.setOnClickListener(v -> {
            if (type == 2) {
                // The task bean itself is the event, so subscribers recognise it by its
                // AbsorptiveTaskBean type.
                EventBus.getDefault().post(item);

            }
        });
        btnOrder5.setOnClickListener(v -> {
            if (type == 2) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", item);
                // The driver applicant screen receives the task under "extra", the same key the
                // other two screens use.
                UIUtils.jumpToPage(ConAgreeActivity.class, bundle);
            }
        });

    }
}
