/*
 * Connects AddCarActivity's layout views to its fields and routes clicks on eleven of them to its
 * onViewClicked method, then undoes all of this on unbind. The constructor looks up each required
 * view under the given root, checks its type and stores it in the activity. For clickable views it
 * also keeps the view here and attaches a debouncing listener. unbind may run only once, after
 * construction; it nulls every activity field filled here and detaches every listener attached
 * here.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private AddCarActivity target;

  /**
   * Each ...View field keeps one clickable view so unbind can remove its listener. The activity's
   * own field cannot serve for that, because unbind has already nulled it by the time listeners
   * are removed.
   */
  private View tvRightView;

  private View tvCarTypeView;

  private View tvCarDriverView;

  private View ivDrivingLicensePositiveView;

  private View ivDrivingLicenseReverseView;

  private View ivTransportationLicenseWayView;

  private View ivTransportationLicenseMuckView;

  private View ivTransportationLicenseGoodsView;

  private View ivPolicyInsuranceView;

  private View ivCarPhotoView;

  private View tvCarAreasView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw with the quoted description when an id is
   * missing, and castView throws when the view has another type. A layout mismatch therefore fails
   * here instead of surfacing later as a null field.
   */
  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    // The local view is reused for each clickable view: found, cast into the activity field, kept
    // in its own field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops repeat clicks until the main thread has handled the current
    // one, then forwards the clicked view. One onViewClicked serves all eleven clickable views and
    // must tell them apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call and are not kept
    // in this class.
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", MyItemEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", MyItemTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarLength = Utils.findRequiredViewAsType(source, R.id.et_car_length, "field 'etCarLength'", EditText.class);
    target.etCarWidth = Utils.findRequiredViewAsType(source, R.id.et_car_width, "field 'etCarWidth'", EditText.class);
    target.etCarHeight = Utils.findRequiredViewAsType(source, R.id.et_car_height, "field 'etCarHeight'", EditText.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", MyItemTextView.class);
    // tvCarWeight is bound as a plain EditText, not as a MyItemTextView like tvCarLength, so its
    // field type in the activity must stay compatible with EditText.
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", EditText.class);
    target.tvCarCompany = Utils.findRequiredViewAsType(source, R.id.tv_car_company, "field 'tvCarCompany'", MyItemEditText.class);
    target.etLowPrice = Utils.findRequiredViewAsType(source, R.id.et_low_price, "field 'etLowPrice'", EditText.class);
    target.etHeightPrice = Utils.findRequiredViewAsType(source, R.id.et_height_price, "field 'etHeightPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_car_driver, "field 'tvCarDriver' and method 'onViewClicked'");
    target.tvCarDriver = Utils.castView(view, R.id.tv_car_driver, "field 'tvCarDriver'", MyItemTextView.class);
    tvCarDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven ShapeImageView entries from here through ivCarPhoto follow the same find, cast,
    // keep and listen pattern.
    view = Utils.findRequiredView(source, R.id.iv_driving_license_positive, "field 'ivDrivingLicensePositive' and method 'onViewClicked'");
    target.ivDrivingLicensePositive = Utils.castView(view, R.id.iv_driving_license_positive, "field 'ivDrivingLicensePositive'", ShapeImageView.class);
    ivDrivingLicensePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_license_reverse, "field 'ivDrivingLicenseReverse' and method 'onViewClicked'");
    target.ivDrivingLicenseReverse = Utils.castView(view, R.id.iv_driving_license_reverse, "field 'ivDrivingLicenseReverse'", ShapeImageView.class);
    ivDrivingLicenseReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transportation_license_way, "field 'ivTransportationLicenseWay' and method 'onViewClicked'");
    target.ivTransportationLicenseWay = Utils.castView(view, R.id.iv_transportation_license_way, "field 'ivTransportationLicenseWay'", ShapeImageView.class);
    ivTransportationLicenseWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transportation_license_muck, "field 'ivTransportationLicenseMuck' and method 'onViewClicked'");
    target.ivTransportationLicenseMuck = Utils.castView(view, R.id.iv_transportation_license_muck, "field 'ivTransportationLicenseMuck'", ShapeImageView.class);
    ivTransportationLicenseMuckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transportation_license_goods, "field 'ivTransportationLicenseGoods' and method 'onViewClicked'");
    target.ivTransportationLicenseGoods = Utils.castView(view, R.id.iv_transportation_license_goods, "field 'ivTransportationLicenseGoods'", ShapeImageView.class);
    ivTransportationLicenseGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_policy_insurance, "field 'ivPolicyInsurance' and method 'onViewClicked'");
    target.ivPolicyInsurance = Utils.castView(view, R.id.iv_policy_insurance, "field 'ivPolicyInsurance'", ShapeImageView.class);
    ivPolicyInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_photo, "field 'ivCarPhoto' and method 'onViewClicked'");
    target.ivCarPhoto = Utils.castView(view, R.id.iv_car_photo, "field 'ivCarPhoto'", ShapeImageView.class);
    ivCarPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_areas, "field 'tvCarAreas' and method 'onViewClicked'");
    target.tvCarAreas = Utils.castView(view, R.id.tv_car_areas, "field 'tvCarAreas'", MyItemTextView.class);
    tvCarAreasView = view;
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
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvCarNumber = null;
    target.tvCarType = null;
    target.etCarLength = null;
    target.etCarWidth = null;
    target.etCarHeight = null;
    target.tvCarLength = null;
    target.tvCarWeight = null;
    target.tvCarCompany = null;
    target.etLowPrice = null;
    target.etHeightPrice = null;
    target.tvCarDriver = null;
    target.ivDrivingLicensePositive = null;
    target.ivDrivingLicenseReverse = null;
    target.ivTransportationLicenseWay = null;
    target.ivTransportationLicenseMuck = null;
    target.ivTransportationLicenseGoods = null;
    target.ivPolicyInsurance = null;
    target.ivCarPhoto = null;
    target.tvCarAreas = null;

    // Each anonymous listener captures the activity, so a view that outlived the activity would
    // keep the activity reachable without this removal.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvCarDriverView.setOnClickListener(null);
    tvCarDriverView = null;
    ivDrivingLicensePositiveView.setOnClickListener(null);
    ivDrivingLicensePositiveView = null;
    ivDrivingLicenseReverseView.setOnClickListener(null);
    ivDrivingLicenseReverseView = null;
    ivTransportationLicenseWayView.setOnClickListener(null);
    ivTransportationLicenseWayView = null;
    ivTransportationLicenseMuckView.setOnClickListener(null);
    ivTransportationLicenseMuckView = null;
    ivTransportationLicenseGoodsView.setOnClickListener(null);
    ivTransportationLicenseGoodsView = null;
    ivPolicyInsuranceView.setOnClickListener(null);
    ivPolicyInsuranceView = null;
    ivCarPhotoView.setOnClickListener(null);
    ivCarPhotoView = null;
    tvCarAreasView.setOnClickListener(null);
    tvCarAreasView = null;
  }
}
