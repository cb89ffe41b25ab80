/*
 * Binds FindRecordActivity's lvFind and swifeFind fields to views by id, and clears them again.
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

public class FindRecordActivity_ViewBinding implements Unbinder {
  private FindRecordActivity target;

  @UiThread
  public FindRecordActivity_ViewBinding(FindRecordActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRecordActivity_ViewBinding(FindRecordActivity target, View source) {
    this.target = target;

    target.lvFind = Utils.findRequiredViewAsType(source, R.id.lv_find, "field 'lvFind'", RecyclerView.class);
    target.swifeFind = Utils.findRequiredViewAsType(source, R.id.swife_find, "field 'swifeFind'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFind = null;
    target.swifeFind = null;
  }
}
