/*
 * Wires TagAdapter's row holder to its layout by looking up tag_name in the row view and storing
 * it as a TextView in the holder's tagName field, failing if the view is missing. unbind clears
 * that field and may run only once.
 */
package com.drametor.mucktransportapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class TagAdapter$TagViewHolser_ViewBinding implements Unbinder {
  private TagAdapter.TagViewHolser target;

  @UiThread
  public TagAdapter$TagViewHolser_ViewBinding(TagAdapter.TagViewHolser target, View source) {
    this.target = target;

    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.TagViewHolser target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
  }
}
