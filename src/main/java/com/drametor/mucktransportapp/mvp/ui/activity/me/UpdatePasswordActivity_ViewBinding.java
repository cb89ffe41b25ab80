/*
 * Connects UpdatePasswordActivity's three password inputs and its confirm button to views found
 * under the window's decor view, and undoes that in unbind. Every lookup is required, so the
 * constructor must run after the activity's content view is set, or it throws on the first missing
 * id.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View tvUpdateSureView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the whole window as the search root, so the layout has to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_update_sure, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener; the activity has no field for this view.
    tvUpdateSureView = view;
    // The debouncing listener drops rapid repeat taps, so one press of confirm reaches
    // onViewClicked once.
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
    UpdatePasswordActivity target = this.target;
    // Clearing this.target right after the check makes a second unbind throw instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etSurePassword = null;

    tvUpdateSureView.setOnClickListener(null);
    tvUpdateSureView = null;
  }
}
