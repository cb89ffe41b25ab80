/*
 * Puts the car list RecyclerView of UserCarGoodsActivity into its lvAgreee field on construction
 * and nulls it on unbind. The lookup fails unless the layout has lv_agreee, and a second unbind
 * throws.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class UserCarGoodsActivity_ViewBinding implements Unbinder {
  private UserCarGoodsActivity target;

  @UiThread
  public UserCarGoodsActivity_ViewBinding(UserCarGoodsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCarGoodsActivity_ViewBinding(UserCarGoodsActivity target, View source) {
    this.target = target;

    target.lvAgreee = Utils.findRequiredViewAsType(source, R.id.lv_agreee, "field 'lvAgreee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCarGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAgreee = null;
  }
}
