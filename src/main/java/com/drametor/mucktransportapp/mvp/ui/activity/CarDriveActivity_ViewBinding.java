/*
 * Connects CarDriveActivity's annotated fields to views found by id in a source view, and routes
 * clicks on the back and publish views to the activity's onClick. The one-argument constructor
 * searches the activity window's decor view, so the layout must already be set. unbind reverses
 * the work: it nulls the fields, detaches both click listeners and may be called only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class CarDriveActivity_ViewBinding implements Unbinder {
  private CarDriveActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on this view.
   */
  private View ivBackView;

  private View btnPublishView;

  @UiThread
  public CarDriveActivity_ViewBinding(CarDriveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDriveActivity_ViewBinding(CarDriveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method, if the id is absent, so
    // a layout without iv_back fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, then
    // forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llCity, tvCity and the adapter are not bound here; the activity assigns them itself in
    // initData and header().
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lvCarDrive = Utils.findRequiredViewAsType(source, R.id.lv_car_drive, "field 'lvCarDrive'", RecyclerView.class);
    target.swipeDrive = Utils.findRequiredViewAsType(source, R.id.swipe_drive, "field 'swipeDrive'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", ImageView.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDriveActivity target = this.target;
    // target doubles as the bound flag: it is cleared on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearch = null;
    target.lvCarDrive = null;
    target.swipeDrive = null;
    target.btnPublish = null;
    target.llSearch = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
