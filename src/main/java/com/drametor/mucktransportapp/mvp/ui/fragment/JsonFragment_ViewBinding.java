/*
 * Binds the views of a JsonFragment's inflated layout to that fragment's fields, and sends clicks
 * on eleven of those views to its single onViewClicked handler. The constructor looks up each view
 * in source by id and casts it to the field's declared type. For each clickable view it also keeps
 * the view in a private field and installs a debouncing listener. unbind reverses this once: it
 * nulls the fragment's view fields, detaches the listeners from the kept views and drops every
 * reference. A second unbind throws IllegalStateException.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class JsonFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null here is how unbind knows the bindings were already
   * cleared.
   */
  private JsonFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to remove their listeners after it has nulled the target's fields.
   */
  private View rlDeliverAddressClickView;
  private View rlReceivingAddressClickView;
  private View llSelectTimeClickView;
  private View tvGoodsNameClickView;
  private View tvUnitsClickView;
  private View llCarConditionClickView;
  private View tvAddContactClickView;
  private View ivSendGoodsImgClickView;
  private View tvAddContactComeClickView;
  private View ivComeGoodsImgClickView;
  private View btnSurePostClickView;

  /**
   * Each lookup goes through the butterknife required-view helpers, which throw when the id is
   * missing from source or the view has the wrong type. A layout lacking any of these ids
   * therefore fails construction instead of leaving a null field behind.
   */
  @UiThread
  public JsonFragment_ViewBinding(final JsonFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, carrying it from lookup through the cast to
    // listener registration and the kept-view field.
    View view;
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.tvPositionAddress = Utils.findRequiredViewAsType(source, R.id.tv_position_address, "field 'tvPositionAddress'", TextView.class);
    // The description names both the field and the method because this view serves both roles; the
    // string is used only in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_deliver_address, "field 'rlDeliverAddress' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout, so changing the element type in the
    // layout requires changing this field's type as well.
    target.rlDeliverAddress = Utils.castView(view, R.id.rl_deliver_address, "field 'rlDeliverAddress'", RelativeLayout.class);
    rlDeliverAddressClickView = view;
    // The debouncing listener filters rapid repeat taps before doClick runs, so onViewClicked is
    // not fired twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler; the fragment tells them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.viewDot1 = Utils.findRequiredView(source, R.id.view_dot1, "field 'viewDot1'");
    target.tvComePositionName = Utils.findRequiredViewAsType(source, R.id.tv_come_position_name, "field 'tvComePositionName'", TextView.class);
    target.tvComePositionAddress = Utils.findRequiredViewAsType(source, R.id.tv_come_position_address, "field 'tvComePositionAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_receiving_address, "field 'rlReceivingAddress' and method 'onViewClicked'");
    target.rlReceivingAddress = Utils.castView(view, R.id.rl_receiving_address, "field 'rlReceivingAddress'", RelativeLayout.class);
    rlReceivingAddressClickView = view;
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
    llSelectTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to the app's MyItemTextView widget, so the layout must use that exact widget for this
    // id or the cast check throws.
    view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName' and method 'onViewClicked'");
    target.tvGoodsName = Utils.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'", MyItemTextView.class);
    tvGoodsNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_units, "field 'tvUnits' and method 'onViewClicked'");
    target.tvUnits = Utils.castView(view, R.id.tv_units, "field 'tvUnits'", TextView.class);
    tvUnitsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no click listener, so it gets no kept-view field and unbind only
    // nulls it.
    target.etCarCount = Utils.findRequiredViewAsType(source, R.id.et_car_count, "field 'etCarCount'", MyItemEditText.class);
    target.tvCarCondition = Utils.findRequiredViewAsType(source, R.id.tv_car_condition, "field 'tvCarCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_condition, "field 'llCarCondition' and method 'onViewClicked'");
    target.llCarCondition = Utils.castView(view, R.id.ll_car_condition, "field 'llCarCondition'", LinearLayout.class);
    llCarConditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.etStationNo = Utils.findRequiredViewAsType(source, R.id.et_station_no, "field 'etStationNo'", EditText.class);
    // The two contact containers are bound without listeners; only their add-contact text views
    // below take clicks.
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "field 'tvAddContact' and method 'onViewClicked'");
    target.tvAddContact = Utils.castView(view, R.id.tv_add_contact, "field 'tvAddContact'", TextView.class);
    tvAddContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_goods_img, "field 'ivSendGoodsImg' and method 'onViewClicked'");
    target.ivSendGoodsImg = Utils.castView(view, R.id.iv_send_goods_img, "field 'ivSendGoodsImg'", ShapeImageView.class);
    ivSendGoodsImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComeStationNo = Utils.findRequiredViewAsType(source, R.id.et_come_station_no, "field 'etComeStationNo'", EditText.class);
    target.llContactCome = Utils.findRequiredViewAsType(source, R.id.ll_contact_come, "field 'llContactCome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_contact_come, "field 'tvAddContactCome' and method 'onViewClicked'");
    target.tvAddContactCome = Utils.castView(view, R.id.tv_add_contact_come, "field 'tvAddContactCome'", TextView.class);
    tvAddContactComeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_come_goods_img, "field 'ivComeGoodsImg' and method 'onViewClicked'");
    target.ivComeGoodsImg = Utils.castView(view, R.id.iv_come_goods_img, "field 'ivComeGoodsImg'", ShapeImageView.class);
    ivComeGoodsImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is wired the same way as the other rows and also ends up in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_sure_post, "field 'btnSurePost' and method 'onViewClicked'");
    target.btnSurePost = Utils.castView(view, R.id.btn_sure_post, "field 'btnSurePost'", Button.class);
    btnSurePostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If any earlier lookup throws, the fields already assigned stay set
    // on target, and no binding object is returned to unbind them.
    target.etDistance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'etDistance'", MyItemTextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, or the listeners and references
   * are never released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call hits the guard and throws instead of clearing twice.
    JsonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view hierarchy after its
    // view is destroyed.
    target.viewDot = null;
    target.tvPositionName = null;
    target.tvPositionAddress = null;
    target.rlDeliverAddress = null;
    target.viewDot1 = null;
    target.tvComePositionName = null;
    target.tvComePositionAddress = null;
    target.rlReceivingAddress = null;
    target.tvSelectTime = null;
    target.ivSelectArrow = null;
    target.llSelectTime = null;
    target.tvGoodsName = null;
    target.etInputMoney = null;
    target.tvUnits = null;
    target.etCarCount = null;
    target.tvCarCondition = null;
    target.llCarCondition = null;
    target.etRemarkContent = null;
    target.etStationNo = null;
    target.llContact = null;
    target.tvAddContact = null;
    target.ivSendGoodsImg = null;
    target.etComeStationNo = null;
    target.llContactCome = null;
    target.tvAddContactCome = null;
    target.ivComeGoodsImg = null;
    target.btnSurePost = null;
    target.etDistance = null;

    // Each listener captures target, so clearing it drops the view's hold on the fragment. The
    // kept views cannot be null here because the constructor set all eleven.
    rlDeliverAddressClickView.setOnClickListener(null);
    rlDeliverAddressClickView = null;
    rlReceivingAddressClickView.setOnClickListener(null);
    rlReceivingAddressClickView = null;
    llSelectTimeClickView.setOnClickListener(null);
    llSelectTimeClickView = null;
    tvGoodsNameClickView.setOnClickListener(null);
    tvGoodsNameClickView = null;
    tvUnitsClickView.setOnClickListener(null);
    tvUnitsClickView = null;
    llCarConditionClickView.setOnClickListener(null);
    llCarConditionClickView = null;
    tvAddContactClickView.setOnClickListener(null);
    tvAddContactClickView = null;
    ivSendGoodsImgClickView.setOnClickListener(null);
    ivSendGoodsImgClickView = null;
    tvAddContactComeClickView.setOnClickListener(null);
    tvAddContactComeClickView = null;
    ivComeGoodsImgClickView.setOnClickListener(null);
    ivComeGoodsImgClickView = null;
    btnSurePostClickView.setOnClickListener(null);
    btnSurePostClickView = null;
  }
}
