/*
 * Tests the bank-card binding screen against the stub server, signing a fixed phone in before each
 * test. The first test fills every field through the bank dialog, city picker and branch-name
 * screen. It submits once with the server paused, expecting the failure toast and the screen to
 * stay, then again, expecting success and the submitted values in the stub log. The second test
 * checks that submit reports missing fields one at a time in a fixed order. The third starts the
 * screen with extras for an existing account and checks which fields are locked.
 */
package com.branevel.sbzj.liwushuo.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branevel.sbzj.R;
import com.branevel.sbzj.ServerDown;
import com.branevel.sbzj.SignIn;
import com.branevel.sbzj.host.App;
import com.vallelor.bottomdialog.BottomListDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindBankCardActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own App.
     */
    private final App app = new App();
    private BindBankCardActivity card;

    @Before
    public void signIn() {
        SignIn.as("13800000003");
    }

    private void type(int id, String text) {
        ((TextView) card.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Settles so that any screen, dialog or toast the click starts exists before the next check.
     */
    private void tap(int id) {
        card.findViewById(id).performClick();
        app.settle();
    }

    /** Opens the bank dialog once the bank list has loaded. */
    private ListView bankList() {
        // The bank list may not have loaded yet, so each try opens the dialog and, if its list is
        // empty, dismisses it and taps again, for up to 10 seconds.
        assertTrue(app.waitUntil(() -> {
            tap(R.id.ed_bankDeposit);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (((ListView) dialog.findViewById(com.vallelor.bottomdialog.R.id.listview)).getCount() > 0) {
                return true;
            }
            dialog.dismiss();
            return false;
        }, 10000));
        return ShadowDialog.getLatestDialog().findViewById(com.vallelor.bottomdialog.R.id.listview);
    }

    @Test
    public void newAccountBindsTheCard() throws Exception {
        card = (BindBankCardActivity) app.start(BindBankCardActivity.class);
        assertEquals("收款账号", ((TextView) card.findViewById(R.id.nav_title)).getText().toString());
        ListView banks = bankList();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomListDialog);
        assertEquals("中国工商银行", banks.getItemAtPosition(0).toString());
        // Clicking row 1 with no view must put that row's text in the field and close the dialog.
        banks.performItemClick(null, 1, 1);
        assertEquals(banks.getItemAtPosition(1).toString(), text(R.id.ed_bankDeposit));
        assertFalse(dialog.isShowing());

        tap(R.id.tv_picker);
        // Row 2 of the city screen is expected to give this province-city text and the code
        // 440100, which lands in a static field.
        ListView cities = app.top().findViewById(R.id.lv_city);
        cities.performItemClick(null, 2, 2);
        app.settle();
        assertEquals(card, app.top());
        assertEquals("广东省-广州市", text(R.id.tv_picker));
        assertEquals("440100", BindBranchCityActivity.cityCode);

        // The branch name is entered on its own screen, whose confirm carries the text back.
        tap(R.id.tv_bankName);
        ((TextView) app.top().findViewById(R.id.ed_branch_name)).setText("天河支行");
        app.top().findViewById(R.id.tv_confirm).performClick();
        app.settle();
        assertEquals("天河支行", text(R.id.tv_bankName));

        type(R.id.ed_name, "张三");
        type(R.id.ed_idNumber, "11010519491231002X");
        type(R.id.ed_bankCard, "6222020200112233445");
        type(R.id.ed_phone, "13800000003");
        type(R.id.ed_zfb_name, "张三");
        type(R.id.ed_account, "zhangsan@example.com");
        // With the server paused the request gets no reply, hence the 30-second wait for the
        // failure toast; the screen must stay open afterwards.
        ServerDown.during(() -> {
            tap(R.id.tv_submit);
            assertTrue(app.waitUntil(() -> "请求失败，稍后重试".equals(ShadowToast.getTextOfLatestToast()), 30000));
        });
        assertFalse(card.isFinishing());
        tap(R.id.tv_submit);
        assertTrue(app.waitUntil(() -> card.isFinishing(), 10000));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The file named by the stub.log property must contain the card number followed by the
        // province-city and branch.
        String log = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.log"))), StandardCharsets.UTF_8);
        assertTrue(log.contains("6222020200112233445, 广东省-广州市 天河支行"));
    }

    @Test
    public void submitChecksTheFieldsInOrder() {
        card = (BindBankCardActivity) app.start(BindBankCardActivity.class);
        // Each step holds the expected toast, then an id name and the text to type before tapping
        // submit, or nulls to type nothing. The first step submits an empty form, and the fourth
        // replaces the 10-character ID number with 18 characters.
        String[][] steps = {
                {"请输入持卡人姓名", null, null},
                {"请输入身份证号", "ed_name", "张三"},
                {"请输入18位身份证号", "ed_idNumber", "1101051949"},
                {"请选择银行", "ed_idNumber", "110105194912310021"},
                {"请输入银行卡号", "ed_bankDeposit", "中国银行"},
                {"请输入11位手机号", "ed_bankCard", "6222020200112233445"},
                {"请选择分行城市", "ed_phone", "13800000003"},
        };
        for (String[] step : steps) {
            if (step[1] != null) {
                // Looks the view up by its resource name.
                type(card.getResources().getIdentifier(step[1], "id", card.getPackageName()), step[2]);
            }
            tap(R.id.tv_submit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        // The city is set through the picker, choosing row 0, before the checks go on.
        tap(R.id.tv_picker);
        ((ListView) app.top().findViewById(R.id.lv_city)).performItemClick(null, 0, 0);
        app.settle();
        tap(R.id.tv_submit);
        assertEquals("请输入分行名称", ShadowToast.getTextOfLatestToast());
        // Here the branch name is typed straight into its view instead of going through its
        // screen.
        type(R.id.tv_bankName, "朝阳支行");
        tap(R.id.tv_submit);
        assertEquals("请输入支付宝真实姓名", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_zfb_name, "张三");
        tap(R.id.tv_submit);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        // No failing submit finishes the screen.
        assertFalse(card.isFinishing());
    }

    @Test
    public void existingAccountIsShownLocked() {
        // Extras p1 to p13 describe an existing account; p7 is the branch, and p12 and p13 start
        // empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindBankCardActivity.class);
        String[] values = {"李四", "中国银行", "6222020200112233445", "110105194912310021", "13800000003", "",
                "西城支行", "110000", "北京市", "110100", "北京市", "", ""};
        for (int i = 0; i < values.length; i++) {
            intent.putExtra("p" + (i + 1), values[i]);
        }
        card = (BindBankCardActivity) app.start(intent);
        assertEquals("李四", text(R.id.ed_name));
        assertEquals("中国银行", text(R.id.ed_bankDeposit));
        assertEquals("北京市-北京市", text(R.id.tv_picker));
        assertEquals("西城支行", text(R.id.tv_bankName));
        // Filled fields lose touch focus, while the account field stays editable.
        assertFalse(card.findViewById(R.id.ed_name).isFocusableInTouchMode());
        assertTrue(card.findViewById(R.id.ed_account).isFocusableInTouchMode());
        assertEquals(View.GONE, card.navigationBar.rightTV.getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_submit).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_edit_name).getVisibility());

        // For an existing account, the bank field doesn't open the bank dialog.
        tap(R.id.ed_bankDeposit);
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomListDialog);
        tap(R.id.tv_edit_city);
        assertTrue(app.top() instanceof BindBranchCityActivity);
        app.top().onBackPressed();
        app.settle();

        // Restarted with no branch and with p12 and p13 filled: submit is hidden, and the
        // branch-name edit link opens the branch-name screen.
        intent.putExtra("p7", "").putExtra("p12", "李四").putExtra("p13", "lisi@example.com");
        card = (BindBankCardActivity) app.start(intent);
        assertEquals(View.GONE, card.findViewById(R.id.tv_submit).getVisibility());
        tap(R.id.tv_edit_name);
        assertTrue(app.top() instanceof BindBranchNameActivity);
    }
}
