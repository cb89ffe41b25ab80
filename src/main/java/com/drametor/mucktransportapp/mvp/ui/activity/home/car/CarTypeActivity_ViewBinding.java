/*
 * Binds CarTypeActivity's type list field to the RecyclerView with id lv_type and clears it on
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

public class CarTypeActivity_ViewBinding implements Unbinder {
  private CarTypeActivity target;

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target, View source) {
    this.target = target;

    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvType = null;
  }
}
