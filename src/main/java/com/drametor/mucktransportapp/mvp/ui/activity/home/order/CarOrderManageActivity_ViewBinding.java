/*
 * Binds the tab layout, two recycler views and two swipe-refresh layouts of a
 * CarOrderManageActivity to its fields by layout id, and clears those fields on unbind. The
 * one-argument constructor searches the activity's decor view, so the content view must already be
 * set when it runs.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class CarOrderManageActivity_ViewBinding implements Unbinder {
  private CarOrderManageActivity target;

  @UiThread
  public CarOrderManageActivity_ViewBinding(CarOrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarOrderManageActivity_ViewBinding(CarOrderManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", RecyclerView.class);
    target.swipeOrder = Utils.findRequiredViewAsType(source, R.id.swipe_order, "field 'swipeOrder'", SwipeRefreshLayout.class);
    target.lvOrders = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'lvOrders'", RecyclerView.class);
    target.swipeOrders = Utils.findRequiredViewAsType(source, R.id.swipe_orders, "field 'swipeOrders'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderManageActivity target = this.target;
    // The target is nulled before the fields are cleared. A second unbind therefore fails here
    // instead of writing to the released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrder = null;
    target.lvOrder = null;
    target.swipeOrder = null;
    target.lvOrders = null;
    target.swipeOrders = null;
  }
}
