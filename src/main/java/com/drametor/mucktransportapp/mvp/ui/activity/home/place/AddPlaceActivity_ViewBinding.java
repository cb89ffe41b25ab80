/*
 * Connects the fields of AddPlaceActivity to its layout and routes taps on nine of those views to
 * its onViewClicked. Plain fields are looked up by id and type. Clickable views are found first,
 * cast into the field, kept in a private View and given a debouncing click listener that forwards
 * the tapped view. unbind nulls every activity field, then detaches and drops each stored
 * listener; it can run only once, and construction fails if any listed id is missing from the
 * layout.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.place;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class AddPlaceActivity_ViewBinding implements Unbinder {
  private AddPlaceActivity target;

  /**
   * One stored view per clickable id, kept only so that unbind can detach its listener after the
   * activity field has been nulled.
   */
  private View tvPositionAddressView;

  private View ivPlaceHeadView;

  private View ivAbsorptiveAllowView;

  private View ivRaisedustApprovalView;

  private View ivCorrelationProveView;

  private View ivPrincipalIdentityIsView;

  private View ivPrincipalIdentityTheView;

  private View tvContactPhoneView;

  private View btnApplyAuthView;

  @UiThread
  public AddPlaceActivity_ViewBinding(AddPlaceActivity target) {
    // The lookup starts at the window's decor view, so the content layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlaceActivity_ViewBinding(final AddPlaceActivity target, View source) {
    this.target = target;

    View view;
    // Two toolbar containers, toolbar_backs and toolbar_back, go to different fields, and neither
    // gets a click listener here.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_backs, "field 'back'", RelativeLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    // Plain text inputs are bound by id and type only; a view that is missing or of another type
    // throws during construction.
    target.etPlaceName = Utils.findRequiredViewAsType(source, R.id.et_place_name, "field 'etPlaceName'", EditText.class);
    target.etRefuedGoods = Utils.findRequiredViewAsType(source, R.id.et_refued_goods, "field 'etRefuedGoods'", EditText.class);
    // This id fills a field and also takes clicks, so the view is found once and then cast, with
    // one lookup serving both uses.
    view = Utils.findRequiredView(source, R.id.tv_position_address, "field 'tvPositionAddress' and method 'onViewClicked'");
    target.tvPositionAddress = Utils.castView(view, R.id.tv_position_address, "field 'tvPositionAddress'", TextView.class);
    tvPositionAddressView = view;
    // All nine listeners call the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image slots from here on follow the same steps: find, cast, store and listen.
    view = Utils.findRequiredView(source, R.id.iv_place_head, "field 'ivPlaceHead' and method 'onViewClicked'");
    target.ivPlaceHead = Utils.castView(view, R.id.iv_place_head, "field 'ivPlaceHead'", ShapeImageView.class);
    ivPlaceHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_absorptive_allow, "field 'ivAbsorptiveAllow' and method 'onViewClicked'");
    target.ivAbsorptiveAllow = Utils.castView(view, R.id.iv_absorptive_allow, "field 'ivAbsorptiveAllow'", ShapeImageView.class);
    ivAbsorptiveAllowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etGoodsInfo sits between clickable image views, but it is bound as a plain field with no
    // listener.
    target.etGoodsInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_info, "field 'etGoodsInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_raisedust_approval, "field 'ivRaisedustApproval' and method 'onViewClicked'");
    target.ivRaisedustApproval = Utils.castView(view, R.id.iv_raisedust_approval, "field 'ivRaisedustApproval'", ShapeImageView.class);
    ivRaisedustApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_correlation_prove, "field 'ivCorrelationProve' and method 'onViewClicked'");
    target.ivCorrelationProve = Utils.castView(view, R.id.iv_correlation_prove, "field 'ivCorrelationProve'", ShapeImageView.class);
    ivCorrelationProveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_principal_identity_is, "field 'ivPrincipalIdentityIs' and method 'onViewClicked'");
    target.ivPrincipalIdentityIs = Utils.castView(view, R.id.iv_principal_identity_is, "field 'ivPrincipalIdentityIs'", ShapeImageView.class);
    ivPrincipalIdentityIsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two principal identity images are separate slots with separate listeners, and
    // onViewClicked tells them apart only by id.
    view = Utils.findRequiredView(source, R.id.iv_principal_identity_the, "field 'ivPrincipalIdentityThe' and method 'onViewClicked'");
    target.ivPrincipalIdentityThe = Utils.castView(view, R.id.iv_principal_identity_the, "field 'ivPrincipalIdentityThe'", ShapeImageView.class);
    ivPrincipalIdentityTheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onViewClicked'");
    // The contact phone row is a MyItemTextView, so the cast checks that type rather than
    // TextView.
    target.tvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'", MyItemTextView.class);
    tvContactPhoneView = view;
    // The debouncing wrapper drops further clicks within the same main-thread pass, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_auth, "field 'btnApplyAuth' and method 'onViewClicked'");
    // The apply button is the last clickable view, and its taps also reach onViewClicked.
    target.btnApplyAuth = Utils.castView(view, R.id.btn_apply_auth, "field 'btnApplyAuth'", Button.class);
    btnApplyAuthView = view;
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
    AddPlaceActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through the local copy, since this.target is already null at this
    // point.
    target.back = null;
    target.toolbarBack = null;
    target.etPlaceName = null;
    target.etRefuedGoods = null;
    target.tvPositionAddress = null;
    target.ivPlaceHead = null;
    target.ivAbsorptiveAllow = null;
    target.etGoodsInfo = null;
    target.ivRaisedustApproval = null;
    target.ivCorrelationProve = null;
    target.ivPrincipalIdentityIs = null;
    target.ivPrincipalIdentityThe = null;
    target.tvContactPhone = null;
    target.btnApplyAuth = null;

    // The listeners are removed so that these views no longer call into the activity after
    // unbinding.
    tvPositionAddressView.setOnClickListener(null);
    tvPositionAddressView = null;
    ivPlaceHeadView.setOnClickListener(null);
    ivPlaceHeadView = null;
    ivAbsorptiveAllowView.setOnClickListener(null);
    ivAbsorptiveAllowView = null;
    ivRaisedustApprovalView.setOnClickListener(null);
    ivRaisedustApprovalView = null;
    ivCorrelationProveView.setOnClickListener(null);
    ivCorrelationProveView = null;
    ivPrincipalIdentityIsView.setOnClickListener(null);
    ivPrincipalIdentityIsView = null;
    ivPrincipalIdentityTheView.setOnClickListener(null);
    ivPrincipalIdentityTheView = null;
    tvContactPhoneView.setOnClickListener(null);
    tvContactPhoneView = null;
    btnApplyAuthView.setOnClickListener(null);
    btnApplyAuthView = null;
  }
}
