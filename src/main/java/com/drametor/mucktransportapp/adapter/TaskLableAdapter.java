/*
 * Formats each goods entry as a label and colours every label by one adapter-wide red flag.
 */
package com.drametor.mucktransportapp.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.GoodsListBean;

/**
 * The goods of a task as "name ¥price/unit" labels; red marks a price the car side pays.
 */
public class TaskLableAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    public TaskLableAdapter() {
        super(R.layout.adapter_task_lable);
    }

    private boolean red = false;

    /**
     * The setter redraws all labels itself; for example, name A, price 20 and unit t show "A
     * ¥20/t" in red when the flag is true and in dark grey otherwise.
     */
    public void setRed(boolean red) {
        this.red = red;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        helper.setText(R.id.tv_task_lable_name, item.getGoodsName() + " ¥" + item.getPrice() + "/" + item.getUnit());
        helper.setTextColor(R.id.tv_task_lable_name, red ? Color.parseColor("#F11718") : Color.parseColor("#333333"));
    }
}
