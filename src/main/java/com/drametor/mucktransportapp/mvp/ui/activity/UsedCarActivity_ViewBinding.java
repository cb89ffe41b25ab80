/*
 * Binds UsedCarActivity's list and swipe-refresh views from the inflated layout by id, and nulls
 * them on unbind. Each lookup is required, so a missing or mistyped view throws during
 * construction. Once unbind has cleared target, calling it again throws IllegalStateException.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class UsedCarActivity_ViewBinding implements Unbinder {
  private UsedCarActivity target;

  @UiThread
  public UsedCarActivity_ViewBinding(UsedCarActivity target) {
    // With no root given, the lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedCarActivity_ViewBinding(UsedCarActivity target, View source) {
    this.target = target;

    target.lvUsedCar = Utils.findRequiredViewAsType(source, R.id.lv_used_car, "field 'lvUsedCar'", RecyclerView.class);
    target.swipeUsedCar = Utils.findRequiredViewAsType(source, R.id.swipe_used_car, "field 'swipeUsedCar'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUsedCar = null;
    target.swipeUsedCar = null;
  }
}
