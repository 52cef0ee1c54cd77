/*
 * Binds BindIvitationCodeActivity's views for ButterKnife. The constructor finds the code field,
 * the next button and the back view under a root view, throwing if any is missing, and sends
 * back-view clicks to onViewClicked. unbind undoes this once and clears the target's fields.
 */
package com.branevel.sbzj.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevel.sbzj.R;

public class BindIvitationCodeActivity_ViewBinding implements Unbinder {
  private BindIvitationCodeActivity target;

  private View backView;

  @UiThread
  public BindIvitationCodeActivity_ViewBinding(BindIvitationCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindIvitationCodeActivity_ViewBinding(final BindIvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", TextInputEditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindIvitationCodeActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_one = null;
    target.tv_next = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
