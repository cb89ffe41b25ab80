/*
 * Binds each annotated field of EnterAuthActivity to its view in the layout and forwards clicks on
 * six of those views to onViewClicked. Unbind later clears every field and removes those
 * listeners. When only the activity is given, views are searched under its window's decor view.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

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
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.ShapeImageView;

/**
 * Holds the activity until unbind, so the activity is reachable from here while bindings are live.
 */
public class EnterAuthActivity_ViewBinding implements Unbinder {
  private EnterAuthActivity target;

  /**
   * The six clickable views are kept so unbind can remove their listeners.
   */
  private View selectAddressClick;
  private View etWorkClick;
  private View absorptiveAllowClick;
  private View raisedustApprovalClick;
  private View villageCommitteeClick;
  private View applyAuthClick;

  @UiThread
  public EnterAuthActivity_ViewBinding(EnterAuthActivity target) {
    // Searches the whole window, so every id must be in the content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterAuthActivity_ViewBinding(final EnterAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is missing or the view
    // has another type.
    target.tvGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_address, "field 'tvGoodsAddress'", EditText.class);
    // Fetched as a plain View first because the same view takes both the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    selectAddressClick = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap does
    // not start two pickers or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_work, "field 'etWork' and method 'onViewClicked'");
    target.etWork = Utils.castView(view, R.id.et_work, "field 'etWork'", MyItemTextView.class);
    etWorkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etEnter and etSite take no listener, matching their absence from the ids handled in
    // onViewClicked.
    target.etEnter = Utils.findRequiredViewAsType(source, R.id.et_enter, "field 'etEnter'", MyItemEditText.class);
    target.etSite = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'etSite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_absorptive_allow, "field 'ivAbsorptiveAllow' and method 'onViewClicked'");
    target.ivAbsorptiveAllow = Utils.castView(view, R.id.iv_absorptive_allow, "field 'ivAbsorptiveAllow'", ShapeImageView.class);
    absorptiveAllowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_raisedust_approval, "field 'ivRaisedustApproval' and method 'onViewClicked'");
    target.ivRaisedustApproval = Utils.castView(view, R.id.iv_raisedust_approval, "field 'ivRaisedustApproval'", ShapeImageView.class);
    raisedustApprovalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_village_committee, "field 'ivVillageCommittee' and method 'onViewClicked'");
    target.ivVillageCommittee = Utils.castView(view, R.id.iv_village_committee, "field 'ivVillageCommittee'", ShapeImageView.class);
    villageCommitteeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button forwards to the same handler, where the switch on the view id picks the
    // validation branch.
    view = Utils.findRequiredView(source, R.id.btn_apply_auth, "field 'btnApplyAuth' and method 'onViewClicked'");
    target.btnApplyAuth = Utils.castView(view, R.id.btn_apply_auth, "field 'btnApplyAuth'", Button.class);
    applyAuthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar areas take no listener here; initData hides toolbarBack and gives back its own
    // listener.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_backs, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterAuthActivity target = this.target;
    // A second call to unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the activity
    // afterwards.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; any later use of
    // them throws a NullPointerException.
    target.tvGoodsAddress = null;
    target.tvSelectAddress = null;
    target.etWork = null;
    target.etEnter = null;
    target.etSite = null;
    target.ivAbsorptiveAllow = null;
    target.ivRaisedustApproval = null;
    target.ivVillageCommittee = null;
    target.btnApplyAuth = null;
    target.toolbarBack = null;
    target.back = null;

    // Listeners are removed so the views no longer call into the activity through this binding.
    selectAddressClick.setOnClickListener(null);
    selectAddressClick = null;
    etWorkClick.setOnClickListener(null);
    etWorkClick = null;
    absorptiveAllowClick.setOnClickListener(null);
    absorptiveAllowClick = null;
    raisedustApprovalClick.setOnClickListener(null);
    raisedustApprovalClick = null;
    villageCommitteeClick.setOnClickListener(null);
    villageCommitteeClick = null;
    applyAuthClick.setOnClickListener(null);
    applyAuthClick = null;
  }
}
