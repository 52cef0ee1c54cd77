/*
 * Looks up the PddActivity views by id, stores them into the activity's fields, and routes clicks
 * on tv_left to the activity's no-argument onViewClicked(). Both constructors do every lookup at
 * once and throw on the first missing id; unbind() later nulls the fields, detaches the listener,
 * and may run once per instance.
 */
package com.branevel.sbzj.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevel.sbzj.R;
import com.branevel.sbzj.widget.AutoClearEditText;
import com.branevel.sbzj.widget.indicator.MagicIndicator;

public class PddActivity_ViewBinding implements Unbinder {
  private PddActivity target;

  /**
   * Kept apart from target.tvLeft so unbind() can still reach this view to remove its listener
   * after the activity's fields are nulled.
   */
  private View viewTvLeft;

  @UiThread
  public PddActivity_ViewBinding(PddActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddActivity_ViewBinding(final PddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AutoClearEditText.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddActivity target = this.target;
    // Nulling this.target right after the check makes a second unbind() call fail here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_search = null;
    target.tabBar = null;
    target.tv_title = null;
    target.viewpager = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
