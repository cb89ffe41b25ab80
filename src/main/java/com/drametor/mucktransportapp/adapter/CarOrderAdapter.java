/*
 * Shows a carrier's order applications in the shared R.layout.adapter_orders row, which holds six
 * action buttons. Only type 1 gets content here. Such a row shows a pending-agreement status, the
 * order's source (goods side or consumption site), the goods and the publish time. It exposes two
 * buttons: one cancels the application and the other contacts the publisher. Cancelling posts the
 * CarOrderBean itself on EventBus for a subscriber to act on. Contacting opens a ConfirmDialog
 * with the publisher's phone number and dials it when the user confirms.
 */
package com.drametor.mucktransportapp.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public class CarOrderAdapter extends BaseQuickAdapter<CarOrderBean, BaseViewHolder> {
    public CarOrderAdapter() {
        super(R.layout.adapter_orders);
    }

    /**
     * Rows are bound from this value, but setting it does not rebind them, so set it before data
     * is shown.
     */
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
    protected void convert(BaseViewHolder helper, CarOrderBean item) {
        if (type == 1) {

            helper.setText(R.id.tv_order_status, "待同意");
            // Stage 0 takes the title and goods name from the goods-side task. Any other stage
            // uses the site name and lists every goods entry of the consumptive task.
            if (item.getOrder_stage() == 0) {
                helper.setText(R.id.tv_order_no, "货方单");
                helper.setText(R.id.tv_order_title, item.getGoods_side_task().getOutset_title());
                helper.setText(R.id.tv_order_address, String.format("货物名称：%s", item
                        .getGoods_side_task().getGoods_name()));
            } else {
                helper.setText(R.id.tv_order_no, "消纳场方单");
                helper.setText(R.id.tv_order_title, item.getSite_name());
                StringBuffer buffer = new StringBuffer();
                for (GoodsListBean bean : item.getConsumptive_task().getGoods_list().getGoodsList()) {
                    // Each entry adds "name¥price/unit ", so two goods give for example "土¥30/方
                    // 石¥50/吨 ", with a trailing space.
                    buffer.append(bean.getGoodsName() + "¥" + bean.getPrice() + "/" + bean.getUnit() + " ");
                }
                helper.setText(R.id.tv_order_address, String.format("货物名称：%s", buffer.toString()));

            }
            helper.setText(R.id.tv_order_time, String.format("发布时间：%s", TimeUtils.getYYMMDDHHMM(item
                    .getPublish_time())));
            // The price label is hidden for this type of row.
            helper.setVisible(R.id.tv_order_price, false);
        }

        TextView btnOrder0 = helper.getView(R.id.btn_order_0);
        TextView btnOrder1 = helper.getView(R.id.btn_order_1);
        TextView btnOrder2 = helper.getView(R.id.btn_order_2);
        TextView btnOrder3 = helper.getView(R.id.btn_order_3);
        TextView btnOrder4 = helper.getView(R.id.btn_order_4);
        TextView btnOrder5 = helper.getView(R.id.btn_order_5);

        // Type 1 keeps only buttons 2 and 3 visible and relabels them for this list.
        if (type == 1) {
            btnOrder0.setVisibility(View.GONE);
            btnOrder1.setVisibility(View.GONE);
            btnOrder2.setVisibility(View.VISIBLE);
            btnOrder3.setVisibility(View.VISIBLE);
            btnOrder4.setVisibility(View.GONE);
            btnOrder5.setVisibility(View.GONE);
            btnOrder2.setText("取消申请");
            btnOrder3.setText("联系发布者");
        }

        //取消申请
        btnOrder2.setOnClickListener(v -> {
            // The bean itself is the event, so subscribers recognise it by its CarOrderBean type.
            EventBus.getDefault().post(item);

        });
        //联系发布者
        btnOrder3.setOnClickListener(v -> ConfirmDialog.showDialog((Activity) mContext, "联系发布者",
                item.getCreate_staff_phone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // The call is placed only if CALL_PHONE is granted. Otherwise confirming
                        // asks for it.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        // The call is placed only if permission is already held. After the
                        // permission request the method returns, so the user must confirm again to
                        // dial.
                        PhoneUtils.call(item.getCreate_staff_phone());
                    }
                }));


    }
}
