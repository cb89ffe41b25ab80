/*
 * Binds the ConAgreeActivity's recycler view and swipe-refresh layout to its fields, searching the
 * decor view by default, and nulls them on unbind. Unbind works once; later calls throw because
 * the target is cleared first.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class ConAgreeActivity_ViewBinding implements Unbinder {
  private ConAgreeActivity target;

  @UiThread
  public ConAgreeActivity_ViewBinding(ConAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConAgreeActivity_ViewBinding(ConAgreeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // the error.
    target.lvAgreee = Utils.findRequiredViewAsType(source, R.id.lv_agreee, "field 'lvAgreee'", RecyclerView.class);
    target.swipeAgree = Utils.findRequiredViewAsType(source, R.id.swipe_agree, "field 'swipeAgree'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAgreee = null;
    target.swipeAgree = null;
  }
}
