/*
 * Draws each goods entry as a chip coloured by the bean's own check flag. The adapter keeps no
 * selection, so the screen changes the beans' check state and refreshes to move the highlight.
 */
package com.drametor.mucktransportapp.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.GoodsListBean;

/**
 * The goods of a disposal task to choose from; the checked one is highlighted.
 */
public class TypeSelectAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    public TypeSelectAdapter() {
        super(R.layout.adapter_type_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        helper.setText(R.id.tv_type_select_name, item.getGoodsName());
        helper.setTextColor(R.id.tv_type_select_name, item.isCheck() ? Color.WHITE : Color.parseColor("#666666"));
        helper.setBackgroundColor(R.id.tv_type_select_name, item.isCheck() ? Color.parseColor("#FF8333") : Color.parseColor("#F0F0F0"));
    }
}
