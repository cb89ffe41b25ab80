/*
 * Connects PayMoneyActivity's fields to views in its layout, and sends clicks on the balance,
 * Alipay and WeChat rows and on the pay button to the activity's single onViewClicked handler. The
 * constructor looks up each view by id and fails on a missing or wrongly typed view. unbind
 * reverses this work by nulling the activity's fields and detaching the four listeners. It may run
 * only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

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

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners. The activity's own fields
   * are nulled before that step, so these are the only references left at that point.
   */
  private View balanceClickView;
  private View alipayClickView;
  private View wechatClickView;
  private View orderPayClickView;

  @UiThread
  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    // Searching from the window's decor view reaches every id inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted text names the field in that error.
    target.tvPayAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_allMoney, "field 'tvPayAllMoney'", TextView.class);
    target.llPayAllMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_allMoney, "field 'llPayAllMoney'", LinearLayout.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", ImageView.class);
    // A clickable view is found once and cast separately, because the same View object also
    // receives the listener and is remembered for unbind.
    View ll_balance = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(ll_balance, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    balanceClickView = ll_balance;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All four listeners call the same
    // onViewClicked, which has to tell them apart by the view's id.
    ll_balance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", ImageView.class);
    View ll_alipay = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(ll_alipay, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    alipayClickView = ll_alipay;
    ll_alipay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", ImageView.class);
    View ll_wechat = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(ll_wechat, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    wechatClickView = ll_wechat;
    ll_wechat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayStyle = Utils.findRequiredViewAsType(source, R.id.ll_pay_style, "field 'llPayStyle'", LinearLayout.class);
    View tv_order_pay = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = Utils.castView(tv_order_pay, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    orderPayClickView = tv_order_pay;
    tv_order_pay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMoneyActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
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

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable.
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    orderPayClickView.setOnClickListener(null);
    orderPayClickView = null;
  }
}
