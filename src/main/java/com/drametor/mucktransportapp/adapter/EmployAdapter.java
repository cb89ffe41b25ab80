/*
 * Shows a list of DrivingBean entries as rows with a name, a driving-age line and a salary line
 * whose amount is coloured and enlarged. Tapping a row opens ToEmployActivity with the bean and
 * the adapter's me flag, so the same adapter serves both of the screen's modes. Call setMe before
 * the user can tap a row, because each click reads the flag's value at that moment.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.mvp.ui.activity.ToEmployActivity;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class EmployAdapter extends BaseQuickAdapter<DrivingBean, BaseViewHolder> {

    public EmployAdapter() {
        super(R.layout.adapter_employ);
    }

    /**
     * Sent as the "type" boolean to ToEmployActivity on each click; convert itself does not change
     * the row's content based on it.
     */
    private boolean me = false;

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrivingBean item) {
        ShapeImageView iv_employ_head = helper.getView(R.id.iv_employ_head);
        String price = "期望薪资：¥" + item.getSalary() + "/月";
        SpannableString sPrice = new SpannableString(price);
        // The prefix before the currency sign is five characters, so index 5 is the currency sign
        // and this span colours everything from it to the end. Example: salary 8000 gives a
        // 12-character string, so indices 5 to 12 are coloured.
        sPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_f11718)), 5,
                price.length(), 0);
        // This span starts after the currency sign and stops before the two-character monthly
        // suffix, so only the salary digits grow. With salary 8000 it covers indices 6 to 10,
        // which is exactly "8000".
        sPrice.setSpan(new RelativeSizeSpan(1.2f), 6, price.length() - 2,
                0);
        helper.setText(R.id.tv_employ_price, sPrice);
        helper.setText(R.id.tv_employ_name, item.getName());
        helper.setText(R.id.tv_employ_request, item.getDriving_age());
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", item);
            bundle.putBoolean("type", me);
            UIUtils.jumpToPage(ToEmployActivity.class, bundle);
        });

    }
}
