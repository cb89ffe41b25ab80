/*
 * Connects CarManageActivity's annotated fields and its click handler to views in the layout, and
 * detaches them again. The constructor looks up the add button, the list and the refresh layout by
 * id, failing if any is missing or of the wrong type. It keeps the button so unbind can remove its
 * listener. unbind may run only once per binding.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class CarManageActivity_ViewBinding implements Unbinder {
  private CarManageActivity target;

  private View tvRightView;

  @UiThread
  public CarManageActivity_ViewBinding(CarManageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManageActivity_ViewBinding(final CarManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", RecyclerView.class);
    target.swifeCar = Utils.findRequiredViewAsType(source, R.id.swife_car, "field 'swifeCar'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManageActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.lvCar = null;
    target.swifeCar = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
