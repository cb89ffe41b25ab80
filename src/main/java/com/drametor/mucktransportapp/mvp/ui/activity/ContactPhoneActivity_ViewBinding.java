/*
 * Binds tv_right and et_contact_phone into ContactPhoneActivity and gives tv_right a click
 * listener that calls onViewClicked. The clicked view is kept so that unbind can detach its
 * listener; unbind nulls the target first, so a second call throws.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ClearEditText;

public class ContactPhoneActivity_ViewBinding implements Unbinder {
  private ContactPhoneActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields have been cleared.
   */
  private View tvRightView;

  @UiThread
  public ContactPhoneActivity_ViewBinding(ContactPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPhoneActivity_ViewBinding(final ContactPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, so the message names both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etContactPhone = null;

    // Detaches the listener so the view no longer calls into the released activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
