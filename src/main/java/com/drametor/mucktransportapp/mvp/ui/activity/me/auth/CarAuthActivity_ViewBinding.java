/*
 * Connects CarAuthActivity's annotated fields to views found under a root view, and routes the
 * five clickable views to onViewClicked; unbind reverses all of it. The one-argument constructor
 * uses the window's decor view as that root. Each clickable view is also kept in a field of its
 * own so that unbind can remove its listener later. unbind works once per binding, and a second
 * call throws IllegalStateException.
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

public class CarAuthActivity_ViewBinding implements Unbinder {
  private CarAuthActivity target;

  /**
   * The five views given click listeners, in binding order: driver license, muck transport permit,
   * goods transport permit, car policy and the apply button. They are held only so unbind can
   * clear their listeners.
   */
  private View view2131230980;

  private View view2131230998;

  private View view2131230987;

  private View view2131230968;

  private View view2131230783;

  @UiThread
  public CarAuthActivity_ViewBinding(CarAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAuthActivity_ViewBinding(final CarAuthActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the given description if the id is missing or has the wrong
    // type, so a layout mismatch shows up at bind time instead of as a null field later.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etBankType = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'etBankType'", EditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    // Views that need both a field and a click handler are looked up once as a plain View and then
    // cast, so the stored object and the clicked object are the same.
    view = Utils.findRequiredView(source, R.id.iv_driver_license, "field 'ivDriverLicense' and method 'onViewClicked'");
    target.ivDriverLicense = Utils.castView(view, R.id.iv_driver_license, "field 'ivDriverLicense'", ShapeImageView.class);
    view2131230980 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one picker, or
    // sends one apply request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_muck_transport_permit, "field 'ivMuckTransportPermit' and method 'onViewClicked'");
    target.ivMuckTransportPermit = Utils.castView(view, R.id.iv_muck_transport_permit, "field 'ivMuckTransportPermit'", ShapeImageView.class);
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_transport_permit, "field 'ivGoodsTransportPermit' and method 'onViewClicked'");
    target.ivGoodsTransportPermit = Utils.castView(view, R.id.iv_goods_transport_permit, "field 'ivGoodsTransportPermit'", ShapeImageView.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_policy, "field 'ivCarPolicy' and method 'onViewClicked'");
    target.ivCarPolicy = Utils.castView(view, R.id.iv_car_policy, "field 'ivCarPolicy'", ShapeImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_auth, "field 'btnApplyAuth' and method 'onViewClicked'");
    target.btnApplyAuth = Utils.castView(view, R.id.btn_apply_auth, "field 'btnApplyAuth'", Button.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two toolbar containers get no click binding here; the activity attaches the back
    // listener itself in initData.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_backs, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAuthActivity target = this.target;
    // Clearing target right after the check is what lets a repeated unbind call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.etCompanyName = null;
    target.etBankType = null;
    target.etBankNo = null;
    target.ivDriverLicense = null;
    target.ivMuckTransportPermit = null;
    target.ivGoodsTransportPermit = null;
    target.ivCarPolicy = null;
    target.btnApplyAuth = null;
    target.toolbarBack = null;
    target.back = null;

    // Each listener holds the activity as its target, so removing the listeners releases that
    // reference from the views.
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
