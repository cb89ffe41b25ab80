/*
 * Binds disposal site beans into adapter_absorptive_park rows: picture via GlideUtils, name,
 * certification state, received amount and address. The constructor installs the row-tap handler
 * once, so a subclass that wants other tap behaviour replaces it after super runs, as
 * AbsorptivesParkAdapter does.
 */
package com.drametor.mucktransportapp.adapter;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsPrakActivity;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.UIUtils;

/**
 * Disposal site rows; a tap opens the site's page.
 */
public class AbsorptiveParkAdapter extends BaseQuickAdapter<ConsumtiveSiteBean, BaseViewHolder> {

    public AbsorptiveParkAdapter() {
        super(R.layout.adapter_absorptive_park);
        // The bean is looked up by position when the tap happens, so it is always the row shown at
        // that position, passed as a parcelable under the key "extra".
        setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", getItem(position));
            UIUtils.jumpToPage(AbsPrakActivity.class, bundle);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumtiveSiteBean item) {
        GlideUtils.load(mContext, helper.getView(R.id.iv_absorptive_park_img), item.getImg());
        helper.setText(R.id.tv_absorptive_park_name, item.getSite_name());
        // State 0 is a site not yet certified.
        helper.setText(R.id.tv_absorptive_park_state, item.getState() == 0 ? "未认证" : "已认证");
        // Any state other than 0 counts as certified, so this colour test must match the text test
        // above; red marks state 0.
        helper.setTextColor(R.id.tv_absorptive_park_state, Color.parseColor(item.getState() == 0 ? "#F11718" : "#19A15F"));
        helper.setText(R.id.tv_absorptive_park_receive, "接收：" + item.getReceive());
        helper.setText(R.id.tv_absorptive_park_address, item.getAddress());
    }
}
