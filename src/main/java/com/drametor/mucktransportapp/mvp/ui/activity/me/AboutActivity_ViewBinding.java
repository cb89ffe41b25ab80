/*
 * Connects AboutActivity's layout to its fields and click handling. The constructor looks up each
 * bound id under a root view, casts it into the activity field, and routes the three clickable
 * rows to onViewClicked. The clickable views are also kept here so that unbind can detach their
 * listeners and drop every reference.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View tvVersionView;
  private View tvEvaluteView;
  private View tvAgreementView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is not in the
    // layout, instead of leaving the field null.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", MyItemTextView.class);
    tvVersionView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap on
    // the version row does not start two checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evalute, "field 'tvEvalute' and method 'onViewClicked'");
    target.tvEvalute = Utils.castView(view, R.id.tv_evalute, "field 'tvEvalute'", TextView.class);
    tvEvaluteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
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
    AboutActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvVersion = null;
    target.tvEvalute = null;
    target.tvAgreement = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference target.
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    tvEvaluteView.setOnClickListener(null);
    tvEvaluteView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
