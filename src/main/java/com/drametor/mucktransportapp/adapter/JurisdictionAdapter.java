/*
 * Shows permission entries as checkable rows. A tap flips the entry's check flag in its bean, then
 * the whole list is rebound so the checkbox shows the new state.
 */
package com.drametor.mucktransportapp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.PermissionItemBean;

public class JurisdictionAdapter extends BaseQuickAdapter<PermissionItemBean, BaseViewHolder> {

    public JurisdictionAdapter() {
        super(R.layout.adapter_jurisdiction);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PermissionItemBean item) {
        helper.setText(R.id.cb_jurisdiction, item.getDescription());
        helper.setChecked(R.id.cb_jurisdiction,item.isCheck());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheck(!item.isCheck());
                // The check state lives only in the bean, so the rows must rebind before the
                // checkbox reflects the toggle.
                notifyDataSetChanged();
            }
        });
    }
}
