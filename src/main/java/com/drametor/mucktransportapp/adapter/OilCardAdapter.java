/*
 * Shows each fuel card's account and turns its two buttons into EventBus posts. The adapter
 * changes nothing itself, so the subscribing screen reads the OilEvent type (0 recharge, 1 delete)
 * to act on the card.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.OilBean;
import com.drametor.mucktransportapp.event.OilEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Fuel cards. Recharge posts OilEvent type 0, delete type 1, each with the card.
 */
public class OilCardAdapter extends BaseQuickAdapter<OilBean, BaseViewHolder> {
    public OilCardAdapter() {
        super(R.layout.adapter_oil_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilBean item) {
        helper.setText(R.id.tv_oil_card_account, item.getAccount());
        helper.setOnClickListener(R.id.tv_oil_card_recharge, v -> EventBus.getDefault().post(new OilEvent(0, item)));
        helper.setOnClickListener(R.id.tv_oil_card_delete, v -> EventBus.getDefault().post(new OilEvent(1, item)));
    }
}
