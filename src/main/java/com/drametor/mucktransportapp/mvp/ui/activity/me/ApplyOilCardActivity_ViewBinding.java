/*
 * Binds ApplyOilCardActivity's form. Each view id is looked up under the root, cast to the field's
 * type and stored in the activity. Only the address row and the commit button also get click
 * listeners routed to onViewClicked. Those two views are remembered here so that unbind can remove
 * their listeners before it clears every field.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class ApplyOilCardActivity_ViewBinding implements Unbinder {
  private ApplyOilCardActivity target;

  private View tvAddressView;
  private View tvCommitView;

  @UiThread
  public ApplyOilCardActivity_ViewBinding(ApplyOilCardActivity target) {
    // Searches from the decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyOilCardActivity_ViewBinding(final ApplyOilCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws IllegalStateException with the field name
    // in the message.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rgOilType = Utils.findRequiredViewAsType(source, R.id.rg_oil_type, "field 'rgOilType'", RadioGroup.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Debouncing drops taps that arrive in quick succession on the address row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Commit goes through the same debounce, which keeps a quick double tap from calling
    // onViewClicked twice in a row.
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
    ApplyOilCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of acting on views that were
    // already released.
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.rgOilType = null;
    target.etAccountName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.tvCommit = null;

    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
