/*
 * Binds SureOrdersActivity's annotated fields to views in its layout: the constructor looks up
 * each id under a root view, casts it to the field's type and assigns it, and hooks the confirm
 * button and the coupon row to onViewClicked. unbind reverses all of it, clearing the fields and
 * the two click listeners.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class SureOrdersActivity_ViewBinding implements Unbinder {
  private SureOrdersActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View btnSureAgreeView;

  private View tvSelectCouponView;

  @UiThread
  public SureOrdersActivity_ViewBinding(SureOrdersActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureOrdersActivity_ViewBinding(final SureOrdersActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once; the quoted text names the field in
    // that error.
    target.swInvoice = Utils.findRequiredViewAsType(source, R.id.sw_invoice, "field 'swInvoice'", SwitchCompat.class);
    // Looked up untyped first so the same View can be cast into the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_sure_agree, "field 'btnSureAgree' and method 'onViewClicked'");
    target.btnSureAgree = Utils.castView(view, R.id.btn_sure_agree, "field 'btnSureAgree'", TextView.class);
    btnSureAgreeView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap on confirm is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", TextView.class);
    target.tvPublishDistance = Utils.findRequiredViewAsType(source, R.id.tv_publish_distance, "field 'tvPublishDistance'", TextView.class);
    target.tvLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_loading_time, "field 'tvLoadingTime'", TextView.class);
    target.lvLable = Utils.findRequiredViewAsType(source, R.id.lv_lable, "field 'lvLable'", RecyclerView.class);
    target.lvDriver = Utils.findRequiredViewAsType(source, R.id.lv_driver, "field 'lvDriver'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_coupon, "field 'tvSelectCoupon' and method 'onViewClicked'");
    target.tvSelectCoupon = Utils.castView(view, R.id.tv_select_coupon, "field 'tvSelectCoupon'", MyItemTextView.class);
    tvSelectCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSellMoney = Utils.findRequiredViewAsType(source, R.id.tv_sell_money, "field 'tvSellMoney'", TextView.class);
    target.tvTaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_tax_money, "field 'tvTaxMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", TextView.class);
    target.tvTaxSend = Utils.findRequiredViewAsType(source, R.id.tv_tax_send, "field 'tvTaxSend'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvMoneySub = Utils.findRequiredViewAsType(source, R.id.tv_money_sub, "field 'tvMoneySub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureOrdersActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so this binding no longer holds the activity.
    this.target = null;

    // After this the activity's view fields are null, so any code touching them after unbind
    // throws.
    target.swInvoice = null;
    target.btnSureAgree = null;
    target.tvStartAddr = null;
    target.tvPublishDistance = null;
    target.tvLoadingTime = null;
    target.lvLable = null;
    target.lvDriver = null;
    target.tvSelectCoupon = null;
    target.tvSellMoney = null;
    target.tvTaxMoney = null;
    target.tvAllMoney = null;
    target.llSend = null;
    target.tvSendMoney = null;
    target.tvTaxSend = null;
    target.tvMoneyType = null;
    target.tvMoneySub = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    btnSureAgreeView.setOnClickListener(null);
    btnSureAgreeView = null;
    tvSelectCouponView.setOnClickListener(null);
    tvSelectCouponView = null;
  }
}
