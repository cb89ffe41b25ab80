/*
 * Finds the lv_park RecyclerView under a root view and stores it in lvPark. The root is the
 * window's decor view when only the activity is given. unbind clears that field and the target.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class AbsorptiveListActivity_ViewBinding implements Unbinder {
  private AbsorptiveListActivity target;

  @UiThread
  public AbsorptiveListActivity_ViewBinding(AbsorptiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsorptiveListActivity_ViewBinding(AbsorptiveListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks lv_park or that view is not a RecyclerView.
    target.lvPark = Utils.findRequiredViewAsType(source, R.id.lv_park, "field 'lvPark'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptiveListActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPark = null;
  }
}
