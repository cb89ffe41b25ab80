/*
 * Binds the layout's views to RealNameActivity's fields and sends clicks on the three photo views
 * and the submit button to onViewClicked through DebouncingOnClickListener. It keeps those four
 * clickable views so that unbind can remove their listeners. unbind also nulls every bound field,
 * and calling it a second time throws.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * Holds one of the clickable views, kept only so that unbind can clear its listener.
   */
  private View view2131230989;

  private View view2131230990;

  private View view2131230988;

  private View view2131230783;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Searches the whole window by binding against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    // For each clickable view: find it once, cast it into its field, keep it in a holder, and
    // attach a listener that forwards to onViewClicked, which then switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_identity_positive, "field 'ivIdentityPositive' and method 'onViewClicked'");
    target.ivIdentityPositive = Utils.castView(view, R.id.iv_identity_positive, "field 'ivIdentityPositive'", ShapeImageView.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_reverse, "field 'ivHIdentityReverse' and method 'onViewClicked'");
    target.ivHIdentityReverse = Utils.castView(view, R.id.iv_identity_reverse, "field 'ivHIdentityReverse'", ShapeImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_identity_positive, "field 'ivHandIdentityPositive' and method 'onViewClicked'");
    target.ivHandIdentityPositive = Utils.castView(view, R.id.iv_hand_identity_positive, "field 'ivHandIdentityPositive'", ShapeImageView.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_auth, "field 'btnApplyAuth' and method 'onViewClicked'");
    target.btnApplyAuth = Utils.castView(view, R.id.btn_apply_auth, "field 'btnApplyAuth'", Button.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_backs, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A null target means unbind has already run, so a repeat call is stopped here before any
    // fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etIdNumber = null;
    target.ivIdentityPositive = null;
    target.ivHIdentityReverse = null;
    target.ivHandIdentityPositive = null;
    target.btnApplyAuth = null;
    target.toolbarBack = null;
    target.back = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which itself
    // refers to the activity.
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
