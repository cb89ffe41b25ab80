/*
 * Shows each certificate name string as one tag in adapter_certificate; the rows have no click
 * handling.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;

/**
 * The certificates a task asks of a car, one tag each.
 */
public class CertificateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CertificateAdapter() {
        super(R.layout.adapter_certificate);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_certificate_name, item);
    }
}
