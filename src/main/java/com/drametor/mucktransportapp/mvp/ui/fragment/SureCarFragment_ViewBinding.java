/*
 * Wires fifteen views of an inflated layout into the fields of a SureCarFragment and later
 * detaches them again. The constructor resolves each id in the given root view and casts it to the
 * field's type. unbind clears the same fifteen fields and drops the fragment reference, so it can
 * only follow construction, and only once.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;

/**
 * Holds the fragment between construction and unbind; a null target marks the bindings as already
 * cleared.
 */
public class SureCarFragment_ViewBinding implements Unbinder {
  private SureCarFragment target;

  /**
   * Must run on the UI thread after source has been inflated. Each lookup is a required one, so an
   * id missing from source, or bound to a view of another class, stops construction with an
   * exception whose text names the field given in the quoted string.
   */
  @UiThread
  public SureCarFragment_ViewBinding(SureCarFragment target, View source) {
    this.target = target;

    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", MyItemTextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", MyItemTextView.class);
    target.tvSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_size_title, "field 'tvSizeTitle'", TextView.class);
    target.tvCarLengthTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_length_title, "field 'tvCarLengthTitle'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarWidthTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_width_title, "field 'tvCarWidthTitle'", TextView.class);
    target.tvCarWidth = Utils.findRequiredViewAsType(source, R.id.tv_car_width, "field 'tvCarWidth'", TextView.class);
    target.tvCarHeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_height_title, "field 'tvCarHeightTitle'", TextView.class);
    target.tvCarHeight = Utils.findRequiredViewAsType(source, R.id.tv_car_height, "field 'tvCarHeight'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", MyItemTextView.class);
    target.etInputVolume = Utils.findRequiredViewAsType(source, R.id.et_input_volume, "field 'etInputVolume'", EditText.class);
    target.tvSureGoods = Utils.findRequiredViewAsType(source, R.id.tv_sure_goods, "field 'tvSureGoods'", TextView.class);
    target.ll_sure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'll_sure'", LinearLayout.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so this call can still reach the
    // fragment's fields while a second call finds null and throws instead of clearing twice.
    SureCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected once the fragment's view is gone, and the
    // fragment must not use these fields after this point.
    target.tvCarNumber = null;
    target.tvCarType = null;
    target.tvSizeTitle = null;
    target.tvCarLengthTitle = null;
    target.tvCarLength = null;
    target.tvCarWidthTitle = null;
    target.tvCarWidth = null;
    target.tvCarHeightTitle = null;
    target.tvCarHeight = null;
    target.tvDriver = null;
    target.etInputVolume = null;
    target.tvSureGoods = null;
    target.ll_sure = null;
    target.tv_unit = null;
    target.ivDelete = null;
  }
}
