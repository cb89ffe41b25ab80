/*
 * Binds each order to a list row, filling in the order number, status text, vehicle title, a site
 * line, the accept time and the price. It then picks which of six action buttons show, and what
 * they say, from the adapter-wide type and from the order's status, order type, stage and task
 * data. Every button click passes that button's current label to the OrderCallBack, so the text
 * set here is what the listener must match on. Tapping the row itself opens OrderInfoActivity with
 * the order id, type and status. Set the type and the callback before rows bind; setStatus forces
 * a rebind.
 */
package com.drametor.mucktransportapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.config.OrderStatus;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrderInfoActivity;
import com.drametor.mucktransportapp.service.LocationService;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;

/**
 * Single-layout adapter over adapter_order. All row state comes from the bound OrderBean plus the
 * two int fields below, so a recycled row is fully rewritten on each bind only where a branch sets
 * it.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {


    /**
     * Chooses the branch in convert (0, 1 or 2). It is also passed to OrderStatus.getStatus for
     * the status text, to the callback, and to the detail page. Any other value leaves the site
     * line and buttons as the recycled row last had them.
     */
    private int type;

    /**
     * Stored by setStatus, which also calls notifyDataSetChanged so that every visible row
     * rebinds.
     */
    private int status;

    public OrderAdapter() {
        super(R.layout.adapter_order);
    }

    public int getType() {
        return type;
    }

    /**
     * No refresh is triggered here, so a new type only shows on rows bound afterwards; call this
     * before setting data or refresh afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean bean) {
        // The status text depends on both the order's status code and the adapter type, so the
        // same code can read differently in each type.
        helper.setText(R.id.tv_order_no, String.format("订单号 %s", bean.getOrder_number()));
        helper.setText(R.id.tv_order_status, OrderStatus.getStatus(bean.getStatus(),type));
        // Plain concatenation with a space only after the car number. For example, length 12,
        // volume 20 and unit 方 give "… 12米20方" followed directly by the type name.
        helper.setText(R.id.tv_order_title, bean.getCar_number() + " " + bean.getCar_long() + "米" + bean.getVolume() + bean.getUnit_name() + bean.getType_name());
        // Site line: type 2 shows the destination, type 0 the departure, and type 1 follows
        // order_stage (0 gives departure, anything else destination). All branches show the same
        // apply_time.
        if (type == 2){
            helper.setText(R.id.tv_order_address, String.format("目的场地：%s", bean.getPurpose_title()));
            helper.setText(R.id.tv_order_time, String.format("接单时间：%s", TimeUtils.getYYMMDDHHMM(bean.getApply_time())));
        }else  if (type == 0){
            helper.setText(R.id.tv_order_address, String.format("出发场地：%s", bean.getOutset_title()));
            helper.setText(R.id.tv_order_time, String.format("接单时间：%s", TimeUtils.getYYMMDDHHMM(bean.getApply_time())));
        }else  if (type == 1){
            if (bean.getOrder_stage() == 0){
                helper.setText(R.id.tv_order_address, String.format("出发场地：%s", bean.getOutset_title()));
                helper.setText(R.id.tv_order_time, String.format("接单时间：%s", TimeUtils.getYYMMDDHHMM(bean.getApply_time())));
            }else{
                helper.setText(R.id.tv_order_address, String.format("目的场地：%s", bean.getPurpose_title()));
                helper.setText(R.id.tv_order_time, String.format("接单时间：%s", TimeUtils.getYYMMDDHHMM(bean.getApply_time())));
            }
        }
        helper.setText(R.id.tv_order_price, UIUtils.getMoney(bean.getMoney()));
        // Each status branch below sets the visibility of all six buttons explicitly, because a
        // recycled row would otherwise keep buttons shown for a previous order.
        TextView textView0 = helper.getView(R.id.btn_order_0);
        TextView textView1 = helper.getView(R.id.btn_order_1);
        TextView textView2 = helper.getView(R.id.btn_order_2);
        TextView textView3 = helper.getView(R.id.btn_order_3);
        TextView textView4 = helper.getView(R.id.btn_order_4);
        TextView textView5 = helper.getView(R.id.btn_order_5);
        if (type == 0){
            if (bean.getStatus() == OrderStatus.ARRIVE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                textView2.setText("联系司机");
                textView3.setText("撤单");
            }else if(bean.getStatus() == OrderStatus.DELIVER){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.VISIBLE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                textView1.setText("确认发货");
                textView3.setText("撤单");
            }else if(bean.getStatus() == OrderStatus.TAKE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.VISIBLE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                // For order_type 0, a non-empty consumptive_task_id with money type "payment"
                // gives the 待确认 label instead of 收货确认. This expects getConsumptive_task() to be
                // non-null whenever the id is non-empty.
                if (bean.getOrder_type() == 0){
                    if(!TextUtils.isEmpty(bean.getConsumptive_task_id()) && bean.getConsumptive_task().getMoney_type().equals("payment")){
                        textView1.setText("待确认");
                    }else{
                        textView1.setText("收货确认");
                    }
                }else{
                    textView1.setText("收货确认");
                }
                textView3.setText("联系司机");
            }else if(bean.getStatus() == OrderStatus.COMPLETE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                textView4.setText("删除订单");
            }else if(bean.getStatus() == OrderStatus.CANCLE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
            }
        }else if (type == 1){
            // Type 1 arrival shows four buttons. textView2's label comes from setSend, so it names
            // the sender or receiver depending on the order.
            if (bean.getStatus() == OrderStatus.ARRIVE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.VISIBLE);
                textView1.setText("确认到达");
                textView5.setText("导航");
                setSend(textView2, bean);
                textView3.setText("撤单");
            }else if(bean.getStatus() == OrderStatus.DELIVER){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                setSend(textView2, bean);
                textView3.setText("撤单");
            }else if(bean.getStatus() == OrderStatus.TAKE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.VISIBLE);
                textView1.setText("确认送达");
                textView5.setText("导航");
                setSend(textView2, bean);
                // 启动定位服务
                Intent intentService = new Intent(mContext, LocationService.class);
                mContext.startService(intentService);
            }else if(bean.getStatus() == OrderStatus.COMPLETE){
                // Shows the 再来一单 button only while the linked task's end time is still in the
                // future. The consumptive task is checked before the goods-side task, and with
                // neither it stays hidden. For example, an end time parsed to 1000 ms earlier than
                // now hides it.
                if (bean.getConsumptive_task()!= null){
                    long time = TimeUtils.getYYMMDDHHMMSSLByString(bean.getConsumptive_task().getEnd_time());
                    if (time<System.currentTimeMillis()){
                        textView0.setVisibility(View.GONE);
                    }else{
                        textView0.setVisibility(View.VISIBLE);
                    }
                }else if (bean.getGoods_side_task() != null){
                    long time = TimeUtils.getYYMMDDHHMMSSLByString(bean.getGoods_side_task().getEnd_time());
                    if (time<System.currentTimeMillis()){
                        textView0.setVisibility(View.GONE);
                    }else{
                        textView0.setVisibility(View.VISIBLE);
                    }
                }else{
                    textView0.setVisibility(View.GONE);
                }
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                textView0.setText("再来一单");
                textView5.setText("结束订单");
                textView4.setText("删除订单");
            }else if(bean.getStatus() == OrderStatus.CANCLE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
            }
        }else if (type == 2){
            // Type 2 has no ARRIVE or DELIVER branch, so rows with those statuses keep the
            // recycled row's buttons.
            if(bean.getStatus() == OrderStatus.TAKE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                if (bean.getOrder_type() == 0){
                    // A "processingFee" consumptive task hides textView1 even though it was just
                    // made visible, "payment" relabels it to 确认收货, and everything else gets 确认卸货.
                    // As above, the task object must exist when its id is non-empty.
                    if(!TextUtils.isEmpty(bean.getConsumptive_task_id()) && bean.getConsumptive_task().getMoney_type().equals("processingFee")){
                        textView1.setVisibility(View.GONE);
                    }else  if(!TextUtils.isEmpty(bean.getConsumptive_task_id()) && bean.getConsumptive_task().getMoney_type().equals("payment")){
                        textView1.setText("确认收货");
                    }else{
                        textView1.setText("确认卸货");
                    }
                }else{
                    textView1.setText("确认卸货");
                }
                textView2.setText("撤单");
            }else if(bean.getStatus() == OrderStatus.COMPLETE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                textView4.setText("删除订单");
            }else if(bean.getStatus() == OrderStatus.CANCLE){
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                textView4.setText("删除订单");
            }
        }

        // The callback gets the label text rather than an action code, so changing any label
        // string here or in setSend means changing the matching check in the listener.
        // orderCallBack must be set before the first click.
        textView0.setOnClickListener(v -> {
            orderCallBack.onState(type, bean, textView0.getText().toString());
        });
        textView1.setOnClickListener(v -> {
            orderCallBack.onState(type, bean, textView1.getText().toString());
        });
        textView2.setOnClickListener(v -> {
            orderCallBack.onState(type, bean, textView2.getText().toString());
        });
        textView3.setOnClickListener(v -> {
            orderCallBack.onState(type, bean, textView3.getText().toString());
        });
        textView4.setOnClickListener(v -> {
            orderCallBack.onState(type, bean, textView4.getText().toString());
        });
        textView5.setOnClickListener(v -> {
            orderCallBack.onState(type, bean, textView5.getText().toString());
        });
        // The id is sent as a string and the status is the order's own, not the adapter's status
        // field.
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId() + "");
            bundle.putInt("type", type);
            bundle.putInt("status", bean.getStatus());
            UIUtils.jumpToPage(OrderInfoActivity.class, bundle);
        });
    }

    /**
     * Writes the contact button's label. For order_type 0 only the status matters, and both stage
     * branches give the same result: TAKE yields 收货人 and every other status, including the
     * fallback, yields 发货人.
     */
    public void setSend(TextView textView, OrderBean bean) {
        if (bean.getOrder_type() == 0) {
            if (bean.getOrder_stage() == 0) {
                if (bean.getStatus() == OrderStatus.ARRIVE) {
                    textView.setText("发货人");
                } else if (bean.getStatus() == OrderStatus.TAKE) {
                    textView.setText("收货人");
                } else if (bean.getStatus() == OrderStatus.DELIVER) {
                    textView.setText("发货人");
                } else {
                    textView.setText("发货人");
                }
            } else {
                if (bean.getStatus() == OrderStatus.ARRIVE) {
                    textView.setText("发货人");
                } else if (bean.getStatus() == OrderStatus.TAKE) {
                    textView.setText("收货人");
                } else if (bean.getStatus() == OrderStatus.DELIVER) {
                    textView.setText("发货人");
                } else {
                    textView.setText("发货人");

                }
            }
        } else {
            if (bean.getOrder_stage() == 0) {
                //0为发货人，1为收货人
                textView.setText("发货人");
            } else {
                textView.setText("收货人");
            }
        }
    }

    /**
     * state is the clicked button's visible text; type is the adapter type at bind time.
     */
    public interface OrderCallBack {
        void onState(int type,OrderBean bean, String state);
    }

    /**
     * Null until setOrderCallBack is called; the click lambdas read it at click time, so replacing
     * it later takes effect without a rebind.
     */
    public OrderCallBack orderCallBack;

    public OrderCallBack getOrderCallBack() {
        return orderCallBack;
    }

    public void setOrderCallBack(OrderCallBack orderCallBack) {
        this.orderCallBack = orderCallBack;
    }
}
