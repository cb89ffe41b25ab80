/*
 * Shows bank cards with a masked number inside a SwipeMenuLayout. The row and its delete button
 * only post to EventBus: the BankBean itself for a pick, and DelBankEvent with the card id for
 * delete. Subscribers decide what happens next.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.event.DelBankEvent;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Bank cards with a swipe-to-delete menu. A tap posts the card (picked), delete posts its id.
 */
public class BankAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {
    public BankAdapter() {
        super(R.layout.adapter_bank);
    }

    /**
     * The flag stays set until setRecover(false), so while it is true every rebind closes the
     * menu, not just the next one.
     */
    private boolean recover = false;

    /**
     * With recover set, every rebind closes a menu left open.
     */
    public void setRecover(boolean recover) {
        this.recover = recover;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.bank_swipe);
        if (recover) {
            swipeMenuLayout.smoothClose();
        }
        helper.setText(R.id.tv_bank_name, item.getBank_name());
        // A null card number becomes empty, and a number of four or fewer characters is shown
        // whole after the mask.
        String card = item.getBank_card() == null ? "" : item.getBank_card();
        // Only the last four digits are shown: "6222021234567890" gives "**** **** **** 7890".
        helper.setText(R.id.tv_bank_card, "**** **** **** " + (card.length() > 4 ? card.substring(card.length() - 4) : card));
        helper.setOnClickListener(R.id.btn_bank_delete, v -> EventBus.getDefault().post(new DelBankEvent(item.getId())));
        helper.setOnClickListener(R.id.bank_item, v -> EventBus.getDefault().post(item));
    }
}
