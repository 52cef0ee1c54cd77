/*
 * Opens the phone-binding screen as a user reaches it, from the welcome screen through invitation
 * code AB1001, and tests it against the server whose sent codes App records per number. Setup
 * leaves the activity in bind; tap clicks and then settles App, while type only sets text. The
 * tests cover registration from empty fields through a wrong code and an outage to success, the
 * rules for SMS and voice requests, and the dialog after the phone-state permission is refused.
 */
package com.branevel.sbzj.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.branevel.sbzj.R;
import com.branevel.sbzj.ServerDown;
import com.branevel.sbzj.host.App;
import com.branevel.sbzj.liwushuo.utils.DataCenterManager;
import com.branevel.sbzj.liwushuo.utils.KeyFlag;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private App app;
    private BindPhoneActivity bind;

    @Before
    public void openFromInvitation() {
        app = new App();
        app.start(WelActivity.class).findViewById(R.id.tv_invite_register).performClick();
        app.settle();
        ((TextView) app.top().findViewById(R.id.et_one)).setText("AB1001");
        app.top().findViewById(R.id.tv_next).performClick();
        assertTrue(app.waitUntil(() -> app.top() instanceof BindPhoneActivity, 10000));
        bind = (BindPhoneActivity) app.top();
    }

    private void type(int id, String text) {
        ((TextView) bind.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        bind.findViewById(id).performClick();
        app.settle();
    }

    @Test
    public void bindingRegistersTheUserUnderTheInviter() throws Exception {
        tap(R.id.tv_register);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Builds an 11-digit number that varies between runs: nanoTime may be negative, so the
        // remainder is shifted into 0..99999999 before %08d pads it; a remainder of -42 gives
        // 99999958 and 13799999958, while 42 gives 13700000042.
        String phone = String.format("137%08d", (System.nanoTime() % 100000000 + 100000000L) % 100000000);
        type(R.id.et_one, phone);
        tap(R.id.tv_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(R.id.btn_code);
        assertTrue(app.waitUntil(() -> App.codesSentTo(phone).size() == 1, 10000));
        String code = App.codesSentTo(phone).get(0);
        // Picks a code that cannot match the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(R.id.et_two, code.equals("000000") ? "111111" : "000000");
        tap(R.id.tv_register);
        assertTrue(app.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));

        type(R.id.et_two, code);
        // The count is taken first so the wait below notices the failure toast even if its text
        // repeats an earlier one.
        int toasts = ShadowToast.shownToastCount();
        ServerDown.during(() -> {
            tap(R.id.tv_register);
            assertTrue(app.waitUntil(() -> ShadowToast.shownToastCount() > toasts, 30000));
        });
        assertEquals("Read timed out", ShadowToast.getTextOfLatestToast());
        // After the timeout the latest dialog must be dismissed and the screen kept open, so the
        // same tap can be repeated at once and succeed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(bind.isFinishing());
        tap(R.id.tv_register);
        // Success closes every activity, the welcome screen included, and its static reference is
        // cleared too.
        assertTrue(app.waitUntil(() -> app.top() == null, 10000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // 1001 is the uid of the user whose invite code is AB1001, the code entered in the setup.
        assertEquals("1001", DataCenterManager.Instance().get(bind, KeyFlag.USER_FATHER_Id_KEY));
        assertEquals(phone, DataCenterManager.Instance().get(bind, KeyFlag.USER_PHONE_KEY));
        assertNull(WelActivity.activity);
    }

    @Test
    public void codeRequestsAreCheckedAndTakeOneChannelAtATime() {
        tap(R.id.btn_code);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_one, "1380000000a");
        tap(R.id.tv_voice_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.et_one, "13800000002");
        int before = App.codesSentTo("13800000002").size();
        tap(R.id.btn_code);
        assertEquals("已发送短信", ShadowToast.getTextOfLatestToast());
        // A little past one second the SMS request is still counting down, so the voice button is
        // refused and only one code arrives.
        app.pass(1100);
        tap(R.id.tv_voice_get_code);
        assertEquals("验证码获取中，请勿重复操作", ShadowToast.getTextOfLatestToast());
        assertTrue(app.waitUntil(() -> App.codesSentTo("13800000002").size() == before + 1, 10000));

        // Sixty seconds of idle main looper end the SMS countdown, after which the voice row shows
        // and a voice code can be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_voice).getVisibility());
        tap(R.id.tv_voice_get_code);
        assertEquals("已发送语音验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(app.waitUntil(() -> App.codesSentTo("13800000002").size() == before + 2, 10000));

        tap(R.id.tv_balck);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void phoneStateRefusedForGoodLeadsToSettings() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        // The screen asks for phone state by itself on opening, with REQUEST_READ_PHONE_STATE.
        assertEquals(BindPhoneActivity.REQUEST_READ_PHONE_STATE, shadowOf(bind).getLastRequestedPermission().requestCode);
        int dialogs = ShadowDialog.getShownDialogs().size();
        bind.onRequestPermissionsResult(BindPhoneActivity.REQUEST_READ_PHONE_STATE, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        bind.onRequestPermissionsResult(BindPhoneActivity.REQUEST_READ_PHONE_STATE, perms, new int[]{PackageManager.PERMISSION_DENIED});
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限申请", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // The positive button opens this app's system details page and leaves the screen open.
        Intent settings = app.started.get(app.started.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + bind.getPackageName(), settings.getDataString());
        assertFalse(bind.isFinishing());
    }
}
