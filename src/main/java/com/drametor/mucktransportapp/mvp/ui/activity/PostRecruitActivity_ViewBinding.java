/*
 * Connects PostRecruitActivity's annotated fields to views in its layout and wires the clickable
 * ones to onViewClicked. The constructor looks up each view by id under the given root, or under
 * the window's decor view when only the activity is passed, and throws if a required view is
 * missing or has the wrong type. Three views get debounced click listeners and are also kept in
 * fields so that unbind can detach them. unbind clears the activity's fields and those listeners,
 * and it can run only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class PostRecruitActivity_ViewBinding implements Unbinder {
  private PostRecruitActivity target;

  /**
   * These three fields hold the label row, the area row and the post button, kept only so that
   * unbind can remove their listeners.
   */
  private View view2131231575;

  private View view2131231439;

  private View view2131230793;

  @UiThread
  public PostRecruitActivity_ViewBinding(PostRecruitActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostRecruitActivity_ViewBinding(final PostRecruitActivity target, View source) {
    this.target = target;

    View view;
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", MyItemEditText.class);
    // Found as a plain View first because it is used both as a field and as a click source; the
    // description string is used in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_job_lable, "field 'tvJobLable' and method 'onViewClicked'");
    target.tvJobLable = Utils.castView(view, R.id.tv_job_lable, "field 'tvJobLable'", MyItemTextView.class);
    view2131231575 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after a previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPostionPrice = Utils.findRequiredViewAsType(source, R.id.tv_postion_price, "field 'tvPostionPrice'", MyItemEditText.class);
    target.tvCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'", MyItemEditText.class);
    target.tvPositionIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_position_introduce, "field 'tvPositionIntroduce'", MyItemEditText.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", MyItemEditText.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", MyItemEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_areas, "field 'tvAreas' and method 'onViewClicked'");
    target.tvAreas = Utils.castView(view, R.id.tv_areas, "field 'tvAreas'", MyItemTextView.class);
    view2131231439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", MyItemEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_now_post, "field 'btnNowPost' and method 'onViewClicked'");
    target.btnNowPost = Utils.castView(view, R.id.btn_now_post, "field 'btnNowPost'", Button.class);
    view2131230793 = view;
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
    PostRecruitActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositionName = null;
    target.tvJobLable = null;
    target.tvPostionPrice = null;
    target.tvCompanyIntroduce = null;
    target.tvPositionIntroduce = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvAreas = null;
    target.tvAddress = null;
    target.btnNowPost = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131231575.setOnClickListener(null);
    view2131231575 = null;
    view2131231439.setOnClickListener(null);
    view2131231439 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
