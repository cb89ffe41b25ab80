/*
 * Lists invoice entries, each with a check image, time, origin, destination and formatted amount.
 * Tapping a row toggles its checked state in the adapter's data. It then posts an InvoiceEvent
 * carrying the whole list, so a subscriber can work out the current selection from every item.
 */
package com.drametor.mucktransportapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.InvoiceBean;
import com.drametor.mucktransportapp.bean.InvoiceEvent;
import com.drametor.mucktransportapp.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class InvoiceAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {

    public InvoiceAdapter() {
        super(R.layout.adapter_invoice);
    }

    /**
     * This public field has accessors but is not read anywhere in this adapter.
     */
    public boolean isAll = false;

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {
        ImageView cb_invoice = helper.getView(R.id.cb_invoice);
        helper.setText(R.id.tv_invoice_time, item.getPublish_time());
        helper.setText(R.id.tv_invoice_factory, item.getOutset_title());
        helper.setText(R.id.tv_invoice_absorptive, item.getPurpose_title());
        helper.setText(R.id.tv_invoice_money, UIUtils.getMoneys(item.getMoney()));
        cb_invoice.setImageResource(item.isCheck() ? R.mipmap.cb_big_choose : R.mipmap.cb_big_unchoose);
        helper.itemView.setOnClickListener(v -> {
            item.setCheck(!item.isCheck());
            // The toggled bean is written back at the holder's current layout position, so the
            // list sent in the event reflects the change.
            getData().set(helper.getLayoutPosition(), item);
            EventBus.getDefault().post(new InvoiceEvent(getData()));
        });
    }
}
