/*
 * Lists cars as selectable rows for an agreement step, each with driver avatar, name, car details
 * and a checkbox. The checkbox is backed by the CarBean's own check flag, so selections survive
 * rebinding and can be read back from the adapter's data. Tapping a row opens CarActivity with the
 * car, the FindGoodsBean set through setFindGoodsBean, and isAgree set to true.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.ui.activity.CarActivity;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class AgreeAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {
    public AgreeAdapter() {
        super(R.layout.adapter_agree);
    }
    /**
     * One value is shared by every row. Whatever it holds at the moment of a tap is passed to
     * CarActivity under "type".
     */
    private FindGoodsBean findGoodsBean;

    public FindGoodsBean getFindGoodsBean() {
        return findGoodsBean;
    }

    public void setFindGoodsBean(FindGoodsBean findGoodsBean) {
        this.findGoodsBean = findGoodsBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        ShapeImageView ivHead = helper.getView(R.id.iv_employ_head);
        GlideUtils.load(mContext, ivHead, item.getCover_img());
        helper.setText(R.id.tv_employ_name, item.getDriver_user_staff_name());
        // Builds the plate number, a space, then for example "6.5米20方" followed directly by the
        // type name, with no separator before it.
        helper.setText(R.id.tv_employ_request,item.getCar_number()+" "+ item.getCar_long() + "米" + item.getVolume() + "方" + item
                .getType_name());
        helper.setChecked(R.id.cb_agree, item.isCheck());
        helper.setOnClickListener(R.id.cb_agree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's flag instead of reading the checkbox state. It then rebinds
                // only this row with the item as payload, so the setChecked call above redraws
                // from the new value.
                item.setCheck(!item.isCheck());
                notifyItemChanged(helper.getLayoutPosition(), item);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", item);
                bundle.putParcelable("type", findGoodsBean);
                bundle.putBoolean("isAgree", true);
                UIUtils.jumpToPage(CarActivity.class, bundle);
            }
        });
    }
}
