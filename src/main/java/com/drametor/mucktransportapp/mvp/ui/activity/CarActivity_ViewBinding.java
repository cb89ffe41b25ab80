/*
 * Connects a CarActivity to the views of its layout. The constructor finds each view by id and
 * expected class, writes it into the matching activity field, and adds debouncing click listeners
 * on the refuse and agree controls. Both listeners forward to the activity's single onClick.
 * unbind nulls those fields and removes the listeners. It works once per binding and throws on a
 * second call, because target has already been cleared.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class CarActivity_ViewBinding implements Unbinder {
  private CarActivity target;

  /**
   * Kept so unbind can remove the listeners, since these two controls have no activity field
   * through which to reach them.
   */
  private View refauedEmployView;

  private View agreeEmployView;

  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    // The search root defaults to the window decor view, which holds the whole content tree once
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view is not of the stated
    // class. The layout and the field types must therefore stay in step.
    target.lvCertificate = Utils.findRequiredViewAsType(source, R.id.lv_certificate, "field 'lvCertificate'", RecyclerView.class);
    target.ivCoverImg = Utils.findRequiredViewAsType(source, R.id.iv_cover_img, "field 'ivCoverImg'", ImageView.class);
    target.tvTruckNo = Utils.findRequiredViewAsType(source, R.id.tv_truck_no, "field 'tvTruckNo'", MyItemTextView.class);
    target.tvTruckType = Utils.findRequiredViewAsType(source, R.id.tv_truck_type, "field 'tvTruckType'", MyItemTextView.class);
    target.tvSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_size_title, "field 'tvSizeTitle'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarWidth = Utils.findRequiredViewAsType(source, R.id.tv_car_width, "field 'tvCarWidth'", TextView.class);
    target.tvCarHeight = Utils.findRequiredViewAsType(source, R.id.tv_car_height, "field 'tvCarHeight'", TextView.class);
    target.tvTruckWeight = Utils.findRequiredViewAsType(source, R.id.tv_truck_weight, "field 'tvTruckWeight'", MyItemTextView.class);
    target.tvTruckCompany = Utils.findRequiredViewAsType(source, R.id.tv_truck_company, "field 'tvTruckCompany'", MyItemTextView.class);
    target.tvTruckPrice = Utils.findRequiredViewAsType(source, R.id.tv_truck_price, "field 'tvTruckPrice'", MyItemTextView.class);
    target.tvDriverHead = Utils.findRequiredViewAsType(source, R.id.tv_driver_head, "field 'tvDriverHead'", ShapeImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvContactCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_contact_car_owner, "field 'tvContactCarOwner'", Button.class);
    target.tvCarVolume = Utils.findRequiredViewAsType(source, R.id.tv_car_volume, "field 'tvCarVolume'", TextView.class);
    target.tvCarLengthTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_length_title, "field 'tvCarLengthTitle'", TextView.class);
    target.tvCarWidthTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_width_title, "field 'tvCarWidthTitle'", TextView.class);
    target.tvCarHeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_height_title, "field 'tvCarHeightTitle'", TextView.class);
    target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_name, "field 'tvCarOwnerName'", TextView.class);
    target.tvCarOwnerCount = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_count, "field 'tvCarOwnerCount'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    // These two ids are bound only to route clicks. Both go to the same onClick, which switches on
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_refaued_employ, "method 'onClick'");
    refauedEmployView = view;
    // The debouncing listener ignores clicks that follow another too closely, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_employ, "method 'onClick'");
    agreeEmployView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarActivity target = this.target;
    // A null target means unbind has already run; throwing here stops a second call from touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so they can be collected
    // even while the activity object is still referenced.
    target.lvCertificate = null;
    target.ivCoverImg = null;
    target.tvTruckNo = null;
    target.tvTruckType = null;
    target.tvSizeTitle = null;
    target.tvCarLength = null;
    target.tvCarWidth = null;
    target.tvCarHeight = null;
    target.tvTruckWeight = null;
    target.tvTruckCompany = null;
    target.tvTruckPrice = null;
    target.tvDriverHead = null;
    target.tvDriverName = null;
    target.tvContactCarOwner = null;
    target.tvCarVolume = null;
    target.tvCarLengthTitle = null;
    target.tvCarWidthTitle = null;
    target.tvCarHeightTitle = null;
    target.tvCarOwnerName = null;
    target.tvCarOwnerCount = null;
    target.llContact = null;
    target.llAgree = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that capture the activity.
    refauedEmployView.setOnClickListener(null);
    refauedEmployView = null;
    agreeEmployView.setOnClickListener(null);
    agreeEmployView = null;
  }
}
