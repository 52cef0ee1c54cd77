/*
 * Completes a third-party login by binding a phone number. The user requests an SMS or voice
 * verification code through SMSSDK, and each request goes out only after MobSDK accepts the
 * policy-grant result. The user then submits the phone number and code along with the login data
 * received in the intent, such as openid, unionid, nickname, avatar and invitation code. On
 * success the token and user fields are stored in several stores, AppUtils.login runs, and the
 * welcome screen and this screen are finished. Two 60-second CountDownTimers lock the SMS and
 * voice buttons, and the voice option appears once an SMS countdown ends or an SMS request fails.
 * READ_PHONE_STATE is requested at start and before each code request, and the IMEI is sent when
 * binding.
 */
package com.branevel.sbzj.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.SMSSDK;

import com.branevel.sbzj.CaiNiaoApplication;
import com.branevel.sbzj.R;
import com.branevel.sbzj.activity.CropActivity;
import com.branevel.sbzj.base.BaseActivity;
import com.branevel.sbzj.bean.UserBean;
import com.branevel.sbzj.common.ACache;
import com.branevel.sbzj.common.CommonUtils;
import com.branevel.sbzj.common.LogUtils;
import com.branevel.sbzj.common.SPUtils;
import com.branevel.sbzj.common.T;
import com.branevel.sbzj.https.HttpUtils;
import com.branevel.sbzj.liwushuo.utils.AppUtils;
import com.branevel.sbzj.liwushuo.utils.DataCenterManager;
import com.branevel.sbzj.liwushuo.utils.KeyFlag;
import com.branevel.sbzj.liwushuo.utils.ToastTools;
import com.branevel.sbzj.utils.CheckUtil;
import com.branevel.sbzj.utils.SystemUtil;
import com.branevel.sbzj.widget.ImageSelectDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.umeng.umcrash.UMCrash;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 *
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * The SMS countdown, created in initUI and cancelled in onDestroy.
     */
    private TimeCount timeCount;
    private static String Tag = "BindPhoneActivity";

    @BindView(R.id.et_one)
    TextInputEditText etOne;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_two)
    TextInputEditText etTwo;
    private ACache mAcache;

    /**
     * The back control, made visible in initData; a click on it finishes the activity.
     */
    @BindView(R.id.tv_balck)
    TextView tv_balck;

    @BindView(R.id.tv_voice_get_code)
    TextView tv_voice_get_code;
    @BindView(R.id.tv_voice_code_hint)
    TextView tv_voice_code_hint;

    /**
     * The voice-code countdown, with the same lifetime as timeCount.
     */
    private TimeVoiceCount timeVoiceCount;

    @Override
    protected void initUI() {

        setContentView(R.layout.ac_bindphone_new);
        ButterKnife.bind(this);
        // Both timers run 60000 ms and tick every 1000 ms; labels show millisUntilFinished / 1000
        // truncated, so 42,300 ms left is shown as 42.
        timeCount = new TimeCount(60000, 1000);
        timeVoiceCount = new TimeVoiceCount(60000, 1000);
        mAcache = ACache.get(BindPhoneActivity.this);
        // The result is not awaited; onRequestPermissionsResult only logs it or offers the
        // settings screen.
        RequestPhoneStatePermission();
    }

    /**
     * The request code that lets onRequestPermissionsResult recognise answers to this permission
     * request.
     */
    public static final int REQUEST_READ_PHONE_STATE = 10000;

    /**
     * 申请电话状态权限
     */
    public void RequestPhoneStatePermission() {
        // Runtime permission requests apply only from API 23; below that the permission is granted
        // at install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.READ_PHONE_STATE},
                        REQUEST_READ_PHONE_STATE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers to other request codes are ignored.
        if (requestCode == REQUEST_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(Tag, "同意权限申请: ");
            } else {
                //用户不同意，自行处理即可
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_PHONE_STATE)) {
                    // After a denial, a false rationale flag means further requests will not show
                    // a prompt, so the dialog sends the user to the app's settings page instead.
                    Log.e(Tag, "拒绝权限并且勾选了不再提示: ");
                    new AlertDialog.Builder(this).setTitle("权限申请")
                            .setMessage("请同意授权电话权限")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.e(Tag, "跳转到设置界面: ");
                                    startActivity(getAppDetailSettingIntent());
                                }
                            })
                            .show();
                } else {
                    // The denial still allows asking again; the next code request calls
                    // RequestPhoneStatePermission once more.
                    Log.e(Tag, "拒绝权限重新申请: ");
                }
            }
        }
    }

    /**
     * Builds an intent for this app's details page in system settings; FLAG_ACTIVITY_NEW_TASK is
     * added before the action is chosen.
     */
    private Intent getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the standard details action with a package URI, and API 8 and below
        // use the older settings component with the package-name extra, so every API level gets an
        // action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }


    @Override
    protected void initData() {

        tv_balck.setVisibility(View.VISIBLE);

    }

    /**
     * The tap on the register control is the step that binds the account.
     */
    @OnClick({R.id.btn_code, R.id.tv_register, R.id.tv_balck, R.id.tv_voice_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // The empty check uses getTextEditValue, but the format check reads the field
                // trimmed, so both must pass before a request is sent.
                String phone = getTextEditValue(etOne);
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号码");
                    return;
                }
                if (!CheckUtil.isMobile(etOne.getText().toString().trim())) {
                    T.showShort(BindPhoneActivity.this, "请输入正确的手机号");
                    return;
                }
                // A voice label containing "s" is taken as a running voice countdown, and the SMS
                // request is refused then, so only one code channel is requested at a time.
                if (tv_voice_get_code.getText().toString().contains("s")) {
                    T.showShort(BindPhoneActivity.this, "验证码获取中，请勿重复操作");
                    return;
                }
                // The permission is requested without waiting; getCode proceeds whatever the
                // answer is.
                RequestPhoneStatePermission();
                getCode(phone);
                break;
            case R.id.tv_voice_get_code:
                String voicePhone = getTextEditValue(etOne);
                if (TextUtils.isEmpty(voicePhone)) {
                    showToast("请输入您的手机号码");
                    return;
                }
                if (!CheckUtil.isMobile(etOne.getText().toString().trim())) {
                    T.showShort(BindPhoneActivity.this, "请输入正确的手机号");
                    return;
                }
                // The mirror of the SMS check: a voice request is refused while the SMS button's
                // label contains "s".
                if (btnCode.getText().toString().contains("s")) {
                    T.showShort(BindPhoneActivity.this, "验证码获取中，请勿重复操作");
                    return;
                }
                RequestPhoneStatePermission();
                getVoice(voicePhone);


                break;


            // A null or empty image path is ignored; otherwise the path goes to CropActivity under
            // request code 1000.
            case R.id.iv_avater:
                new ImageSelectDialog(getComeActivity(), R.style.ActionSheetDialogStyle)
                        .setOnImageSelectDialogListener(new ImageSelectDialog.onImageSelectDialogListener() {
                            @Override
                            public void onImageSelectResult(String imagePath) {
                                if (imagePath == null || "".equals(imagePath)) {
                                    return;
                                }
                                Intent intent = new Intent(getComeActivity(), CropActivity.class);
                                intent.putExtra("url", imagePath);
                                startActivityForResult(intent, 1000);
                            }
                        }).show();
                break;

            case R.id.tv_register:
                // Only non-emptiness is checked; bindPhone sends both values trimmed.
                if (TextUtils.isEmpty(etOne.getText().toString().trim())) {
                    T.showShort(this, "手机号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(etTwo.getText().toString().trim())) {
                    T.showShort(this, "请输入验证码");
                    return;
                }
                bindPhone();
                break;

            case R.id.tv_balck:
                finish();
                break;
        }
    }

    /**
     * Builds the binding request from the two fields and the intent extras, renaming some keys on
     * the way: unionid becomes unionId, name becomes nickname and inviteCode becomes auth_code. It
     * adds the device IMEI and model, and posts only if the network is available.
     */
    private void bindPhone() {

        RequestParams params = new RequestParams();
        params.put("phone", etOne.getText().toString().trim());
        params.put("code", etTwo.getText().toString().trim());
        params.put("type", getIntent().getStringExtra("type"));
        params.put("openid", getIntent().getStringExtra("openid"));
        params.put("unionId", getIntent().getStringExtra("unionid"));
        params.put("nickname", getIntent().getStringExtra("name"));
        params.put("avatar", getIntent().getStringExtra("avatar"));
        params.put("auth_code", getIntent().getStringExtra("inviteCode"));
        params.put("imei", AppUtils.getIMEI(BindPhoneActivity.this));
        params.put("model", SystemUtil.getSystemModel());
        // With no network the method returns after building params, before any dialog is shown or
        // request is sent.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        HttpUtils.post1("https://api.shop.example/app.php?c=App&a=loginOauth", params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // This handler's onFinish does not close the dialog, so each success, error and
                // parse-failure path closes it itself; on a status of 1 it stays open until a
                // login callback runs.
                showLoadingDialog("正在绑定...");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                try {
                    JSONObject object = new JSONObject(result);
                    // Status is read as a string, so both a numeric 1 and the string "1" match;
                    // any other value or a missing status shows msg.
                    String status = object.optString("status");
                    String msg = object.optString("msg");

                    if ("1".equalsIgnoreCase(status)) {
                        // The same login is written to SPUtils, ACache, the application's UserBean
                        // and DataCenterManager; group_id is always stored as "1".
                        SPUtils.saveStringData(BindPhoneActivity.this, "phone", etOne.getText().toString());
                        // getJSONObject and getString throw if result or any key is missing, which
                        // jumps to the catch block; values written earlier in this block stay
                        // saved.
                        mAcache.put("token", object.getJSONObject("result").getString("hmtoken"));
                        mAcache.put("group_id", "1");
                        mAcache.put("accout", etOne.getText().toString());

                        UserBean userBean = new UserBean(object.getJSONObject("result").getString("uid"), "1", object.getJSONObject("result").getString("hmtoken"));
                        CaiNiaoApplication.setUserBean(userBean);
                        SPUtils.saveStringData(BindPhoneActivity.this, "token", object.getJSONObject("result").getString("hmtoken"));
                        SPUtils.saveStringData(BindPhoneActivity.this, "uid", object.getJSONObject("result").getString("uid"));

                        DataCenterManager.Instance().save(BindPhoneActivity.this, KeyFlag.REAL_UID_KEY, object.getJSONObject("result").getString("uid"));
                        DataCenterManager.Instance().save(BindPhoneActivity.this, KeyFlag.USER_PHONE_KEY, object.getJSONObject("result").getString("phone"));
                        DataCenterManager.Instance().save(BindPhoneActivity.this, KeyFlag.USER_FATHER_Id_KEY, object.getJSONObject("result").getString("fatherId"));
                        DataCenterManager.Instance().save(BindPhoneActivity.this, KeyFlag.stationName, object.getJSONObject("result").getString("terrace"));
                        DataCenterManager.Instance().save(BindPhoneActivity.this, KeyFlag.inviteCode, object.getJSONObject("result").getString("code"));

                        // The dialog is closed only once AppUtils.login reports back, on either
                        // outcome.
                        AppUtils.login(BindPhoneActivity.this, new AppUtils.loginCallBack() {
                            @Override
                            public void onSuccess() {
                                closeLoadingDialog();
                                ToastTools.showShort(BindPhoneActivity.this, "登录成功");
                                // The 500 ms delay lets the success toast appear before the
                                // welcome screen, through its static handle, and then this screen
                                // are finished.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        WelActivity.activity.finish();
                                        WelActivity.activity = null;


                                        BindPhoneActivity.this.finish();
                                    }
                                }, 500);

                            }

                            @Override
                            public void onFailure() {
                                closeLoadingDialog();
                            }
                        });

                    } else {
                        closeLoadingDialog();
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                    showToast("服务器返回数据异常，解析异常");
                    LogUtils.d("BaseActivity", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                // Network or HTTP failures show the throwable's message as the toast text.
                showToast(error.getMessage());
            }
        });

    }


    /**
     * Disables the voice button and shows a hint to expect a call while counting, then restores
     * the label and clickability when done.
     */
    class TimeVoiceCount extends CountDownTimer {

        public TimeVoiceCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);


        }

        @Override
        @SuppressLint("NewApi")
        public void onTick(long millisUntilFinished) {
            // Clickability is set off on every tick, so the button stays disabled for the whole
            // countdown.
            tv_voice_get_code.setClickable(false);
            tv_voice_code_hint.setText("请注意接听来电");
            tv_voice_get_code.setText((millisUntilFinished / 1000) + getResources().getString(R.string.seconds_after));
        }

        @Override
        @SuppressLint("NewApi")
        public void onFinish() {
            // Clearing the hint and restoring the label removes the countdown text, which also
            // ends the "s" check that blocks SMS requests.
            tv_voice_code_hint.setText("");
            tv_voice_get_code.setText(getResources().getString(R.string.get_verification_voice_code));
            tv_voice_get_code.setClickable(true);
        }
    }


    /**
     * Locks the SMS button with a countdown label and unlocks it when the minute is over.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);


        }

        @Override
        @SuppressLint("NewApi")
        public void onTick(long millisUntilFinished) {
            btnCode.setClickable(false);
            btnCode.setText("倒计时" + (millisUntilFinished / 1000) + getResources().getString(R.string.seconds_after));
        }

        @Override
        @SuppressLint("NewApi")
        public void onFinish() {
            btnCode.setText(getResources().getString(R.string.get_verification_code));
            btnCode.setClickable(true);
            // When the first SMS countdown ends the voice option becomes visible, and nothing here
            // hides it again.
            findViewById(R.id.ll_voice).setVisibility(View.VISIBLE);

        }
    }

    /**
     * Checks the network, then submits the policy grant, and only inside its onComplete callback
     * starts the countdown and requests the voice code.
     */
    private void getVoice(String phone) {

        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        } else {

            MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                public void onComplete(Void data) {
                    // 回调成功
                    timeVoiceCount.start();
                    showToast("已发送语音验证码");
                    SMSSDK.getVoiceVerifyCode("86", phone);
                }

                public void onFailure(Throwable t) {
                    // Only failures while the network is up are logged to UMCrash; with no network
                    // the user is just told to reconnect.
                    if (AppUtils.netWorkCheck(BindPhoneActivity.this)) {
                        showToast("获取语音验证失败！");
                        UMCrash.generateCustomLog(t.getMessage(), "MobSDK");
                    } else {
                        showToast("网络已断开，请连接网络！");

                    }
                    // 回调失败
                }
            });


        }
    }



    /**
     * The SMS counterpart of getVoice's grant step: on completion it starts the SMS countdown and
     * requests a text code, with the phone sent under the fixed prefix "86".
     */
    private void submitPrivacyGrantResult(String phone) {
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            public void onComplete(Void data) {
                // 回调成功
                timeCount.start();
                showToast("已发送短信");
                SMSSDK.getVerificationCode("86", phone);
            }

            public void onFailure(Throwable t) {
                if (AppUtils.netWorkCheck(BindPhoneActivity.this)) {
                    showToast("获取验证码失败！");
                    // A failed SMS request also reveals the voice option as an alternative.
                    findViewById(R.id.ll_voice).setVisibility(View.VISIBLE);
                    UMCrash.generateCustomLog(t.getMessage(), "MobSDK");
                } else {
                    showToast("网络已断开，请连接网络！");

                }
                // 回调失败
            }
        });

    }


    /**
     * Returns after a toast when offline; otherwise it hands over to the policy-grant step, which
     * issues the SMS request.
     */
    private void getCode(String phone) {
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        } else {
            submitPrivacyGrantResult(phone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops ticks from updating views after the activity is destroyed;
        // both are created in initUI.
        timeCount.cancel();
        timeVoiceCount.cancel();
    }

    @Override
    protected void initListener() {

    }
}
