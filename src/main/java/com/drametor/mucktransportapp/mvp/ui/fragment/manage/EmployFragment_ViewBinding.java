/*
 * Connects EmployFragment's list and refresh layout fields to the inflated view, and clears them
 * again on unbind. No click listeners are wired here.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class EmployFragment_ViewBinding implements Unbinder {
  private EmployFragment target;

  @UiThread
  public EmployFragment_ViewBinding(EmployFragment target, View source) {
    this.target = target;

    // If the id is missing from source or has a different type, this throws, naming the field in
    // the message.
    target.lvEmploy = Utils.findRequiredViewAsType(source, R.id.lv_employ, "field 'lvEmploy'", RecyclerView.class);
    target.swipeEmploy = Utils.findRequiredViewAsType(source, R.id.swipe_employ, "field 'swipeEmploy'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployFragment target = this.target;
    // Nulling target first means a second unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes the fragment's null check in hideLoading matter once the
    // view is gone.
    target.lvEmploy = null;
    target.swipeEmploy = null;
  }
}
