/*
 * Binds UserCarActivity's car RecyclerView from the inflated layout by id and nulls it on unbind.
 * The lookup is required, so a missing or mistyped view throws during construction, and a second
 * unbind throws IllegalStateException.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class UserCarActivity_ViewBinding implements Unbinder {
  private UserCarActivity target;

  @UiThread
  public UserCarActivity_ViewBinding(UserCarActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCarActivity_ViewBinding(UserCarActivity target, View source) {
    this.target = target;

    target.lvAgreee = Utils.findRequiredViewAsType(source, R.id.lv_agreee, "field 'lvAgreee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAgreee = null;
  }
}
