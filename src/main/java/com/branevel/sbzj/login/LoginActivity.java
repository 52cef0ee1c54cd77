/*
 * Runs phone-number login with a one-time code. The user requests an SMS or voice code, which
 * starts a 60-second countdown on that button, then submits the phone number and code to the login
 * endpoint. Each code request first submits the privacy grant to MobSDK, and only that callback's
 * completion starts the timer and the send. A successful response is written to SPUtils, the
 * ACache and the application's UserBean and registers a JPush alias. It then calls AppUtils.login,
 * whose success closes this screen and the welcome screen. onResume prefills the last saved phone
 * and handles permissions before reading the IMEI.
 */
package com.branevel.sbzj.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.smssdk.SMSSDK;

import com.branevel.sbzj.CaiNiaoApplication;
import com.branevel.sbzj.R;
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
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.umeng.umcrash.UMCrash;

import cz.msebera.android.httpclient.Header;

import java.util.Set;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_account)
    TextInputEditText et_account;
    @BindView(R.id.et_two)
    TextInputEditText et_two;
    @BindView(R.id.et_psd)
    TextInputEditText et_psd;
    @BindView(R.id.tv_forgotpsd)
    TextView tv_forgotpsd;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.btn_code)
    TextView btnCode;

    @BindView(R.id.tv_voice_code_hint)
    TextView tv_voice_code_hint;

    @BindView(R.id.tv_voice_get_code)
    TextView tv_voice_get_code;

    /**
     * Disk cache that a successful login writes the token, group id, account and code into; it is
     * obtained in initData.
     */
    private ACache mAcache;
    /**
     * Countdown for the SMS-code button, reused for every SMS request.
     */
    private TimeCount timeCount;
    /**
     * Countdown for the voice-code button, reused for every voice request.
     */
    private TimeVoiceCount timeVoiceCount;
    /**
     * Static handle to the live instance, set in initUI and cleared in onDestroy, so other code
     * can reach this screen.
     */
    public static Activity activity;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_login);
        ButterKnife.bind(this);
        // Both timers run for 60,000 ms and tick every 1,000 ms, so a tick label shows from about
        // 59 down to 0 seconds.
        timeCount = new TimeCount(60000, 1000);
        timeVoiceCount = new TimeVoiceCount(60000, 1000);
        activity = this;

    }

    @Override
    protected void initData() {
        mAcache = ACache.get(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Prefills the account field with the phone number saved by the last successful login,
        // each time the screen resumes.
        if (!TextUtils.isEmpty(SPUtils.getStringData(this, "phone", ""))) {
            et_account.setText(SPUtils.getStringData(this, "phone", ""));
        }

        // Below Android M, permissions are granted at install, so the IMEI is read at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                // 已经申请过权限，做想做的事
                AppUtils.setImei(this, AppUtils.getIMEI(this));
            } else {
                // 没有申请过权限，现在去申请
                /**
                 *第一个参数是当前Acitivity的引用
                 * 第二个参数是一个字符串，用来说明你申请权限的原因
                 * 第三个参数是请求码便于你在回调方法中识别
                 */
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Storage access is missing, so all three permissions are requested together
                    // under request code 1, even if phone state is already granted.
                    EasyPermissions.requestPermissions(this, "需要开启读取权限，请选择允许", 1, perms);
                } else {
                    // Storage is granted here, so the IMEI is stored now and read again below if
                    // phone state is also granted; otherwise all three permissions are requested.
                    AppUtils.setImei(this, AppUtils.getIMEI(this));
                    // 已经申请过权限，做想做的事
                    if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                        AppUtils.setImei(this, AppUtils.getIMEI(this));
                    } else {
                        // 没有申请过权限，现在去申请
                        /**
                         *第一个参数是当前Acitivity的引用
                         * 第二个参数是一个字符串，用来说明你申请权限的原因
                         * 第三个参数是请求码便于你在回调方法中识别
                         */
                        EasyPermissions.requestPermissions(this, "需要开启获取手机信息，请选择允许", 1, perms);
                    }
                }

            }
        } else {
            AppUtils.setImei(this, AppUtils.getIMEI(this));
        }

    }

    @Override
    protected void initListener() {
        tv_forgotpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RetrievePasswordActvity.class);
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second input field carries the verification code, not a password.
                String phone = getTextEditValue(et_account);
                String code = getTextEditValue(et_two);
                login(phone, code);
            }
        });

    }

    /**
     * Submits the privacy grant, and on completion starts the SMS countdown and asks for a code
     * for the +86 number. When the grant fails while the network is up, it reveals the voice-code
     * row so the user can switch to a call; offline, it only shows a toast.
     */
    private void submitPrivacyGrantResult(final String phone) {
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                timeCount.start();
                SMSSDK.getVerificationCode("86", phone);
                showToast("已发送短信");
            }

            @Override
            public void onFailure(Throwable throwable) {
                //提交隐私协议授权结果失败
                if (AppUtils.netWorkCheck(LoginActivity.this)) {
                    showToast("获取验证码失败！");
                    findViewById(R.id.ll_voice).setVisibility(View.VISIBLE);
                    UMCrash.generateCustomLog(throwable.getMessage(), "MobSDK");
                } else {
                    showToast("网络已断开，请连接网络！");
                }
            }
        });
    }

    /**
     * Checks run in this order: network available, valid mobile format, non-empty code. The first
     * failure shows a toast and no request is sent.
     */
    private void login(String phone, String code) {
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
        } else {
            if (!CheckUtil.isMobile(phone)) {
                T.showShort(LoginActivity.this, "请输入正确的手机号");

            } else {
                if (TextUtils.isEmpty(code)) {
                    T.showShort(LoginActivity.this, "请输入验证码");
                } else {
                    RequestParams params = new RequestParams();
                    params.put("phone", phone);
                    params.put("code", code);
                    // The device IMEI and model go with the phone number and code in the login
                    // request.
                    params.put("imei", AppUtils.getIMEI(this));
                    params.put("model", SystemUtil.getSystemModel());
                    // The handler calls onStart first, which shows the loading dialog. Then
                    // onSuccess or onFailure runs, and onFinish closes the dialog either way.
                    HttpUtils.post("https://api.login-service.example/app.php?c=App&a=login", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            LogUtils.e("BaseActivity", "onFailure()--" + responseString);
                            showToast("请求失败，稍后重试");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            closeLoadingDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // the response carries the login token, so it is not logged
                            LogUtils.e("BaseActivity", "onSuccess()");
                            try {
                                // A response whose status is 1 is a success; any other status
                                // shows the server's msg. For example, {"status":0,"msg":"..."}
                                // only shows that message. If the result object is absent on
                                // success, the following reads throw and end in the catch below.
                                JSONObject jsonObject = new JSONObject(responseString);
                                JSONObject result = jsonObject.optJSONObject("result");
                                int status = jsonObject.optInt("status");
                                String msg = jsonObject.optString("msg");
                                if (1 == status) {
                                    // optString returns an empty string for a missing key, so
                                    // these three reads never throw on a missing field.
                                    String uid = result.optString("uid");
                                    String group_id = result.optString("group_id");
                                    String hmtoken = result.optString("hmtoken");
                                    // The phone number saved here is read from the input field,
                                    // and the code is stored under both "pwd" and "password".
                                    SPUtils.saveStringData(LoginActivity.this, "phone", et_account.getText().toString());
                                    SPUtils.saveStringData(LoginActivity.this, "pwd", code);
                                    mAcache.put("token", hmtoken);
                                    mAcache.put("group_id", group_id);
                                    mAcache.put("accout", phone);
                                    mAcache.put("password", code);
                                    SPUtils.saveStringData(LoginActivity.this, "token", hmtoken);
                                    CaiNiaoApplication.setUserBean(new UserBean(uid, group_id, hmtoken));
                                    SPUtils.saveStringData(LoginActivity.this, "token", hmtoken);
                                    SPUtils.saveStringData(LoginActivity.this, "uid", uid);
                                    // The JPush alias is the server uid; only response code 0 is
                                    // logged, and other codes are ignored.
                                    JPushInterface.setAlias(LoginActivity.this, uid, new TagAliasCallback() {

                                        @Override
                                        public void gotResult(int responseCode, String alias, Set<String> tags) {
                                            if (responseCode == 0) {
                                                System.out.println("jpush alias@@@@@别名设置成功");
                                            }
                                        }
                                    });
                                    // The five DataCenterManager saves below use getJSONObject and
                                    // getString, which throw JSONException when a key is missing.
                                    // The catch then shows the server-error toast and skips
                                    // AppUtils.login, while the values already saved above stay
                                    // saved.
                                    SPUtils.saveStringData(LoginActivity.this, "is", "1");
                                    //这个id是服务器返回的用户id
                                    DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.REAL_UID_KEY, jsonObject.getJSONObject("result").getString("uid"));
                                    //这里保存手机号
                                    DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.USER_PHONE_KEY, jsonObject.getJSONObject("result").getString("phone"));
                                    //这里保存父帐号
                                    DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.USER_FATHER_Id_KEY, jsonObject.getJSONObject("result").getString("fatherId"));
                                    //这里保存站名称
                                    DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.stationName, jsonObject.getJSONObject("result").getString("terrace"));
                                    //这里邀请码
                                    DataCenterManager.Instance().save(LoginActivity.this, KeyFlag.inviteCode, jsonObject.getJSONObject("result").getString("code"));
                                    // The login screen only closes once this second step succeeds;
                                    // on failure it just closes the loading dialog and stays open.
                                    AppUtils.login(LoginActivity.this, new AppUtils.loginCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            closeLoadingDialog();
                                            ToastTools.showShort(LoginActivity.this, "登录成功");
                                            // After a 200 ms delay, finishes the welcome screen,
                                            // clears its static handle, then finishes this screen.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    WelActivity.activity.finish();
                                                    WelActivity.activity = null;
                                                    finish();
                                                }
                                            }, 200);
                                        }

                                        @Override
                                        public void onFailure() {
                                            closeLoadingDialog();
                                        }
                                    });
                                } else {
                                    ToastUtils.showShortToast(LoginActivity.this, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any parse or read error in the success path ends here with a
                                // generic server-error toast.
                                showToast("服务器错误");
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog();
                        }
                    });
                }

            }
        }

    }

    /**
     * Dispatches the clicks that the view binding forwards from the SMS-code, voice-code and back
     * views.
     */
    @OnClick({R.id.back, R.id.btn_code, R.id.tv_voice_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                String phone = getTextEditValue(et_account);
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号码");
                } else {
                    // An SMS request is refused while the voice button's label contains the letter
                    // "s". The SMS path checks only that the phone field is non-empty, not its
                    // format.
                    if (tv_voice_get_code.getText().toString().contains("s")) {
                        T.showShort(LoginActivity.this, "验证码获取中，请勿重复操作");
                    } else {
                        submitPrivacyGrantResult(phone);
                    }
                }
                break;

            case R.id.tv_voice_get_code:
                String phone_two = getTextEditValue(et_account);
                if (TextUtils.isEmpty(phone_two)) {
                    showToast("请输入您的手机号码");
                } else {
                    // Unlike the SMS path, the voice path also checks the mobile format before
                    // sending.
                    if (!CheckUtil.isMobile(et_account.getText().toString().trim())) {
                        T.showShort(LoginActivity.this, "请输入正确的手机号");
                    } else {
                        // A voice request is refused while the SMS button's label contains "s",
                        // which keeps the two channels from both being requested.
                        if (btnCode.getText().toString().contains("s")) {
                            T.showShort(LoginActivity.this, "验证码获取中，请勿重复操作");
                        } else {
                            getVoice(phone_two);
                        }
                    }

                }
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    /**
     * Checks the network before submitting the privacy grant. On completion the countdown starts,
     * then the toast, then the voice-code request for the +86 number.
     */
    private void getVoice(String phone) {
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
        } else {
            MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                @Override
                public void onComplete(Void data) {
                    timeVoiceCount.start();
                    showToast("已发送语音验证码");
                    SMSSDK.getVoiceVerifyCode("86", phone);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    //提交隐私协议授权结果失败
                    if (AppUtils.netWorkCheck(LoginActivity.this)) {
                        showToast("获取语音验证失败！");
                        // A grant failure while online is logged to UMCrash with the throwable's
                        // message; unlike the SMS path, it reveals nothing.
                        UMCrash.generateCustomLog(throwable.getMessage(), "MobSDK");
                    } else {
                        showToast("网络已断开，请连接网络！");
                    }
                }
            });
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        /**
         * Countdown shown on the SMS-code button.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The button is made unclickable on every tick. The label uses whole seconds by
            // integer division: 42,300 ms left shows 42.
            btnCode.setClickable(false);
            btnCode.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends, the button label is restored and made clickable, and the
            // voice-code row is revealed.
            btnCode.setText(getResources().getString(R.string.get_verification_code));
            btnCode.setClickable(true);
            findViewById(R.id.ll_voice).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Countdown shown on the voice-code button, with a hint to answer the incoming call.
     */
    class TimeVoiceCount extends CountDownTimer {
        public TimeVoiceCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_voice_get_code.setClickable(false);
            tv_voice_code_hint.setText("请注意接听来电");
            // Shows only the seconds and the suffix, with no countdown prefix, for example 42,300
            // ms gives 42.
            tv_voice_get_code.setText(millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {// 计时完毕时触发
            // Clears the call hint and restores the voice button label and clickability.
            tv_voice_code_hint.setText("");
            tv_voice_get_code.setText(getResources().getString(R.string.get_verification_voice_code));
            tv_voice_get_code.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both timers, so no tick or finish callback touches the views after the screen is
        // destroyed.
        timeCount.cancel();
        timeVoiceCount.cancel();
        activity = null;
    }

    /**
     * Left empty, so this override does nothing when called.
     */
    @Override
    public void onBack(View v) {

    }

}
