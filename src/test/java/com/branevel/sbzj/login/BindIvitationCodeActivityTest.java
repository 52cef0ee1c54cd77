/*
 * Drives the invitation-code screen, reached from the welcome screen's invite-register entry, and
 * checks each answer to the next button. An empty field and a code the server rejects both keep
 * the screen, while an accepted code replaces it with phone binding that carries the code and a
 * unionid extra. A second test checks that back closes the screen when it is the only one.
 */
package com.branevel.sbzj.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.branevel.sbzj.R;
import com.branevel.sbzj.host.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindIvitationCodeActivityTest {

    @Test
    public void checkedCodeOpensPhoneBindingWithIt() {
        App app = new App();
        app.start(WelActivity.class).findViewById(R.id.tv_invite_register).performClick();
        app.settle();
        BindIvitationCodeActivity invitation = (BindIvitationCodeActivity) app.top();

        invitation.findViewById(R.id.tv_next).performClick();
        // Read with no settle or wait, so the empty-field check runs before any request is made.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((TextView) invitation.findViewById(R.id.et_one)).setText("ZZ0000");
        invitation.findViewById(R.id.tv_next).performClick();
        assertTrue(app.waitUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(invitation, app.top());

        ((TextView) invitation.findViewById(R.id.et_one)).setText("AB1002");
        invitation.findViewById(R.id.tv_next).performClick();
        assertTrue(app.waitUntil(() -> app.top() instanceof BindPhoneActivity, 10000));
        assertTrue(invitation.isFinishing());
        assertEquals("AB1002", app.top().getIntent().getStringExtra("inviteCode"));
        assertTrue(app.top().getIntent().hasExtra("unionid"));
    }

    @Test
    public void backCloses() {
        App app = new App();
        app.start(BindIvitationCodeActivity.class).findViewById(R.id.back).performClick();
        app.settle();
        assertEquals(null, app.top());
    }
}
