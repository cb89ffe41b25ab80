/*
 * Binds the ComeFragment layout to the fragment. The constructor looks up each view by id, stores
 * it in the fragment's fields, and gives eight of those views a debounced click listener that
 * forwards to the fragment's single onViewClicked handler. The binding keeps its own references to
 * those eight views so that unbind can detach the listeners later. unbind is meant to run once
 * after the constructor: it nulls every bound fragment field, removes the listeners, and throws if
 * it is called again.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class ComeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which also serves as the flag that rejects a second unbind call.
   */
  private ComeFragment target;

  /**
   * The eight ...View fields hold the raw clickable views separately from the fragment's fields,
   * because unbind nulls the fragment's fields first and still needs these to remove the click
   * listeners.
   */
  private View llCarConditionView;

  private View rlDeliverAddressView;

  private View llSelectTimeView;

  private View tvGoodsNameView;

  private View tvUnitsView;

  private View tvAddContactView;

  private View ivSendGoodsImgView;

  private View btnSurePostView;

  @UiThread
  public ComeFragment_ViewBinding(final ComeFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found untyped so that the same View can be cast into the typed
    // field and also kept for listener removal. The description names the method as well, because
    // a missing view breaks the click binding too.
    view = Utils.findRequiredView(source, R.id.ll_car_condition, "field 'llCarCondition' and method 'onViewClicked'");
    target.llCarCondition = Utils.castView(view, R.id.ll_car_condition, "field 'llCarCondition'", LinearLayout.class);
    llCarConditionView = view;
    // Every clickable view routes to the same target.onViewClicked, which has to tell them apart
    // by view id; the debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewDot is stored as a plain View, so no type check is applied to it.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.tvPositionAddress = Utils.findRequiredViewAsType(source, R.id.tv_position_address, "field 'tvPositionAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_deliver_address, "field 'rlDeliverAddress' and method 'onViewClicked'");
    target.rlDeliverAddress = Utils.castView(view, R.id.rl_deliver_address, "field 'rlDeliverAddress'", RelativeLayout.class);
    rlDeliverAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.ivSelectArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_arrow, "field 'ivSelectArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
    target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName' and method 'onViewClicked'");
    target.tvGoodsName = Utils.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'", MyItemTextView.class);
    tvGoodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three radio buttons and their group are only looked up here; no checked-change listener
    // is attached by this binding.
    target.rbPayment = Utils.findRequiredViewAsType(source, R.id.rb_payment, "field 'rbPayment'", RadioButton.class);
    target.rbSell = Utils.findRequiredViewAsType(source, R.id.rb_sell, "field 'rbSell'", RadioButton.class);
    target.rbAbsorptive = Utils.findRequiredViewAsType(source, R.id.rb_absorptive, "field 'rbAbsorptive'", RadioButton.class);
    target.rgDealType = Utils.findRequiredViewAsType(source, R.id.rg_deal_type, "field 'rgDealType'", RadioGroup.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_units, "field 'tvUnits' and method 'onViewClicked'");
    target.tvUnits = Utils.castView(view, R.id.tv_units, "field 'tvUnits'", TextView.class);
    tvUnitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etCarCount and tvGoodsName use the app's own item widgets, so their casts check against
    // those classes rather than the platform EditText or TextView.
    target.etCarCount = Utils.findRequiredViewAsType(source, R.id.et_car_count, "field 'etCarCount'", MyItemEditText.class);
    target.tvCarCondition = Utils.findRequiredViewAsType(source, R.id.tv_car_condition, "field 'tvCarCondition'", TextView.class);
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.etStationNo = Utils.findRequiredViewAsType(source, R.id.et_station_no, "field 'etStationNo'", EditText.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "field 'tvAddContact' and method 'onViewClicked'");
    target.tvAddContact = Utils.castView(view, R.id.tv_add_contact, "field 'tvAddContact'", TextView.class);
    tvAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_goods_img, "field 'ivSendGoodsImg' and method 'onViewClicked'");
    target.ivSendGoodsImg = Utils.castView(view, R.id.iv_send_goods_img, "field 'ivSendGoodsImg'", ShapeImageView.class);
    ivSendGoodsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_post, "field 'btnSurePost' and method 'onViewClicked'");
    target.btnSurePost = Utils.castView(view, R.id.btn_sure_post, "field 'btnSurePost'", Button.class);
    btnSurePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the method can still null the
    // fragment's view references after the double-unbind guard is armed.
    ComeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the inflated views even if the fragment instance
    // itself stays alive after its view is gone.
    target.llCarCondition = null;
    target.viewDot = null;
    target.tvPositionName = null;
    target.tvPositionAddress = null;
    target.rlDeliverAddress = null;
    target.tvSelectTime = null;
    target.ivSelectArrow = null;
    target.llSelectTime = null;
    target.tvGoodsName = null;
    target.rbPayment = null;
    target.rbSell = null;
    target.rbAbsorptive = null;
    target.rgDealType = null;
    target.etInputMoney = null;
    target.tvUnits = null;
    target.etCarCount = null;
    target.tvCarCondition = null;
    target.etRemarkContent = null;
    target.etStationNo = null;
    target.llContact = null;
    target.tvAddContact = null;
    target.ivSendGoodsImg = null;
    target.btnSurePost = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; without this step the views would keep the fragment reachable.
    llCarConditionView.setOnClickListener(null);
    llCarConditionView = null;
    rlDeliverAddressView.setOnClickListener(null);
    rlDeliverAddressView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
    tvGoodsNameView.setOnClickListener(null);
    tvGoodsNameView = null;
    tvUnitsView.setOnClickListener(null);
    tvUnitsView = null;
    tvAddContactView.setOnClickListener(null);
    tvAddContactView = null;
    ivSendGoodsImgView.setOnClickListener(null);
    ivSendGoodsImgView = null;
    btnSurePostView.setOnClickListener(null);
    btnSurePostView = null;
  }
}
