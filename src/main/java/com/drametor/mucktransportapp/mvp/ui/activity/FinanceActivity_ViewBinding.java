/*
 * Fills FinanceActivity's annotated view fields from the layout and routes clicks on
 * tv_account_type and iv_time to onViewClicked. unbind reverses all of this once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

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
import com.drametor.mucktransportapp.widget.MyItemTextView;

/**
 * target is kept so unbind can clear its fields; null means unbinding has already happened.
 */
public class FinanceActivity_ViewBinding implements Unbinder {
  private FinanceActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View tvAccountTypeView;

  private View ivTimeView;

  @UiThread
  public FinanceActivity_ViewBinding(FinanceActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceActivity_ViewBinding(final FinanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that failure.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.lvFinance = Utils.findRequiredViewAsType(source, R.id.lv_finance, "field 'lvFinance'", RecyclerView.class);
    // tv_account_type is both a field and a click target, so it is found once, cast to
    // MyItemTextView, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType' and method 'onViewClicked'");
    target.tvAccountType = Utils.castView(view, R.id.tv_account_type, "field 'tvAccountType'", MyItemTextView.class);
    tvAccountTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one dialog or
    // picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeFinance = Utils.findRequiredViewAsType(source, R.id.swipe_finance, "field 'swipeFinance'", SwipeRefreshLayout.class);
    target.tvPaymentCome = Utils.findRequiredViewAsType(source, R.id.tv_payment_come, "field 'tvPaymentCome'", TextView.class);
    target.tvFreightCome = Utils.findRequiredViewAsType(source, R.id.tv_freight_come, "field 'tvFreightCome'", TextView.class);
    target.tvProcessingFeeCome = Utils.findRequiredViewAsType(source, R.id.tv_processingFee_come, "field 'tvProcessingFeeCome'", TextView.class);
    target.tvAllCome = Utils.findRequiredViewAsType(source, R.id.tv_all_come, "field 'tvAllCome'", TextView.class);
    target.tvPaymentOut = Utils.findRequiredViewAsType(source, R.id.tv_payment_out, "field 'tvPaymentOut'", TextView.class);
    target.tvFreightOut = Utils.findRequiredViewAsType(source, R.id.tv_freight_out, "field 'tvFreightOut'", TextView.class);
    target.tvProcessingFeeOut = Utils.findRequiredViewAsType(source, R.id.tv_processingFee_out, "field 'tvProcessingFeeOut'", TextView.class);
    target.tvAllOut = Utils.findRequiredViewAsType(source, R.id.tv_all_out, "field 'tvAllOut'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    // iv_time has a click handler but no field, so it is stored only in ivTimeView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_time, "method 'onViewClicked'");
    ivTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTotalOrder = null;
    target.lvFinance = null;
    target.tvAccountType = null;
    target.swipeFinance = null;
    target.tvPaymentCome = null;
    target.tvFreightCome = null;
    target.tvProcessingFeeCome = null;
    target.tvAllCome = null;
    target.tvPaymentOut = null;
    target.tvFreightOut = null;
    target.tvProcessingFeeOut = null;
    target.tvAllOut = null;
    target.tvReturn = null;

    // Removing the listeners breaks the view-to-activity references the anonymous click handlers
    // hold.
    tvAccountTypeView.setOnClickListener(null);
    tvAccountTypeView = null;
    ivTimeView.setOnClickListener(null);
    ivTimeView = null;
  }
}
