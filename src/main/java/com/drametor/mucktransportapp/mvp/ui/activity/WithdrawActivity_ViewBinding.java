/*
 * Wires WithdrawActivity's views to its fields and sends clicks on the account row, the
 * withdraw-all link and the withdraw button to onViewClicked. unbind undoes both steps. The
 * one-argument constructor searches the window's decor view. The required lookups fail at bind
 * time if an id is missing or has the wrong type, instead of leaving a null field.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131231297;

  private View view2131231437;

  private View view2131230806;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.ivAccountIcon = Utils.findRequiredViewAsType(source, R.id.iv_account_icon, "field 'ivAccountIcon'", ImageView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'tvAccountNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_account, "field 'selectAccount' and method 'onViewClicked'");
    target.selectAccount = Utils.castView(view, R.id.select_account, "field 'selectAccount'", RelativeLayout.class);
    view2131231297 = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, which damps quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etExchargeMoney = Utils.findRequiredViewAsType(source, R.id.et_excharge_money, "field 'etExchargeMoney'", EditText.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", TextView.class);
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding stops holding the activity even while
    // fields are being cleared.
    this.target = null;

    target.ivAccountIcon = null;
    target.tvAccountType = null;
    target.tvAccountNo = null;
    target.selectAccount = null;
    target.etExchargeMoney = null;
    target.tvMyBalance = null;
    target.tvAllWithdraw = null;
    target.btnWithdraw = null;
    target.tvServiceCharge = null;

    // Each listener refers to the activity, so it is removed before the view reference is dropped.
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
