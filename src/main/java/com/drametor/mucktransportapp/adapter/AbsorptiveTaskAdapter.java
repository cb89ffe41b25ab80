/*
 * Binds disposal task beans into rows: site name, money type text, a one-line list of goods with
 * prices, the open window, address, and the straight-line distance from the stored device
 * location. A row tap depends on login state and on the select flag, which a screen may change
 * while the list is shown. In select mode the row reports the task id on EventBus instead of
 * opening the task page.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.event.AbsorptvieEvent;
import com.drametor.mucktransportapp.event.MoneyType;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.drametor.mucktransportapp.utils.AMapUtils;
import com.drametor.mucktransportapp.utils.LngLat;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Disposal task rows. In select mode a tap posts an AbsorptvieEvent instead of opening the task.
 */
public class AbsorptiveTaskAdapter extends BaseQuickAdapter<AbsorptiveTaskBean, BaseViewHolder> {

    public AbsorptiveTaskAdapter() {
        super(R.layout.adapter_absorptive_task);
    }

    /**
     * This flag is read at click time, not at bind time, so a change applies on the next tap
     * without rebinding rows.
     */
    private boolean select = false;

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, AbsorptiveTaskBean item) {
        helper.setText(R.id.tv_absorptive_task_name, item.getSite_name());
        helper.setText(R.id.tv_absorptive_task_type, MoneyType.typeStr(item.getMoney_type()));
        StringBuilder goods = new StringBuilder();
        // Each good appends "name¥price/unit " with a trailing space; for example, name A, price
        // 20 and unit t give "A¥20/t ". An empty goods list leaves only the label.
        for (GoodsListBean bean : item.getGoods_list().getGoodsList()) {
            goods.append(bean.getGoodsName()).append("¥").append(bean.getPrice()).append("/").append(bean.getUnit()).append(" ");
        }
        helper.setText(R.id.tv_absorptive_task_goods, "货物类型：" + goods);
        helper.setText(R.id.tv_absorptive_task_time, "开放时间：" + TimeUtils.getMMDDHHMM(item.getOpen_time()) + "~" + TimeUtils.getMMDDHHMM(item.getEnd_time()));
        helper.setText(R.id.tv_absorptive_task_address, item.getAddress());
        // The stored longitude and latitude strings are parsed to doubles and passed with the
        // task's coordinates to AMapUtils.calculateLineDistance. The result is made a string,
        // formatted by UIUtils.getDistances and prefixed with 约.
        helper.setText(R.id.tv_absorptive_task_distance, String.format("约%s", UIUtils.getDistances(AMapUtils.calculateLineDistance(
                new LngLat(Double.valueOf(LocationManeger.getLng()), Double.valueOf(LocationManeger.getLat())),
                new LngLat(item.getLongitude(), item.getLatitude())) + "")));
        helper.itemView.setOnClickListener(v -> {
            // Login is checked first, so a logged-out user goes to LoginActivity even in select
            // mode.
            if (!AuthManager.isLogin()) {
                UIUtils.jumpToPage(LoginActivity.class);
            } else if (select) {
                EventBus.getDefault().post(new AbsorptvieEvent(item.getId()));
            } else {
                Bundle bundle = new Bundle();
                // Only the task id travels to AbsorptiveActivity, under the key "id".
                bundle.putInt("id", item.getId());
                UIUtils.jumpToPage(AbsorptiveActivity.class, bundle);
            }
        });
    }
}
