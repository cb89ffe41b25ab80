/*
 * Connects an ArriveFragment's RecyclerView and SwipeRefreshLayout to an inflated layout, then
 * disconnects them. The constructor looks both up by id and stores them in the fragment, and
 * unbind nulls those fields and may run only once.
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

public class ArriveFragment_ViewBinding implements Unbinder {
  private ArriveFragment target;

  @UiThread
  public ArriveFragment_ViewBinding(ArriveFragment target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent from source or the view is not of the expected
    // class. The layout therefore needs both lv_order and swipe_order.
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", RecyclerView.class);
    target.swipeOrder = Utils.findRequiredViewAsType(source, R.id.swipe_order, "field 'swipeOrder'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArriveFragment target = this.target;
    // Clearing target first makes this guard fire on any repeated unbind, rather than nulling the
    // fragment's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrder = null;
    target.swipeOrder = null;
  }
}
