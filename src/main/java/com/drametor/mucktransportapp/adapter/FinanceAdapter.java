/*
 * Shows FinanceEntity records as money rows with a description, a formatted time and a signed
 * amount. The entry's type picks both the sign and the colour. A row opens FinanceInfoActivity
 * only when the adapter is in order mode and the entry has a non-empty money type. Other taps are
 * ignored.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.mvp.ui.activity.FinanceInfoActivity;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.utils.ArmsUtils;

public class FinanceAdapter extends BaseQuickAdapter<FinanceEntity, BaseViewHolder> {

    public FinanceAdapter() {
        super(R.layout.adapter_finance);
    }

    /**
     * This public field and the setOrder accessor hold the same state. The click handler reads it
     * at tap time, so changing it takes effect without a rebind.
     */
    public boolean isOrder = false;

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceEntity item) {
        helper.setText(R.id.tv_name, item.getDescription());
        helper.setText(R.id.tv_time, TimeUtils.getYYMMDDHHMM(item.getPublish_time()));
        // Type 1 is shown as an outgoing amount with a minus sign and black text. Every other type
        // is shown with a plus sign in the c_ff8333 colour.
        helper.setText(R.id.tv_money, (item.getType() == 1 ? "-" : "+") + UIUtils.getMoneys(item.getMoney()));
        helper.setTextColor(R.id.tv_money, ArmsUtils.getColor(mContext,
                item.getType() == 1 ? R.color.black : R.color.c_ff8333));
        helper.itemView.setOnClickListener(v -> {
            // Both conditions are required; a row in order mode that has no money type stays
            // inert.
            if (isOrder && !TextUtils.isEmpty(item.getMeney_type())) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", item);
                UIUtils.jumpToPage(FinanceInfoActivity.class, bundle);
            }
        });

    }
}
