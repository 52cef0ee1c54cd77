/*
 * Checks that starting the welcome screen stores it in the static WelActivity.activity, that phone
 * login opens LoginActivity whose back returns to the same welcome instance, and that invite
 * registration opens the invitation-code screen.
 */
package com.branevel.sbzj.login;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.branevel.sbzj.R;
import com.branevel.sbzj.host.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelActivityTest {

    @Test
    public void entriesOpenPhoneLoginAndInvitationRegistration() {
        App app = new App();
        WelActivity wel = (WelActivity) app.start(WelActivity.class);
        assertSame(wel, WelActivity.activity);

        wel.findViewById(R.id.tv_phone_login).performClick();
        app.settle();
        assertTrue(app.top() instanceof LoginActivity);
        app.top().findViewById(R.id.back).performClick();
        app.settle();
        assertSame(wel, app.top());

        wel.findViewById(R.id.tv_invite_register).performClick();
        app.settle();
        assertTrue(app.top() instanceof BindIvitationCodeActivity);
    }
}
