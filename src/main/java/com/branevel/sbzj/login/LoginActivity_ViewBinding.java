/*
 * Connects LoginActivity's annotated fields and click handler to its layout views. The constructor
 * finds each required view by id and casts it to the field's type. It gives the SMS-code button,
 * the voice-code button and the back view a debouncing listener that forwards to onViewClicked.
 * unbind reverses this once, nulling the fields and detaching the three listeners.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnCodeView;

  private View tvVoiceGetCodeView;

  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", TextInputEditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", TextInputEditText.class);
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", TextInputEditText.class);
    target.tv_forgotpsd = Utils.findRequiredViewAsType(source, R.id.tv_forgotpsd, "field 'tv_forgotpsd'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    // The view is found first and cast separately because it also receives the click listener, and
    // the reference is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_voice_code_hint = Utils.findRequiredViewAsType(source, R.id.tv_voice_code_hint, "field 'tv_voice_code_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_get_code, "field 'tv_voice_get_code' and method 'onViewClicked'");
    target.tv_voice_get_code = Utils.castView(view, R.id.tv_voice_get_code, "field 'tv_voice_get_code'", TextView.class);
    tvVoiceGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    LoginActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_two = null;
    target.et_psd = null;
    target.tv_forgotpsd = null;
    target.tv_login = null;
    target.btnCode = null;
    target.tv_voice_code_hint = null;
    target.tv_voice_get_code = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    tvVoiceGetCodeView.setOnClickListener(null);
    tvVoiceGetCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
