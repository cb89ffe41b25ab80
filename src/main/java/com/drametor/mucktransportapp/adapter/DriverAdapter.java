/*
 * Binds each CarBean to an item_driver row, loading the cover image through GlideUtils and showing
 * the staff name plus one summary line of car details.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class DriverAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {

    public DriverAdapter() {
        super(R.layout.item_driver);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        ShapeImageView iv_employ_head = helper.getView(R.id.iv_employ_head);
        GlideUtils.load(mContext,iv_employ_head,item.getCover_img());
        helper.setText(R.id.tv_employ_name,item.getDriver_user_staff_name());
        // The summary joins plate number, length, volume and type name into one string; fields
        // come straight from the bean, so a null field appears as the text "null".
        helper.setText(R.id.tv_employ_request,item.getCar_number()+" "+item.getCar_long()+"米"+item.getVolume()+"方"+item.getType_name());
    }
}
