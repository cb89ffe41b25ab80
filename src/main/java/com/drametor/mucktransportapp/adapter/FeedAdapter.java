/*
 * Binds each FeedBean's content and its publish time, formatted by TimeUtils.getYYMMDDHHMM, into
 * an adapter_feed row; the rows have no click handling.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.FeedBean;
import com.drametor.mucktransportapp.utils.TimeUtils;

/**
 * Feedback the user has sent.
 */
public class FeedAdapter extends BaseQuickAdapter<FeedBean, BaseViewHolder> {
    public FeedAdapter() {
        super(R.layout.adapter_feed);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBean item) {
        helper.setText(R.id.tv_feed_content, item.getContent());
        helper.setText(R.id.tv_feed_time, TimeUtils.getYYMMDDHHMM(item.getPublish_time()));
    }
}
