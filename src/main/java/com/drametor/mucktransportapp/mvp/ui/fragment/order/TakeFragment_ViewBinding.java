/*
 * Binds a TakeFragment's RecyclerView and SwipeRefreshLayout fields to views found by id under the
 * given root, and clears them on unbind. The lookup requires both views to exist with the expected
 * types. A binding can be unbound only once.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class TakeFragment_ViewBinding implements Unbinder {
  private TakeFragment target;

  @UiThread
  public TakeFragment_ViewBinding(TakeFragment target, View source) {
    this.target = target;

    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", RecyclerView.class);
    target.swipeOrder = Utils.findRequiredViewAsType(source, R.id.swipe_order, "field 'swipeOrder'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeFragment target = this.target;
    // A repeated unbind sees the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrder = null;
    target.swipeOrder = null;
  }
}
