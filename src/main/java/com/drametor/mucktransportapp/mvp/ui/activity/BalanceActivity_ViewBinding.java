/*
 * Connects BalanceActivity's annotated fields to views in its layout and routes clicks on the four
 * action views to onViewClicked. The constructor looks up each view by id in source and fails if a
 * view is missing or has the wrong type. It keeps the clickable views so unbind can detach their
 * listeners later. unbind clears the activity's fields and listeners, and it may run only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * These references are kept apart from the activity's fields so unbind can still reach the views
   * after those fields are nulled.
   */
  private View tvRightView;

  private View tvRechargeView;

  private View tvWithdrawView;

  private View tvPledgeView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The error text names both the field and the click method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // A debouncing listener collapses rapid repeated taps into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked with the tapped view, and that method
        // switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one step.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", MyItemTextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", MyItemTextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pledge, "field 'tvPledge' and method 'onViewClicked'");
    target.tvPledge = Utils.castView(view, R.id.tv_pledge, "field 'tvPledge'", MyItemTextView.class);
    tvPledgeView = view;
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
    BalanceActivity target = this.target;
    // The first call clears target, so a second call fails here instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.tvBalance = null;
    target.tvLable = null;
    target.tvAccountBalance = null;
    target.tvRecharge = null;
    target.tvWithdraw = null;
    target.tvPledge = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvPledgeView.setOnClickListener(null);
    tvPledgeView = null;
  }
}
