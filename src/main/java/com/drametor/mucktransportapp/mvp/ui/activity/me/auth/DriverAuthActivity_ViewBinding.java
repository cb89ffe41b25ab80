/*
 * Binds the annotated fields of DriverAuthActivity to views looked up by id under a root view. It
 * also routes clicks on the three photo slots and the apply button to onViewClicked. unbind undoes
 * both steps: it clears the fields and detaches the listeners. A required view that is missing, or
 * is of the wrong type, makes the lookup throw during construction.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class DriverAuthActivity_ViewBinding implements Unbinder {
  private DriverAuthActivity target;

  /**
   * These four clickable views are kept only so unbind can remove their listeners.
   */
  private View driverPositiveView;
  private View driverReverseView;
  private View occupationStatusView;
  private View applyAuthView;

  @UiThread
  public DriverAuthActivity_ViewBinding(DriverAuthActivity target) {
    // Searches the whole window's decor view, so the layout must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
    this.target = target;

    View view;
    // The two text fields have no click handler, so they are looked up and cast in one step.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_positive, "field 'ivDriverPositive' and method 'onViewClicked'");
    target.ivDriverPositive = Utils.castView(view, R.id.iv_driver_positive, "field 'ivDriverPositive'", ShapeImageView.class);
    driverPositiveView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_reverse, "field 'ivDriverReverse' and method 'onViewClicked'");
    target.ivDriverReverse = Utils.castView(view, R.id.iv_driver_reverse, "field 'ivDriverReverse'", ShapeImageView.class);
    driverReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_occupation_status, "field 'ivOccupationStatus' and method 'onViewClicked'");
    target.ivOccupationStatus = Utils.castView(view, R.id.iv_occupation_status, "field 'ivOccupationStatus'", ShapeImageView.class);
    occupationStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_auth, "field 'btnApplyAuth' and method 'onViewClicked'");
    target.btnApplyAuth = Utils.castView(view, R.id.btn_apply_auth, "field 'btnApplyAuth'", Button.class);
    applyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to either toolbar control here; initData sets the listener on the
    // alternate back control.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_backs, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAuthActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running against null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.etRealName = null;
    target.etContactPhone = null;
    target.ivDriverPositive = null;
    target.ivDriverReverse = null;
    target.ivOccupationStatus = null;
    target.btnApplyAuth = null;
    target.toolbarBack = null;
    target.back = null;

    // The listeners capture target, so they are detached before the view references are dropped.
    driverPositiveView.setOnClickListener(null);
    driverPositiveView = null;
    driverReverseView.setOnClickListener(null);
    driverReverseView = null;
    occupationStatusView.setOnClickListener(null);
    occupationStatusView = null;
    applyAuthView.setOnClickListener(null);
    applyAuthView = null;
  }
}
