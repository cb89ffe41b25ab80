/*
 * Lists applicant cars, each with driver avatar, name and car details, plus two buttons that hand
 * the CarBean to an AgreeLinstener: one accepts the car and the other refuses it. The adapter
 * keeps no decision state, so what the list shows next depends on what the listener does with the
 * bean.
 */
package com.drametor.mucktransportapp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class ConAgreeAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {
    public ConAgreeAdapter() {
        super(R.layout.adapter_con_agree);
    }

    /**
     * Both buttons call this without a null check, so it must be set before any row is tapped.
     */
    public AgreeLinstener agreeLinstener;

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        ShapeImageView ivHead = helper.getView(R.id.iv_employ_head);
        GlideUtils.load(mContext, ivHead, item.getCover_img());
        helper.setText(R.id.tv_employ_name, item.getDriver_user_staff_name());
        // Joins the plate number, a space, the length in metres and the volume, then appends the
        // type name directly.
        helper.setText(R.id.tv_employ_request, item.getCar_number()+" "+item.getCar_long() + "米" + item.getVolume() + "方" + item
                .getType_name());
        helper.setOnClickListener(R.id.tv_agree_employ, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeLinstener.agree(item);
            }
        });
        helper.setOnClickListener(R.id.tv_refaued_employ, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeLinstener.refued(item);
            }
        });
    }

    public void setAgreeLinstener(AgreeLinstener agreeLinstener) {
        this.agreeLinstener = agreeLinstener;
    }

    public interface AgreeLinstener {
        void agree(CarBean bean);

        void refued(CarBean bean);
    }
}
