/*
 * Connects BindPhoneActivity to its layout. The constructor finds the required views and stores
 * them in the activity's fields. It sends clicks on btn_code, tv_balck, tv_voice_get_code and
 * tv_register to the one onViewClicked method, which tells them apart by the view passed. unbind
 * undoes all of this and can run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how the bindings are known to be live or cleared.
   */
  private BindPhoneActivity target;

  private View btnCodeView;

  private View tvRegisterView;

  private View tvBalckView;

  private View tvVoiceGetCodeView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no view given, lookups search the whole window from its decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source, and the
    // description string names the field in that message.
    target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    // DebouncingOnClickListener ignores any debounced click until a runnable it posts to the main
    // thread re-enables clicks, so a burst of taps yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_balck, "field 'tv_balck' and method 'onViewClicked'");
    target.tv_balck = Utils.castView(view, R.id.tv_balck, "field 'tv_balck'", TextView.class);
    tvBalckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_get_code, "field 'tv_voice_get_code' and method 'onViewClicked'");
    target.tv_voice_get_code = Utils.castView(view, R.id.tv_voice_get_code, "field 'tv_voice_get_code'", TextView.class);
    tvVoiceGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_voice_code_hint = Utils.findRequiredViewAsType(source, R.id.tv_voice_code_hint, "field 'tv_voice_code_hint'", TextView.class);
    // tv_register is bound for its click only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind throws, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOne = null;
    target.btnCode = null;
    target.etTwo = null;
    target.tv_balck = null;
    target.tv_voice_get_code = null;
    target.tv_voice_code_hint = null;

    // Removing the listeners stops these views from referring back to the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvBalckView.setOnClickListener(null);
    tvBalckView = null;
    tvVoiceGetCodeView.setOnClickListener(null);
    tvVoiceGetCodeView = null;
  }
}
