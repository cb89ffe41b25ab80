/*
 * Binds each MessageBean's title, its publish time formatted by TimeUtils.getMMDDHHMM, and its
 * content. A tap on the row opens MessageInfoActivity.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.MessageBean;
import com.drametor.mucktransportapp.mvp.ui.activity.MessageInfoActivity;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;

/**
 * System messages; a tap opens the whole message.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.adapter_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_time, TimeUtils.getMMDDHHMM(item.getPublish_time()));
        helper.setText(R.id.tv_message_content, item.getContent());
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The whole bean travels under the key "extra", not an id, so MessageBean has to stay
            // Parcelable.
            bundle.putParcelable("extra", item);
            UIUtils.jumpToPage(MessageInfoActivity.class, bundle);
        });
    }
}
