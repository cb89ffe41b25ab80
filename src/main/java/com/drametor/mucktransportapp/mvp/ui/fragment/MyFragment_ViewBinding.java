/*
 * Wires MyFragment's profile page to its layout. Eleven view fields are assigned from the root
 * view, and six clickable views (info row, auth, balance, coupon, setting and message) all forward
 * to the one onViewClicked(View), which receives the tapped view to tell them apart. The six click
 * sources are also held here so unbind can remove their listeners after clearing the fragment's
 * fields; unbind throws if called twice.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Click sources kept for unbind; rlInfo, llAuth, ivSetting and ivMessage have no field in the
   * fragment at all.
   */
  private View rlInfoView;

  private View llAuthView;

  private View llBalanceView;

  private View llCouponView;

  private View ivSettingView;

  private View ivMessageView;

  /**
   * Every lookup is required, so each id must exist in the layout or construction throws before
   * the later views are bound.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // ll_balance is both a field and a click source: found once as a plain View, cast to
    // LinearLayout for the field, with the uncast view kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the shared handler knows which of the six was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBlacnceCount = Utils.findRequiredViewAsType(source, R.id.tv_blacnce_count, "field 'tvBlacnceCount'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    target.lvMy = Utils.findRequiredViewAsType(source, R.id.lv_my, "field 'lvMy'", RecyclerView.class);
    target.me_head_layout = Utils.findRequiredViewAsType(source, R.id.me_head_layout, "field 'me_head_layout'", RelativeLayout.class);
    // Click-only view: it gets a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onViewClicked'");
    llAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.ivUser = null;
    target.tvNick = null;
    target.tvUserPhone = null;
    target.llBalance = null;
    target.llCoupon = null;
    target.tvBlacnceCount = null;
    target.tvCouponCount = null;
    target.tvScoreCount = null;
    target.lvMy = null;
    target.me_head_layout = null;

    // Each anonymous listener captures the fragment, so leaving it set would keep the fragment
    // reachable from the view.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    llAuthView.setOnClickListener(null);
    llAuthView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
