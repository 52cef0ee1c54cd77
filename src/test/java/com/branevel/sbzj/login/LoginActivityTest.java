/*
 * Tests the phone login screen opened from the welcome screen's phone-login entry, against the
 * server whose sent codes App records per number. The helpers act on the shared login activity:
 * type sets a field, text reads one, tap clicks and settles, and smsCode requests an SMS code and
 * returns the one that arrived. The tests cover the SMS countdown and voice fallback, voice
 * requests blocking SMS ones, the session a login saves, the error toasts, and the saved phone
 * shown again after a trip to password recovery.
 */
package com.branevel.sbzj.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branevel.sbzj.R;
import com.branevel.sbzj.SignIn;
import com.branevel.sbzj.common.SPUtils;
import com.branevel.sbzj.host.App;
import com.branevel.sbzj.liwushuo.utils.DataCenterManager;
import com.branevel.sbzj.liwushuo.utils.KeyFlag;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private App app;
    private LoginActivity login;

    @Before
    public void openFromLauncher() {
        app = new App();
        app.start(WelActivity.class).findViewById(R.id.tv_phone_login).performClick();
        app.settle();
        login = (LoginActivity) app.top();
    }

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
        app.settle();
    }

    /** Asks for an SMS code for the phone and returns the code the server sent it. */
    private String smsCode(String phone) {
        // Counting first lets the new code be picked by index: with two earlier codes for the
        // number, before is 2 and get(2) is the one this request produced.
        int before = App.codesSentTo(phone).size();
        type(R.id.et_account, phone);
        tap(R.id.btn_code);
        assertTrue(app.waitUntil(() -> App.codesSentTo(phone).size() > before, 10000));
        return App.codesSentTo(phone).get(before);
    }

    @Test
    public void smsCodeCountsDownThenOffersVoice() {
        tap(R.id.btn_code);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());

        smsCode("13800000001");
        assertEquals("已发送短信", ShadowToast.getTextOfLatestToast());
        app.pass(1100);
        // About a second in, the button shows a countdown with an s suffix and the voice row stays
        // hidden.
        assertTrue(text(R.id.btn_code).contains("s"));
        assertEquals(View.GONE, login.findViewById(R.id.ll_voice).getVisibility());

        // The countdown lasts at most sixty seconds: afterwards the button text is restored and
        // voice codes are offered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(login.getString(R.string.get_verification_code), text(R.id.btn_code));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_voice).getVisibility());
    }

    @Test
    public void voiceCodeIsCheckedSentAndBlocksSms() {
        tap(R.id.tv_voice_get_code);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        // This number differs from the accepted 13800000003 only in its second digit, so the check
        // looks at more than length.
        type(R.id.et_account, "12800000001");
        tap(R.id.tv_voice_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        int before = App.codesSentTo("13800000003").size();
        type(R.id.et_account, "13800000003");
        tap(R.id.tv_voice_get_code);
        assertTrue(app.waitUntil(() -> App.codesSentTo("13800000003").size() > before, 10000));
        app.pass(1100);
        assertEquals("请注意接听来电", text(R.id.tv_voice_code_hint));
        assertTrue(text(R.id.tv_voice_get_code).contains("s"));

        // While the voice countdown runs, the SMS button is refused and no further code is sent.
        tap(R.id.btn_code);
        assertEquals("验证码获取中，请勿重复操作", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, App.codesSentTo("13800000003").size());
    }

    @Test
    public void loginSavesTheSessionAndClosesLoginAndWelcome() {
        // The values below belong to user 1001, and the same uid is kept both in DataCenterManager
        // and in SPUtils next to the phone.
        SignIn.as("13800000001");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        String uid = DataCenterManager.Instance().get(login, KeyFlag.REAL_UID_KEY);
        assertEquals("1001", uid);
        assertEquals("13800000001", DataCenterManager.Instance().get(login, KeyFlag.USER_PHONE_KEY));
        assertEquals("0", DataCenterManager.Instance().get(login, KeyFlag.USER_FATHER_Id_KEY));
        assertEquals("总站", DataCenterManager.Instance().get(login, KeyFlag.stationName));
        assertEquals("AB1001", DataCenterManager.Instance().get(login, KeyFlag.inviteCode));
        assertEquals("13800000001", SPUtils.getStringData(login, "phone", ""));
        assertEquals(uid, SPUtils.getStringData(login, "uid", ""));
        assertNull(WelActivity.activity);
    }

    @Test
    public void loginRefusesBadInputAndShowsServerMessages() {
        // Ten digits are refused before the code is checked.
        type(R.id.et_account, "1380000000");
        tap(R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_account, "13800000001");
        tap(R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = smsCode("13800000001");
        type(R.id.et_two, code.equals("000000") ? "111111" : "000000");
        tap(R.id.tv_login);
        assertTrue(app.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // 13900000009 gets a valid code yet has no account, so login is refused and the screen
        // stays on top.
        type(R.id.et_two, smsCode("13900000009"));
        tap(R.id.tv_login);
        assertTrue(app.waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(login, app.top());
    }

    @Test
    public void opensWithLastPhoneAsksPermissionsAndLinksForgotPassword() {
        assertTrue(Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // The phone is saved while login is already open, so the field showing it after returning
        // from password recovery means it is read again on return.
        SPUtils.saveStringData(login, "phone", "13800000002");
        login.findViewById(R.id.tv_forgotpsd).performClick();
        app.settle();
        assertTrue(app.top() instanceof RetrievePasswordActvity);
        app.top().onBackPressed();
        app.settle();
        assertEquals("13800000002", text(R.id.et_account));

        // Back closes only the login screen; the welcome screen below it stays.
        tap(R.id.back);
        assertTrue(login.isFinishing());
        assertFalse(app.top().isFinishing());
    }
}
