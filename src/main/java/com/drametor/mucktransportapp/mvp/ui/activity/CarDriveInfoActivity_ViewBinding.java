/*
 * Connects the fifteen view fields of CarDriveInfoActivity to views found by id in a source view,
 * checking each view's type as it goes. No click listeners are installed here, since the activity
 * sets its own in initData. The one-argument constructor searches the activity's decor view.
 * unbind nulls every field and rejects a second call.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class CarDriveInfoActivity_ViewBinding implements Unbinder {
  private CarDriveInfoActivity target;

  @UiThread
  public CarDriveInfoActivity_ViewBinding(CarDriveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws, with a message naming the field, if the id is missing from
   * the layout or the view is not of the stated class. A mismatched layout therefore fails at bind
   * time rather than on first use.
   */
  @UiThread
  public CarDriveInfoActivity_ViewBinding(CarDriveInfoActivity target, View source) {
    this.target = target;

    // ShapeImageView is a project view class, so iv_used_head must be declared as that class in
    // the layout for the cast to succeed.
    target.ivUsedHead = Utils.findRequiredViewAsType(source, R.id.iv_used_head, "field 'ivUsedHead'", ShapeImageView.class);
    target.tvUsedName = Utils.findRequiredViewAsType(source, R.id.tv_used_name, "field 'tvUsedName'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvCarContent = Utils.findRequiredViewAsType(source, R.id.tv_car_content, "field 'tvCarContent'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvOrderReminder = Utils.findRequiredViewAsType(source, R.id.tv_order_reminder, "field 'tvOrderReminder'", TextView.class);
    target.tvPublshTime = Utils.findRequiredViewAsType(source, R.id.tv_publsh_time, "field 'tvPublshTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAreas = Utils.findRequiredViewAsType(source, R.id.tv_areas, "field 'tvAreas'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", RecyclerView.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDriveInfoActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them must run only
    // while the views are bound.
    target.ivUsedHead = null;
    target.tvUsedName = null;
    target.tvUsedTime = null;
    target.tvCarPrice = null;
    target.tvCarContent = null;
    target.tvCarMoney = null;
    target.tvServiceTitle = null;
    target.tvOrderReminder = null;
    target.tvPublshTime = null;
    target.tvDistance = null;
    target.tvAreas = null;
    target.tvContent = null;
    target.lvImage = null;
    target.rlContact = null;
    target.btnDelete = null;
  }
}
