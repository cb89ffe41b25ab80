/*
 * Shows the user's cars in swipeable rows that carry a delete menu. Three adapter-wide flags steer
 * binding and clicks. recover closes any open swipe menu on rebind, enable turns swiping on or
 * off, and select switches row taps between handing the car to OnOrderListener and broadcasting a
 * ClicksEvent on EventBus. The adapter never deletes anything itself: the delete button posts a
 * DelBankEvent with the car id for a subscriber to handle.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.event.ClicksEvent;
import com.drametor.mucktransportapp.event.DelBankEvent;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.greenrobot.eventbus.EventBus;

public class CarAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {
    public CarAdapter() {
        super(R.layout.adapter_car);
    }

    /**
     * recover and enable take effect only when rows are rebound, so callers must refresh the list
     * after changing them.
     */
    private boolean recover = false;
    private boolean enable = false;
    public boolean select = false;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isRecover() {
        return recover;
    }

    public void setRecover(boolean recover) {
        this.recover = recover;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe);
        if (recover) {
            swipeMenuLayout.smoothClose();
        }
        swipeMenuLayout.setSwipeEnable(enable);
        ShapeImageView ivHead = helper.getView(R.id.iv_car_head);
        GlideUtils.load(mContext, ivHead, item.getCover_img());
        helper.setText(R.id.tv_car_name, item.getCar_number());
        // Status 0 shows pending review. Status 1 is split by state: 0 shows waiting for orders
        // and 1 shows working. Any other status shows rejected.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_car_work_status, "待审核");
        } else if (item.getStatus() == 1) {
            if (item.getState() == 0) {
                helper.setText(R.id.tv_car_work_status, "待接单");
            } else if (item.getState() == 1) {
                helper.setText(R.id.tv_car_work_status, "工作中");
            }

        } else {
            helper.setText(R.id.tv_car_work_status, "拒绝");

        }
        // For length 6.5, volume 20 and capacity 30 this gives "6.5米,20方,30吨 ", then the type
        // name, two spaces and the driver name.
        helper.setText(R.id.tv_employ_phone, item.getCar_long() + "米," + item.getVolume() + "方," + item
                .getLoad_capacity() + "吨 " + item.getType_name() + "  " + item.getDriver_user_staff_name());
        helper.setOnClickListener(R.id.btn_delete, v -> {
            EventBus.getDefault().post(new DelBankEvent(item.getId()));
        });
        helper.setOnClickListener(R.id.rl_item, v -> {
            // In select mode onOrderListener is called without a null check, so it must be set
            // before select is turned on.
            if (isSelect()) {
                onOrderListener.orderBack(item);
            } else {
                EventBus.getDefault().post(new ClicksEvent(item));
            }

        });
    }

    OnOrderListener onOrderListener;

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }

    public interface OnOrderListener {
        void orderBack(CarBean bean);
    }
}
