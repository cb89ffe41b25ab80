/*
 * Lays out menu tiles from ItemEntity, each a name and an icon resource. The size is computed from
 * the screen width so that three tiles fill a row, with a fixed height-to-width ratio.
 */
package com.drametor.mucktransportapp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.ItemEntity;
import com.jess.arms.utils.ArmsUtils;

public class MyItemAdapter extends BaseQuickAdapter<ItemEntity, BaseViewHolder> {

    public MyItemAdapter() {
        super(R.layout.item_my);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemEntity item) {

        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setText(item.getName());
        helper.setImageResource(R.id.iv_item, item.getRes());

        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        // The -1 height here is MATCH_PARENT, and it is replaced two lines below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,-1);

        // Integer division splits the width into thirds. For example, on a 1080-pixel screen this
        // gives (1080-1)/3 = 359.
        params.width = (ArmsUtils.getScreenWidth(mContext)-1)/3;
        // The height is 119/375 of the screen width. For example, on a 1080-pixel screen this is
        // 128520/375, which truncates to 342.
        params.height = ArmsUtils.getScreenWidth(mContext)*119/375;

        rlItem.setLayoutParams(params);
    }
}
