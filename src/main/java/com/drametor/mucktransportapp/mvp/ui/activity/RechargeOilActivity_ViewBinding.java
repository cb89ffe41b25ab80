/*
 * Finds the car number text and the amount grid in the layout and stores them on
 * RechargeOilActivity. No click listeners are attached here, because amount taps go through the
 * adapter. unbind sets both fields to null and throws if it is run twice.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class RechargeOilActivity_ViewBinding implements Unbinder {
  private RechargeOilActivity target;

  @UiThread
  public RechargeOilActivity_ViewBinding(RechargeOilActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeOilActivity_ViewBinding(RechargeOilActivity target, View source) {
    this.target = target;

    target.tvOilCarNo = Utils.findRequiredViewAsType(source, R.id.tv_oil_carNo, "field 'tvOilCarNo'", TextView.class);
    target.lvRecharge = Utils.findRequiredViewAsType(source, R.id.lv_recharge, "field 'lvRecharge'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeOilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOilCarNo = null;
    target.lvRecharge = null;
  }
}
