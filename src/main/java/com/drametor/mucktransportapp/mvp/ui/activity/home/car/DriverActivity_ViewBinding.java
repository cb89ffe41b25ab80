/*
 * Binds DriverActivity's driver list field to the RecyclerView with id lv_driver and clears it on
 * unbind. The lookup fails if the view is missing or is not a RecyclerView.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class DriverActivity_ViewBinding implements Unbinder {
  private DriverActivity target;

  @UiThread
  public DriverActivity_ViewBinding(DriverActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverActivity_ViewBinding(DriverActivity target, View source) {
    this.target = target;

    target.lvDriver = Utils.findRequiredViewAsType(source, R.id.lv_driver, "field 'lvDriver'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDriver = null;
  }
}
