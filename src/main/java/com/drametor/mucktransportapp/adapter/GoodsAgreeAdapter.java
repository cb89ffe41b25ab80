/*
 * Binds each application's image, outset title and a request line of goods, price, unit and car
 * count. It routes the agree and refuse buttons to a listener the screen supplies.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ShapeImageView;

/**
 * Goods-side applications for a disposal task, with agree and refuse buttons that forward the
 * row's FindGoodsBean to agreeLinstener.
 */
public class GoodsAgreeAdapter extends BaseQuickAdapter<FindGoodsBean, BaseViewHolder> {
    public GoodsAgreeAdapter() {
        super(R.layout.adapter_con_agree);
    }

    /**
     * This must be set before the user can tap a button, since both click handlers call it without
     * a null check.
     */
    private AgreeLinstener agreeLinstener;

    public void setAgreeLinstener(AgreeLinstener agreeLinstener) {
        this.agreeLinstener = agreeLinstener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindGoodsBean item) {
        ShapeImageView ivHead = helper.getView(R.id.iv_employ_head);
        GlideUtils.load(mContext, ivHead, item.getDelivery_img());
        helper.setText(R.id.tv_employ_name, item.getOutset_title());
        // e.g. "渣土 ¥20.00/方 10车"
        helper.setText(R.id.tv_employ_request, item.getGoods_name() + " ¥" + UIUtils.getMoneys(item.getUnit_price()) + "/"
                + item.getUnit_name() + " " + item.getCar_number() + "车");
        // Each handler captures its own row's bean, so the listener receives the bean that row was
        // bound with.
        helper.setOnClickListener(R.id.tv_agree_employ, v -> agreeLinstener.agree(item));
        helper.setOnClickListener(R.id.tv_refaued_employ, v -> agreeLinstener.refued(item));
    }

    public interface AgreeLinstener {
        void agree(FindGoodsBean bean);

        void refued(FindGoodsBean bean);
    }
}
