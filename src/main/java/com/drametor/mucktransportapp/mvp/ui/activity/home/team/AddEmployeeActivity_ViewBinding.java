/*
 * Looks up AddEmployeeActivity's views by id, stores them in its fields, and sends clicks on the
 * position row, the photo image and the save button to onViewClicked. unbind later clears the
 * fields and those three listeners.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ClearEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class AddEmployeeActivity_ViewBinding implements Unbinder {
  private AddEmployeeActivity target;

  /**
   * The clickable views are kept here so that unbind can take their listeners off again.
   */
  private View view2131231516;

  private View view2131230963;

  private View view2131231665;

  @UiThread
  public AddEmployeeActivity_ViewBinding(AddEmployeeActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmployeeActivity_ViewBinding(final AddEmployeeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is missing or the view has another type,
    // instead of leaving the field null.
    target.etEmployeeName = Utils.findRequiredViewAsType(source, R.id.et_employee_name, "field 'etEmployeeName'", ClearEditText.class);
    target.etEmployeePhone = Utils.findRequiredViewAsType(source, R.id.et_employee_phone, "field 'etEmployeePhone'", EditText.class);
    target.tvUpdatePhone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'tvUpdatePhone'", TextView.class);
    // The view is looked up once, cast for the field, kept for unbind, and then given its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_employee_position, "field 'tvEmployeePosition' and method 'onViewClicked'");
    target.tvEmployeePosition = Utils.castView(view, R.id.tv_employee_position, "field 'tvEmployeePosition'", MyItemTextView.class);
    view2131231516 = view;
    // The debouncing listener ignores a rapid second tap, so a double tap on a row does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvJurisdiction = Utils.findRequiredViewAsType(source, R.id.lv_jurisdiction, "field 'lvJurisdiction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231665 = view;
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
    AddEmployeeActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmployeeName = null;
    target.etEmployeePhone = null;
    target.tvUpdatePhone = null;
    target.tvEmployeePosition = null;
    target.ivAddPhoto = null;
    target.lvJurisdiction = null;
    target.tvRight = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231516.setOnClickListener(null);
    view2131231516 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131231665.setOnClickListener(null);
    view2131231665 = null;
  }
}
