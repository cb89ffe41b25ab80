/*
 * Links RecruitActivity's annotated view fields to the views in its layout. The constructor looks
 * up each id under a root view and assigns it to the matching field. unbind clears those fields
 * again and can run only once per binding.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.tag.FlowTagLayout;

public class RecruitActivity_ViewBinding implements Unbinder {
  private RecruitActivity target;

  @UiThread
  public RecruitActivity_ViewBinding(RecruitActivity target) {
    // With no root given, the activity's window decor view is used, so the layout must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitActivity_ViewBinding(RecruitActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type. The quoted field name is used
    // only in the error raised when the view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagRecruit = Utils.findRequiredViewAsType(source, R.id.tag_recruit, "field 'tagRecruit'", FlowTagLayout.class);
    target.tvRecruitPrice = Utils.findRequiredViewAsType(source, R.id.tv_recruit_price, "field 'tvRecruitPrice'", TextView.class);
    target.tvRecruitAddress = Utils.findRequiredViewAsType(source, R.id.tv_recruit_address, "field 'tvRecruitAddress'", TextView.class);
    target.tvRecruitTime = Utils.findRequiredViewAsType(source, R.id.tv_recruit_time, "field 'tvRecruitTime'", TextView.class);
    target.tvPositionDes = Utils.findRequiredViewAsType(source, R.id.tv_position_des, "field 'tvPositionDes'", TextView.class);
    target.tvCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.btnContactEmploy = Utils.findRequiredViewAsType(source, R.id.btn_contact_employ, "field 'btnContactEmploy'", Button.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of nulling fields twice.
    // The fields are then nulled so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tagRecruit = null;
    target.tvRecruitPrice = null;
    target.tvRecruitAddress = null;
    target.tvRecruitTime = null;
    target.tvPositionDes = null;
    target.tvCompanyIntroduce = null;
    target.tvWorkAddress = null;
    target.btnContactEmploy = null;
    target.btn_delete = null;
  }
}
