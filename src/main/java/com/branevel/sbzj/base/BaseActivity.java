/*
 * Base screen whose subclasses fill three hooks called right after super.onCreate. initUI must
 * therefore set the content view before initData and initListener look views up. Also provides
 * helpers for closing, opening another activity, trimmed field text, short toasts and a single
 * progress dialog.
 */
package com.branevel.sbzj.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.branevel.sbzj.liwushuo.utils.ToastTools;

/**
 * Runs initUI, initData and initListener in that order when the screen is created.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        initData();
        initListener();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    public void onBack(View view) {
        finish();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public String getTextEditValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    public void showToast(String msg) {
        ToastTools.showShort(this, msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // One dialog is created on first use and kept, so later calls only change its message and
        // show it again. Nothing is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden, so it may be called
        // more often than showLoadingDialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public Activity getComeActivity() {
        return this;
    }
}
