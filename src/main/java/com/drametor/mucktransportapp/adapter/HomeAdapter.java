/*
 * Binds each KnowBean's title and its image, loaded through GlideUtils, into an adapter_home row;
 * the adapter sets no click handling.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.KnowBean;
import com.drametor.mucktransportapp.utils.GlideUtils;

/**
 * News rows of the home page.
 */
public class HomeAdapter extends BaseQuickAdapter<KnowBean, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.adapter_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowBean item) {
        helper.setText(R.id.tv_home_title, item.getTitle());
        GlideUtils.load(mContext, helper.getView(R.id.iv_home_img), item.getImg());
    }
}
