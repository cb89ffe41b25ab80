/*
 * Binds GoodsAgreeActivity's lvAgreee and swipeAgree fields to views by id, and clears them again.
 * Construction looks up both views under the given root and fails if either is missing or of the
 * wrong type. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class GoodsAgreeActivity_ViewBinding implements Unbinder {
  private GoodsAgreeActivity target;

  @UiThread
  public GoodsAgreeActivity_ViewBinding(GoodsAgreeActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAgreeActivity_ViewBinding(GoodsAgreeActivity target, View source) {
    this.target = target;

    target.lvAgreee = Utils.findRequiredViewAsType(source, R.id.lv_agreee, "field 'lvAgreee'", RecyclerView.class);
    target.swipeAgree = Utils.findRequiredViewAsType(source, R.id.swipe_agree, "field 'swipeAgree'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAgreee = null;
    target.swipeAgree = null;
  }
}
