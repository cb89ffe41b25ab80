/*
 * Looks up the views of a ToEmployActivity screen by resource id and stores them in the activity's
 * fields, then clears them again on unbind. The constructors have to run after the layout is
 * inflated, because every lookup is required: a view that is missing or has another type makes
 * ButterKnife throw instead of leaving a null field. Unbind drops the activity reference first, so
 * a second unbind call throws IllegalStateException.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class ToEmployActivity_ViewBinding implements Unbinder {
  private ToEmployActivity target;

  @UiThread
  public ToEmployActivity_ViewBinding(ToEmployActivity target) {
    // With no root given, the lookups start from the window's decor view, so the whole content
    // hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToEmployActivity_ViewBinding(ToEmployActivity target, View source) {
    this.target = target;

    // The third argument is the label used in the error message when a lookup fails, so it should
    // name the field being filled.
    target.ivEmployHead = Utils.findRequiredViewAsType(source, R.id.iv_employ_head, "field 'ivEmployHead'", ShapeImageView.class);
    target.tvEmployName = Utils.findRequiredViewAsType(source, R.id.tv_employ_name, "field 'tvEmployName'", TextView.class);
    target.tvEmployRequest = Utils.findRequiredViewAsType(source, R.id.tv_employ_request, "field 'tvEmployRequest'", TextView.class);
    target.tvEmployPrice = Utils.findRequiredViewAsType(source, R.id.tv_employ_price, "field 'tvEmployPrice'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", RecyclerView.class);
    target.btnContactEmploy = Utils.findRequiredViewAsType(source, R.id.btn_contact_employ, "field 'btnContactEmploy'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToEmployActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    // Nulling every field leaves the activity holding no view references once the binding is
    // released.
    target.ivEmployHead = null;
    target.tvEmployName = null;
    target.tvEmployRequest = null;
    target.tvEmployPrice = null;
    target.tvIntroduce = null;
    target.lvImage = null;
    target.btnContactEmploy = null;
    target.btnDelete = null;
  }
}
