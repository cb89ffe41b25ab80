/*
 * Connects PayStyleActivity's fields to views in its layout and sends clicks back to it. The
 * constructor looks up each view by id, fails if a required view is missing or of the wrong type,
 * and gives the four clickable views a debouncing listener that forwards to onViewClicked. unbind
 * undoes this once, clearing the fields and listeners.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class PayStyleActivity_ViewBinding implements Unbinder {
  private PayStyleActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View llBalanceView;
  private View llAlipayView;
  private View llWechatView;
  private View tvOrderPayView;

  @UiThread
  public PayStyleActivity_ViewBinding(PayStyleActivity target) {
    // Uses the window's decor view as the search root, so an id is found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStyleActivity_ViewBinding(final PayStyleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.tvPayAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_allMoney, "field 'tvPayAllMoney'", TextView.class);
    target.llPayAllMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_allMoney, "field 'llPayAllMoney'", LinearLayout.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", ImageView.class);
    // The description names both the field and onViewClicked, because both depend on this row;
    // castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, and it passes the view on so that the switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayStyle = Utils.findRequiredViewAsType(source, R.id.ll_pay_style, "field 'llPayStyle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    tvOrderPayView = view;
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
    PayStyleActivity target = this.target;
    // Because target is set to null below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayAllMoney = null;
    target.llPayAllMoney = null;
    target.rbBalance = null;
    target.llBalance = null;
    target.rbAlipay = null;
    target.llAlipay = null;
    target.rbWechat = null;
    target.llWechat = null;
    target.llPayStyle = null;
    target.tvOrderPay = null;

    // Removing the listeners breaks each view's link back to the old target.
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
  }
}
