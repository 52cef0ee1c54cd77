/*
 * Signs a phone in by driving the real screens: welcome, phone login, requesting a code and
 * entering it. The codes already sent to that phone are counted first, and the first new one is
 * typed, so a code from an earlier sign-in is never reused.
 */
package com.branevel.sbzj;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.branevel.sbzj.host.App;
import com.branevel.sbzj.login.WelActivity;

/** Signs a phone in through the launcher's phone login, as a user would. */
public final class SignIn {

    public static void as(String phone) {
        App app = new App();
        app.start(WelActivity.class).findViewById(R.id.tv_phone_login).performClick();
        app.settle();
        Activity login = app.top();
        ((TextView) login.findViewById(R.id.et_account)).setText(phone);
        int before = App.codesSentTo(phone).size();
        login.findViewById(R.id.btn_code).performClick();
        assertTrue(app.waitUntil(() -> App.codesSentTo(phone).size() > before, 10000));
        ((TextView) login.findViewById(R.id.et_two)).setText(App.codesSentTo(phone).get(before));
        login.findViewById(R.id.tv_login).performClick();
        // Sign-in counts as done once no activity is on top.
        assertTrue(app.waitUntil(() -> app.top() == null, 10000));
    }
}
