/*
 * Shows each amount string with 元 appended, so "100" is shown as "100元"; the rows have no click
 * handling.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;

/**
 * Recharge amounts, in yuan.
 */
public class OilMoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OilMoneyAdapter() {
        super(R.layout.adapter_oil_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_oil_money, item + "元");
    }
}
