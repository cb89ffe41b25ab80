/*
 * Binds an AuthStatusActivity's status image, two status texts and post-goods button to its
 * fields, and routes button clicks to onViewClicked. The constructor finds each view by id under a
 * root view and fails if one is missing or of another type. unbind clears the fields and the
 * button's listener, and it may run only once per binding.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class AuthStatusActivity_ViewBinding implements Unbinder {
  private AuthStatusActivity target;

  /**
   * Keeps the button found for btn_post_goods so unbind can still remove its listener after the
   * activity field is cleared.
   */
  private View view2131230801;

  @UiThread
  public AuthStatusActivity_ViewBinding(AuthStatusActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthStatusActivity_ViewBinding(final AuthStatusActivity target, View source) {
    this.target = target;

    View view;
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatusContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_post_goods, "field 'btnPostGoods' and method 'onViewClicked'");
    target.btnPostGoods = Utils.castView(view, R.id.btn_post_goods, "field 'btnPostGoods'", Button.class);
    view2131230801 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished, so
    // a fast double tap calls onViewClicked once.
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
    AuthStatusActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatusName = null;
    target.tvStatusContent = null;
    target.btnPostGoods = null;

    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
