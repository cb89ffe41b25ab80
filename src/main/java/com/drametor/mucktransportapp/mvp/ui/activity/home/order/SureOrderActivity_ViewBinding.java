/*
 * Binds SureOrderActivity's annotated fields and its click handler to the layout. The constructor
 * looks up each view by id under the given root, which defaults to the window's decor view, and
 * stores it in the matching activity field. It also sets debouncing click listeners on the confirm
 * button and the coupon row, and both route to onViewClicked. unbind clears every field and both
 * listeners and drops the activity reference, so it may run only once.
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

public class SureOrderActivity_ViewBinding implements Unbinder {
  private SureOrderActivity target;

  private View btnSureAgreeView;
  private View tvSelectCouponView;

  /**
   * Searches the decor view, so this must run after the activity's content view has been set.
   */
  @UiThread
  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the message names the field it was
    // meant for.
    target.swInvoice = Utils.findRequiredViewAsType(source, R.id.sw_invoice, "field 'swInvoice'", SwitchCompat.class);
    // The confirm view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_sure_agree, "field 'btnSureAgree' and method 'onViewClicked'");
    target.btnSureAgree = Utils.castView(view, R.id.btn_sure_agree, "field 'btnSureAgree'", TextView.class);
    btnSureAgreeView = view;
    // Ignores a click that arrives before the previous click's debounce has reset, so a quick
    // double tap does not open the payment page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tv_goods_msg, "field 'tvGoodsMsg'", TextView.class);
    target.tvLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_loading_time, "field 'tvLoadingTime'", TextView.class);
    target.tvGoodsLable = Utils.findRequiredViewAsType(source, R.id.tv_goods_lable, "field 'tvGoodsLable'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarAllNum = Utils.findRequiredViewAsType(source, R.id.tv_car_all_num, "field 'tvCarAllNum'", TextView.class);
    target.lvDriver = Utils.findRequiredViewAsType(source, R.id.lv_driver, "field 'lvDriver'", RecyclerView.class);
    // The coupon row is bound the same way, sharing onViewClicked, which tells the two apart by
    // id.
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
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", TextView.class);
    target.tvTaxSend = Utils.findRequiredViewAsType(source, R.id.tv_tax_send, "field 'tvTaxSend'", TextView.class);
    target.tvMoneySub = Utils.findRequiredViewAsType(source, R.id.tv_money_sub, "field 'tvMoneySub'", TextView.class);
    target.tvMoneySubs = Utils.findRequiredViewAsType(source, R.id.tv_money_subs, "field 'tvMoneySubs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureOrderActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swInvoice = null;
    target.btnSureAgree = null;
    target.tvStartAddr = null;
    target.tvGoodsType = null;
    target.tvPublishTime = null;
    target.tvGoodsName = null;
    target.tvGoodsMsg = null;
    target.tvLoadingTime = null;
    target.tvGoodsLable = null;
    target.tvGoodsPrice = null;
    target.tvCarNum = null;
    target.tvCarAllNum = null;
    target.lvDriver = null;
    target.tvSelectCoupon = null;
    target.tvSellMoney = null;
    target.tvTaxMoney = null;
    target.tvAllMoney = null;
    target.tvMoneyType = null;
    target.llSend = null;
    target.tvSendMoney = null;
    target.tvTaxSend = null;
    target.tvMoneySub = null;
    target.tvMoneySubs = null;

    // Removes the listeners so the views stop referring to the cleared activity through them.
    btnSureAgreeView.setOnClickListener(null);
    btnSureAgreeView = null;
    tvSelectCouponView.setOnClickListener(null);
    tvSelectCouponView = null;
  }
}
