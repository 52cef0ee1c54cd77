/*
 * Collects an invitation code, checks it with the server, and when the server accepts it opens
 * BindPhoneActivity and closes this screen. The login details this screen received in its intent
 * are passed on to BindPhoneActivity together with the entered code. The click listener set in
 * initListener sends the request, and its response handler toggles the loading dialog and chooses
 * between moving on and showing the server's message. The public static activity field lets other
 * classes reach the live instance until onDestroy clears it.
 */
package com.branevel.sbzj.login;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseActivity;
import com.branevel.sbzj.common.ACache;
import com.branevel.sbzj.common.LogUtils;
import com.branevel.sbzj.https.HttpUtils;
import com.branevel.sbzj.liwushuo.utils.ToastTools;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class BindIvitationCodeActivity extends BaseActivity {
    @Override
    public void onBack(View view) {

    }
    private ACache mAcache;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * Holds the invitation code. It is read once when the request is sent and again when the
     * success response arrives, so the code forwarded is whatever the field holds at that later
     * moment.
     */
    @BindView(R.id.et_one)
    TextInputEditText et_one;
    /**
     * Static handle set to the most recent instance in initUI, so other classes can reach this
     * screen, and cleared in onDestroy.
     */
    public static Activity activity;
    /**
     * setContentView must run before ButterKnife.bind, because the binding looks up required views
     * in the inflated layout and throws if they are missing.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.ac_bind_invitation_code);
        ButterKnife.bind(this);
        activity=this;
    }

    @Override
    protected void initData() {
        mAcache = ACache.get(BindIvitationCodeActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        // The flow is: reject an empty field, then POST the code, then on a status of 1 hand over
        // to phone binding; any other status shows the server's message.
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is tested, so a code made only of spaces is still sent unchanged.
                if (!TextUtils.isEmpty(et_one.getText().toString())){
                    RequestParams params = new RequestParams();
                    params.put("inviteCode", et_one.getText().toString());
                    HttpUtils.post("https://api.shop.example/app.php?c=App&a=checkInviteCode", params, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // Pairs with closeLoadingDialog in onFinish, which runs after either
                            // onSuccess or onFailure, so the dialog never stays open after a
                            // response.
                            showLoadingDialog();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // The loading dialog is closed in onFinish, which runs after both
                            // success and failure.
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
                            try {
                                // optInt returns 0 when status is missing or not a number, so such
                                // replies take the else branch; optString returns an empty string
                                // when msg is missing.
                                JSONObject object  = new JSONObject(responseString);
                                int status = object.optInt("status");
                                String msg = object.optString("msg");
                                if (1==status){
                                    Intent intent=new Intent(BindIvitationCodeActivity.this, BindPhoneActivity.class);
                                    // The five login extras are copied under the same keys; any
                                    // extra that is absent becomes a null extra for
                                    // BindPhoneActivity.
                                    intent.putExtra("type",getIntent().getStringExtra("type"));
                                    intent.putExtra("openid",getIntent().getStringExtra("openid"));
                                    intent.putExtra("name",getIntent().getStringExtra("name"));
                                    intent.putExtra("avatar",getIntent().getStringExtra("avatar"));
                                    intent.putExtra("unionid",getIntent().getStringExtra("unionid"));
                                    intent.putExtra("inviteCode",et_one.getText().toString());
                                    startActivity(intent);
                                    // Finishing here removes this screen from the back stack, so
                                    // going back from phone binding does not return to the code
                                    // entry.
                                    finish();
                                }else {
                                    ToastTools.showLong(BindIvitationCodeActivity.this,msg);
                                }
                            } catch (JSONException e) {
                                // A reply that is not valid JSON only prints the stack trace; the
                                // user sees no message, though onFinish still closes the dialog.
                                e.printStackTrace();
                            }

                        }
                    });
                }else {
                    ToastTools.showLong(BindIvitationCodeActivity.this,"请输入邀请码");
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static handle stops it from pointing at a destroyed activity.
        activity = null;
    }

    /**
     * The generated binding routes clicks on the back view here; the back view only finishes the
     * activity.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
