/*
 * Butter Knife binding for CarConditionActivity. It looks up the three RecyclerViews and the
 * confirm button under the given root, checks their types and stores them in the activity; unbind
 * nulls them again. No click listeners are attached here, because the activity sets the button's
 * listener itself. A missing or mistyped view throws during construction, and a second unbind
 * throws IllegalStateException because target is cleared on the first call.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class CarConditionActivity_ViewBinding implements Unbinder {
  private CarConditionActivity target;

  @UiThread
  public CarConditionActivity_ViewBinding(CarConditionActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarConditionActivity_ViewBinding(CarConditionActivity target, View source) {
    this.target = target;

    target.lvCarLength = Utils.findRequiredViewAsType(source, R.id.lv_car_length, "field 'lvCarLength'", RecyclerView.class);
    target.lvCarWeight = Utils.findRequiredViewAsType(source, R.id.lv_car_weight, "field 'lvCarWeight'", RecyclerView.class);
    target.lvCarCondition = Utils.findRequiredViewAsType(source, R.id.lv_car_codition, "field 'lvCarCondition'", RecyclerView.class);
    target.btnSureCondition = Utils.findRequiredViewAsType(source, R.id.btn_sure_condition, "field 'btnSureCondition'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCarLength = null;
    target.lvCarWeight = null;
    target.lvCarCondition = null;
    target.btnSureCondition = null;
  }
}
