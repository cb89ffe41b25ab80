/*
 * Connects RecruitFragment's list and swipe-refresh fields to the inflated layout, and nulls them
 * again on unbind. It sets up no click handling.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class RecruitFragment_ViewBinding implements Unbinder {
  private RecruitFragment target;

  @UiThread
  public RecruitFragment_ViewBinding(RecruitFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the id is missing or the view is not
    // of the expected type.
    target.lvRecruit = Utils.findRequiredViewAsType(source, R.id.lv_recruit, "field 'lvRecruit'", RecyclerView.class);
    target.swipeRecruit = Utils.findRequiredViewAsType(source, R.id.swipe_recruit, "field 'swipeRecruit'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitFragment target = this.target;
    // Because target is cleared before the fields are, a second unbind call throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's hideLoading null check keeps late presenter callbacks
    // from touching the removed views.
    target.lvRecruit = null;
    target.swipeRecruit = null;
  }
}
