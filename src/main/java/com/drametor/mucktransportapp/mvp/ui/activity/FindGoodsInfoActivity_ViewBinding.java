/*
 * Binds eighteen views of FindGoodsInfoActivity's layout to the activity's fields by resource id,
 * one for each @BindView field declared in the activity, and clears them on unbind. After unbind
 * those fields are null, so activity code that runs later, such as a presenter callback reaching
 * details, sees null views.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class FindGoodsInfoActivity_ViewBinding implements Unbinder {
  private FindGoodsInfoActivity target;

  @UiThread
  public FindGoodsInfoActivity_ViewBinding(FindGoodsInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindGoodsInfoActivity_ViewBinding(FindGoodsInfoActivity target, View source) {
    // The reference is kept so unbind can clear the same fields.
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, so the layout must
    // hold all eighteen ids with these types. The quoted string appears only in that error.
    target.tvOrderDriver = Utils.findRequiredViewAsType(source, R.id.tv_order_driver, "field 'tvOrderDriver'", TextView.class);
    target.tvAllOrderDriver = Utils.findRequiredViewAsType(source, R.id.tv_all_order_driver, "field 'tvAllOrderDriver'", TextView.class);
    target.tvTruckLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_truck_loading_time, "field 'tvTruckLoadingTime'", MyItemTextView.class);
    target.tvWayMoney = Utils.findRequiredViewAsType(source, R.id.tv_way_money, "field 'tvWayMoney'", TextView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvServiceOldPresent = Utils.findRequiredViewAsType(source, R.id.tv_service_old_present, "field 'tvServiceOldPresent'", TextView.class);
    target.tvServiceNewPresent = Utils.findRequiredViewAsType(source, R.id.tv_service_new_present, "field 'tvServiceNewPresent'", TextView.class);
    target.tvOrderReminder = Utils.findRequiredViewAsType(source, R.id.tv_order_reminder, "field 'tvOrderReminder'", TextView.class);
    // A RecyclerView; the activity sets its grid layout in initData and its adapter in details.
    target.lvFindTag = Utils.findRequiredViewAsType(source, R.id.lv_find_tag, "field 'lvFindTag'", RecyclerView.class);
    target.tvOutsetTitle = Utils.findRequiredViewAsType(source, R.id.tv_outset_title, "field 'tvOutsetTitle'", TextView.class);
    target.tvOutsetAddress = Utils.findRequiredViewAsType(source, R.id.tv_outset_address, "field 'tvOutsetAddress'", TextView.class);
    target.tvPurposeTitle = Utils.findRequiredViewAsType(source, R.id.tv_purpose_title, "field 'tvPurposeTitle'", TextView.class);
    target.tvPurposeAddress = Utils.findRequiredViewAsType(source, R.id.tv_purpose_address, "field 'tvPurposeAddress'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCarCondition = Utils.findRequiredViewAsType(source, R.id.tv_car_condition, "field 'tvCarCondition'", TextView.class);
    target.tvConditionContent = Utils.findRequiredViewAsType(source, R.id.tv_condition_content, "field 'tvConditionContent'", TextView.class);
    target.tv_truck_distance = Utils.findRequiredViewAsType(source, R.id.tv_truck_distance, "field 'tv_truck_distance'", MyItemTextView.class);
    target.llDian = Utils.findRequiredViewAsType(source, R.id.ll_dian, "field 'llDian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodsInfoActivity target = this.target;
    // unbind works once: target is set to null below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views.
    target.tvOrderDriver = null;
    target.tvAllOrderDriver = null;
    target.tvTruckLoadingTime = null;
    target.tvWayMoney = null;
    target.tvServiceTitle = null;
    target.tvServiceOldPresent = null;
    target.tvServiceNewPresent = null;
    target.tvOrderReminder = null;
    target.lvFindTag = null;
    target.tvOutsetTitle = null;
    target.tvOutsetAddress = null;
    target.tvPurposeTitle = null;
    target.tvPurposeAddress = null;
    target.tvGoodsName = null;
    target.tvCarCondition = null;
    target.tvConditionContent = null;
    target.tv_truck_distance = null;
    target.llDian = null;
  }
}
