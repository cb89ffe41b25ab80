/*
 * Wires the three settings rows to SettingActivity.onViewClicked and keeps each row so that unbind
 * can detach its listener. The activity's own switch on the view id decides what each tap does.
 * Construction needs all three ids in the inflated layout, and unbind may run only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These three views are held only so that unbind can remove the listener set on each row.
   */
  private View tvUpdatePasswordView;

  private View tvAboutView;

  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update_password, "method 'onViewClicked'");
    tvUpdatePasswordView = view;
    // The debouncing listener drops any click that follows within the same main-thread pass, so a
    // double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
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
    SettingActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvUpdatePasswordView.setOnClickListener(null);
    tvUpdatePasswordView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
