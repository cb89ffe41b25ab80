/*
 * Binds GoodsAuthActivity's fields to views found by id under a root view, and routes clicks on
 * the address, period, submit and image views to onViewClicked. This class keeps references to
 * those four clickable views so unbind can detach their listeners. Unbind then nulls every bound
 * field. A required lookup throws an exception naming the field when its id is absent from the
 * layout.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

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

public class GoodsAuthActivity_ViewBinding implements Unbinder {
  private GoodsAuthActivity target;

  private View tvSelectAddressView;

  private View tvContactPhoneView;

  private View btnApplyAuthView;

  private View ivWorkImgView;

  @UiThread
  public GoodsAuthActivity_ViewBinding(GoodsAuthActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so this must run
    // after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAuthActivity_ViewBinding(final GoodsAuthActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are looked up and cast in one step. Clickable ones are found
    // first, so the same View gets both the field and the listener.
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    tvSelectAddressView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onViewClicked'");
    target.tvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'", MyItemTextView.class);
    tvContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIntroduceContent = Utils.findRequiredViewAsType(source, R.id.et_introduce_content, "field 'etIntroduceContent'", EditText.class);
    target.etAreaNum = Utils.findRequiredViewAsType(source, R.id.et_area_num, "field 'etAreaNum'", MyItemEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_auth, "field 'btnApplyAuth' and method 'onViewClicked'");
    target.btnApplyAuth = Utils.castView(view, R.id.btn_apply_auth, "field 'btnApplyAuth'", Button.class);
    btnApplyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_backs, "field 'back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_work_img, "field 'ivWorkImg' and method 'onViewClicked'");
    target.ivWorkImg = Utils.castView(view, R.id.iv_work_img, "field 'ivWorkImg'", ShapeImageView.class);
    ivWorkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once: target is nulled first, and a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGoodsName = null;
    target.tvSelectAddress = null;
    target.tvContactPhone = null;
    target.etIntroduceContent = null;
    target.etAreaNum = null;
    target.btnApplyAuth = null;
    target.toolbarBack = null;
    target.back = null;
    target.ivWorkImg = null;

    // Listeners are removed so the views stop referencing this binding and, through it, the
    // activity.
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    tvContactPhoneView.setOnClickListener(null);
    tvContactPhoneView = null;
    btnApplyAuthView.setOnClickListener(null);
    btnApplyAuthView = null;
    ivWorkImgView.setOnClickListener(null);
    ivWorkImgView = null;
  }
}
