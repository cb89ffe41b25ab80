/*
 * Looks up the list and swipe-refresh layout of a ParticularsActivity by id and assigns them to
 * its fields; unbind nulls them again. The one-argument constructor searches the window's decor
 * view, and a missing required view makes the lookup throw.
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

public class ParticularsActivity_ViewBinding implements Unbinder {
  private ParticularsActivity target;

  @UiThread
  public ParticularsActivity_ViewBinding(ParticularsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticularsActivity_ViewBinding(ParticularsActivity target, View source) {
    this.target = target;

    target.lvParticulars = Utils.findRequiredViewAsType(source, R.id.lv_particulars, "field 'lvParticulars'", RecyclerView.class);
    target.swipeParticulars = Utils.findRequiredViewAsType(source, R.id.swipe_particulars, "field 'swipeParticulars'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticularsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvParticulars = null;
    target.swipeParticulars = null;
  }
}
