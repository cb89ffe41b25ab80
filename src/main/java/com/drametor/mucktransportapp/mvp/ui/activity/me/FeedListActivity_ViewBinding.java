/*
 * Finds the feedback RecyclerView, its SwipeRefreshLayout and the header's right-hand text by id,
 * and stores them in a FeedListActivity's fields. A missing view or one of another type makes the
 * constructor throw. unbind nulls the three fields and throws if it is called a second time.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class FeedListActivity_ViewBinding implements Unbinder {
  private FeedListActivity target;

  @UiThread
  public FeedListActivity_ViewBinding(FeedListActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedListActivity_ViewBinding(FeedListActivity target, View source) {
    this.target = target;

    target.lvFeed = Utils.findRequiredViewAsType(source, R.id.lv_feed, "field 'lvFeed'", RecyclerView.class);
    target.swipeFeed = Utils.findRequiredViewAsType(source, R.id.swipe_feed, "field 'swipeFeed'", SwipeRefreshLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFeed = null;
    target.swipeFeed = null;
    target.tvRight = null;
  }
}
