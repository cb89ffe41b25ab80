/*
 * Binds MessageActivity's message list and swipe-refresh layout by id into its fields and nulls
 * them again on unbind. A missing id throws at bind time, and calling unbind twice throws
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Ids are looked up from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.lvMsg = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'lvMsg'", RecyclerView.class);
    target.swipeMsg = Utils.findRequiredViewAsType(source, R.id.swipe_msg, "field 'swipeMsg'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMsg = null;
    target.swipeMsg = null;
  }
}
