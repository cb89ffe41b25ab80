/*
 * Binds LableActivity's RecyclerView field and routes clicks on btn_apply_auth to the no-argument
 * onViewClicked through a debouncing listener. The button is held only here, so unbind can clear
 * its listener. unbind throws if called twice.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class LableActivity_ViewBinding implements Unbinder {
  private LableActivity target;

  private View btnApplyAuthView;

  @UiThread
  public LableActivity_ViewBinding(LableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LableActivity_ViewBinding(final LableActivity target, View source) {
    this.target = target;

    View view;
    // A layout without lv_publish_lable fails here with this description instead of leaving the
    // field null.
    target.lvPublishLable = Utils.findRequiredViewAsType(source, R.id.lv_publish_lable, "field 'lvPublishLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_auth, "method 'onViewClicked'");
    btnApplyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPublishLable = null;

    btnApplyAuthView.setOnClickListener(null);
    btnApplyAuthView = null;
  }
}
