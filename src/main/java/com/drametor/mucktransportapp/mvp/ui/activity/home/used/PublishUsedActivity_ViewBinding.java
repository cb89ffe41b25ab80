/*
 * Binds the publish form's views: the constructor finds each required view in the given root by
 * id, casts it to the field's type and stores it in the activity. tv_used_area also gets a
 * debounced click listener that calls onClick. unbind nulls every field and detaches that
 * listener.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.used;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyGridView;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class PublishUsedActivity_ViewBinding implements Unbinder {
  private PublishUsedActivity target;

  private View tvUsedAreaClickView;

  @UiThread
  public PublishUsedActivity_ViewBinding(PublishUsedActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishUsedActivity_ViewBinding(final PublishUsedActivity target, View source) {
    this.target = target;

    View view;
    // tv_right gets no listener here; the activity sets its click handler itself in initData.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etUsedTitle = Utils.findRequiredViewAsType(source, R.id.et_used_title, "field 'etUsedTitle'", EditText.class);
    target.etUsedDistance = Utils.findRequiredViewAsType(source, R.id.et_used_distance, "field 'etUsedDistance'", EditText.class);
    target.etUsedPrice = Utils.findRequiredViewAsType(source, R.id.et_used_price, "field 'etUsedPrice'", EditText.class);
    target.etUsedPhone = Utils.findRequiredViewAsType(source, R.id.et_used_phone, "field 'etUsedPhone'", EditText.class);
    // The area row is both a bound field and a click source, so its view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_used_area, "field 'tvUsedArea' and method 'onClick'");
    target.tvUsedArea = Utils.castView(view, R.id.tv_used_area, "field 'tvUsedArea'", MyItemTextView.class);
    tvUsedAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onClick checks its id.
        target.onClick(p0);
      }
    });
    target.etUsedContent = Utils.findRequiredViewAsType(source, R.id.et_used_content, "field 'etUsedContent'", EditText.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvInputCount'", TextView.class);
    target.gvPostImg = Utils.findRequiredViewAsType(source, R.id.gv_post_img, "field 'gvPostImg'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishUsedActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etUsedTitle = null;
    target.etUsedDistance = null;
    target.etUsedPrice = null;
    target.etUsedPhone = null;
    target.tvUsedArea = null;
    target.etUsedContent = null;
    target.tvInputCount = null;
    target.gvPostImg = null;

    // Removing the listener keeps the released view from calling back into the activity.
    tvUsedAreaClickView.setOnClickListener(null);
    tvUsedAreaClickView = null;
  }
}
