/*
 * Connects PostJobActivity's annotated fields to views in its layout. Clicks on the five photo
 * slots, the address field and the submit button all go to the activity's single onViewClicked
 * handler. The constructor looks up each view by id, failing on a missing or wrongly typed one,
 * and keeps every clickable view so unbind can later clear the activity's fields and detach all
 * seven listeners. unbind may run only once; a second call throws.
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
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class PostJobActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private PostJobActivity target;

  /**
   * These seven clickable views are remembered only for unbind. They are the same objects as the
   * matching activity fields, which unbind nulls first.
   */
  private View ivUploadDriveClickView;
  private View ivUploadOccupationalClickView;
  private View ivUploadIdentityClickView;
  private View btnNowPostClickView;
  private View tvJobAddressClickView;
  private View ivUploadDriveTheClickView;
  private View ivUploadIdentityTheClickView;

  @UiThread
  public PostJobActivity_ViewBinding(PostJobActivity target) {
    // Searching from the decor view reaches every id inside the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostJobActivity_ViewBinding(final PostJobActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent. The quoted text names both the field and the
    // handler, for that error message.
    View iv_upload_drive = Utils.findRequiredView(source, R.id.iv_upload_drive, "field 'ivUploadDrive' and method 'onViewClicked'");
    // castView throws if the found view is not a ShapeImageView, so the layout's view type and the
    // field type must match.
    target.ivUploadDrive = Utils.castView(iv_upload_drive, R.id.iv_upload_drive, "field 'ivUploadDrive'", ShapeImageView.class);
    ivUploadDriveClickView = iv_upload_drive;
    // Each listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener. DebouncingOnClickListener suppresses rapid repeated clicks.
    iv_upload_drive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View iv_upload_occupational = Utils.findRequiredView(source, R.id.iv_upload_occupational, "field 'ivUploadOccupational' and method 'onViewClicked'");
    target.ivUploadOccupational = Utils.castView(iv_upload_occupational, R.id.iv_upload_occupational, "field 'ivUploadOccupational'", ShapeImageView.class);
    ivUploadOccupationalClickView = iv_upload_occupational;
    iv_upload_occupational.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View iv_upload_identity = Utils.findRequiredView(source, R.id.iv_upload_identity, "field 'ivUploadIdentity' and method 'onViewClicked'");
    target.ivUploadIdentity = Utils.castView(iv_upload_identity, R.id.iv_upload_identity, "field 'ivUploadIdentity'", ShapeImageView.class);
    ivUploadIdentityClickView = iv_upload_identity;
    iv_upload_identity.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btn_now_post = Utils.findRequiredView(source, R.id.btn_now_post, "field 'btnNowPost' and method 'onViewClicked'");
    target.btnNowPost = Utils.castView(btn_now_post, R.id.btn_now_post, "field 'btnNowPost'", Button.class);
    btnNowPostClickView = btn_now_post;
    // The submit button shares the one handler. onViewClicked tells it apart by id and runs the
    // form checks there.
    btn_now_post.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and type-checked in one step. They have no saved
    // view and no listener to remove in unbind.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", MyItemEditText.class);
    target.tvJobPhone = Utils.findRequiredViewAsType(source, R.id.tv_job_phone, "field 'tvJobPhone'", MyItemEditText.class);
    // The address field is bound as clickable because onViewClicked opens the address picker from
    // it.
    View tv_job_address = Utils.findRequiredView(source, R.id.tv_job_address, "field 'tvJobAddress' and method 'onViewClicked'");
    target.tvJobAddress = Utils.castView(tv_job_address, R.id.tv_job_address, "field 'tvJobAddress'", MyItemTextView.class);
    tvJobAddressClickView = tv_job_address;
    tv_job_address.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobAge = Utils.findRequiredViewAsType(source, R.id.tv_job_age, "field 'tvJobAge'", MyItemEditText.class);
    target.tvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tvJobSalary'", MyItemEditText.class);
    target.tvJobIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_job_introduce, "field 'tvJobIntroduce'", MyItemEditText.class);
    // Both second-side photo slots follow the same pattern as the first-side slots: find, cast,
    // remember, attach a listener.
    View iv_upload_drive_the = Utils.findRequiredView(source, R.id.iv_upload_drive_the, "field 'ivUploadDriveThe' and method 'onViewClicked'");
    target.ivUploadDriveThe = Utils.castView(iv_upload_drive_the, R.id.iv_upload_drive_the, "field 'ivUploadDriveThe'", ShapeImageView.class);
    ivUploadDriveTheClickView = iv_upload_drive_the;
    iv_upload_drive_the.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View iv_upload_identity_the = Utils.findRequiredView(source, R.id.iv_upload_identity_the, "field 'ivUploadIdentityThe' and method 'onViewClicked'");
    target.ivUploadIdentityThe = Utils.castView(iv_upload_identity_the, R.id.iv_upload_identity_the, "field 'ivUploadIdentityThe'", ShapeImageView.class);
    ivUploadIdentityTheClickView = iv_upload_identity_the;
    iv_upload_identity_the.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostJobActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views from its layout.
    target.ivUploadDrive = null;
    target.ivUploadOccupational = null;
    target.ivUploadIdentity = null;
    target.btnNowPost = null;
    target.tvJobName = null;
    target.tvJobPhone = null;
    target.tvJobAddress = null;
    target.tvJobAge = null;
    target.tvJobSalary = null;
    target.tvJobIntroduce = null;
    target.ivUploadDriveThe = null;
    target.ivUploadIdentityThe = null;

    // Listeners are removed through the saved views, not the activity fields, because those fields
    // were just nulled above.
    ivUploadDriveClickView.setOnClickListener(null);
    ivUploadDriveClickView = null;
    ivUploadOccupationalClickView.setOnClickListener(null);
    ivUploadOccupationalClickView = null;
    ivUploadIdentityClickView.setOnClickListener(null);
    ivUploadIdentityClickView = null;
    btnNowPostClickView.setOnClickListener(null);
    btnNowPostClickView = null;
    tvJobAddressClickView.setOnClickListener(null);
    tvJobAddressClickView = null;
    ivUploadDriveTheClickView.setOnClickListener(null);
    ivUploadDriveTheClickView = null;
    ivUploadIdentityTheClickView.setOnClickListener(null);
    ivUploadIdentityTheClickView = null;
  }
}
