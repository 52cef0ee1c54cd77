/*
 * A start screen whose two buttons open the phone login screen or the invitation-code screen
 * through openActivity.
 */
package com.branevel.sbzj.login;

import android.app.Activity;
import android.view.View;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseActivity;

/**
 * The launcher: phone login, or registration with an invitation code.
 */
public class WelActivity extends BaseActivity {

    /**
     * Holds the latest WelActivity so other code can reach it. Each instance overwrites it in
     * initUI, and nothing here clears it.
     */
    public static Activity activity;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_wel);
        activity = this;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // These lookups need the layout set in initUI to be in place first.
        findViewById(R.id.tv_phone_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.class);
            }
        });
        findViewById(R.id.tv_invite_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(BindIvitationCodeActivity.class);
            }
        });
    }
}
