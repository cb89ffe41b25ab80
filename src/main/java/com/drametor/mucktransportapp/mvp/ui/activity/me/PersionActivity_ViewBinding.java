/*
 * Looks up PersionActivity's avatar, nickname, phone, sex group and save button by id, and stores
 * them into the activity's fields. Avatar and save clicks go to onViewClicked, which tells them
 * apart by view id. unbind clears all five fields and both listeners, and may run only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class PersionActivity_ViewBinding implements Unbinder {
  private PersionActivity target;

  /**
   * Kept for unbind, because the activity's ivHead and tvRight fields are nulled before the
   * listeners are removed.
   */
  private View ivHeadView;

  private View tvRightView;

  @UiThread
  public PersionActivity_ViewBinding(PersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionActivity_ViewBinding(final PersionActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method in its message, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ShapeImageView.class);
    ivHeadView = view;
    // The debouncing listener drops a repeat tap that comes before the first is handled, so the
    // picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    // This is the save button. The same debouncing keeps a double tap from sending saveUser twice.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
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
    PersionActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.etNick = null;
    target.tvPhone = null;
    target.rgSex = null;
    target.tvRight = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
