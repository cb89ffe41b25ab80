/*
 * Binds a FeedBackActivity's opinion text box, header text and photo grid to its fields, and sends
 * taps on the submit button to onClick. The constructor fails if a required view is missing or of
 * the wrong type. unbind nulls the fields and removes the button listener, and it throws if called
 * twice.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * The activity has no field for the submit button, so it is kept here so that unbind can detach
   * its listener.
   */
  private View view2131230782;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The window's decor view is the search root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.gvPostImg = Utils.findRequiredViewAsType(source, R.id.gv_post_img, "field 'gvPostImg'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOpinion = null;
    target.tvRight = null;
    target.gvPostImg = null;

    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
