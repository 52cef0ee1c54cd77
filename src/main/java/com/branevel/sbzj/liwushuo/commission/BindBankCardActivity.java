/*
 * Lets the user fill in and submit bank-card and Alipay payout details, either as a new binding or
 * pre-filled from intent extras with most fields locked. On creation it loads the bank list
 * asynchronously and wires up click handlers that open the bank dialog, the branch-city screen and
 * the branch-name screen. Those screens pass their choices back through public static fields on
 * BindBranchCityActivity and BindBranchNameActivity, which onActivityResult copies into this
 * activity's fields. The submit button checks each field in turn and then posts everything to the
 * bind endpoint.
 */
package com.branevel.sbzj.liwushuo.commission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseLwsActivity;
import com.branevel.sbzj.liwushuo.http.ApiService;
import com.branevel.sbzj.liwushuo.model.BankModel;
import com.branevel.sbzj.liwushuo.model.CreateOrderModel;
import com.branevel.sbzj.liwushuo.utils.AppUtils;
import com.branevel.sbzj.liwushuo.utils.ToastTools;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.vallelor.bottomdialog.BottomListDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Province, city and branch values live in private fields rather than being read back from the
 * views, because the displayed text is shortened by AppUtils and only the fields carry full values
 * to bindBankCard.
 */
public class BindBankCardActivity extends BaseLwsActivity {
    /**
     * tv_picker shows the chosen province-city, and tv_bankName shows the branch name in shortened
     * form.
     */
    TextView edBankDeposit,tv_submit,tv_bankName,tv_picker;
    EditText edBankCard,ed_phone,ed_idNumber,edName,ed_account,ed_zfb_name;
    /**
     * Filled only by getBank's asynchronous callback, so the bank dialog shows whatever has
     * arrived by the time it opens, possibly nothing.
     */
    List<BankModel.Data> arrayList = new ArrayList<>();
    private String bankName="";
    private CityPickerView cityDialog;
    /**
     * Set from extras p8 to p11 and p7 in edit mode, or from the sub-screens' static fields in
     * onActivityResult; cityCode being non-empty is what the submit check treats as a chosen city.
     */
    private String provinceCode,provinceName,cityCode,cityName,branchName;
    /**
     * True only in new-binding mode; it gates the bank dialog and the branch-name screen so that a
     * pre-filled bank and branch cannot be changed from those views.
     */
    private boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        setTitle("收款账号");
        initView();
        getBank();
    }

    /**
     * Builds a one-off OkHttp client and Retrofit instance and enqueues the bank-list request; the
     * response is delivered on Android's main thread, so arrayList is touched there.
     */
    private void getBank() {
        OkHttpClient genericClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read again for every request, so a token that changes
                        // between calls is picked up without rebuilding the client.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(BindBankCardActivity.this)).build();
                        Log.e(">>>>",request.toString() );
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit =new Retrofit.Builder()
                .baseUrl("https://app.service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(genericClient)
                .build();
        ApiService.bankList genericApiService = retrofit.create(ApiService.bankList.class);
        Call<BankModel> genericCall = genericApiService.get();
        genericCall.enqueue(new retrofit2.Callback<BankModel>() {
            @Override
            public void onResponse(Call<BankModel> call, retrofit2.Response<BankModel> response) {
                // A null body, such as a non-success HTTP status, is ignored without any message,
                // leaving the bank list empty.
                if(response.body()!=null){
                    // addAll appends, so a second call would duplicate entries.
                    arrayList.addAll(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BankModel> call, Throwable t) {
                t.printStackTrace();
                ToastTools.showShort(BindBankCardActivity.this,"请求失败，稍后重试");
            }
        });
    }

    private void initView() {
        edName = findViewById(R.id.ed_name);
        ed_zfb_name = findViewById(R.id.ed_zfb_name);
        ed_account = findViewById(R.id.ed_account);
        tv_picker = findViewById(R.id.tv_picker);
        ed_phone = findViewById(R.id.ed_phone);
        edBankDeposit = findViewById(R.id.ed_bankDeposit);
        edBankCard = findViewById(R.id.ed_bankCard);
        tv_submit = findViewById(R.id.tv_submit);
        ed_idNumber = findViewById(R.id.ed_idNumber);
        tv_bankName = findViewById(R.id.tv_bankName);
        // Copies extra p7 into the shared static branch name up front, so onActivityResult
        // re-applies this branch after any sub-screen returns unless the branch-name click clears
        // it first.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            BindBranchNameActivity.branchName = getIntent().getStringExtra("p7");
        }
        // An empty or absent p1, the holder name, selects new-binding mode; otherwise the else
        // branch fills the form from extras and locks fields.
        if(getIntent()==null||getIntent().getExtras()==null||TextUtils.isEmpty(
                getIntent().getStringExtra("p1"))){
            findViewById(R.id.tv_edit_city).setVisibility(View.GONE);
            if(!TextUtils.isEmpty(getIntent().getStringExtra("p7"))){
                findViewById(R.id.tv_edit_name).setVisibility(View.GONE);
            }
            tv_picker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once a city is set, this view no longer opens the picker; cityCode starts
                    // null in this mode, so the first tap goes through.
                    if(!TextUtils.isEmpty(cityCode)){
                        return;
                    }
                    // Clears the city screen's static results before launching, so
                    // onActivityResult does not pick up a choice left over from an earlier visit.
                    BindBranchCityActivity.cityCode  = "";
                    BindBranchCityActivity.cityName  = "";
                    BindBranchCityActivity.provinceCode  = "";
                    BindBranchCityActivity.provinceName  = "";
                    BindBranchCityActivity.content  = "";
                    Intent intent = new Intent(BindBankCardActivity.this,BindBranchCityActivity.class);
                    intent.putExtra("p1",cityCode);
                    intent.putExtra("p2",cityName);
                    intent.putExtra("p3",provinceCode);
                    intent.putExtra("p4",provinceName);
                    // Every sub-screen uses request code 8080, and onActivityResult does not look
                    // at it; it tells the outcomes apart only by the static fields and result code
                    // 315.
                    startActivityForResult(intent,8080);
                }
            });
            tv_bankName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isFirst){
                        return;
                    }
                    // Clearing first means that if the user backs out without choosing,
                    // onActivityResult finds an empty static value and keeps the current branch.
                    BindBranchNameActivity.branchName = "";
                    Intent intent = new Intent(BindBankCardActivity.this,BindBranchNameActivity.class);
                    intent.putExtra("p1",branchName);
                    startActivityForResult(intent,8080);
                }
            });
            tv_submit.setVisibility(View.VISIBLE);
        }else{
            isFirst = false;
            // Extras map as p1 name, p2 bank, p3 card number, p4 ID number, p5 phone, p7 branch,
            // p8 to p11 province code, province name, city code and city name, p12 Alipay name and
            // p13 Alipay account.
            edName.setText(getIntent().getStringExtra("p1"));
            if(getIntent().getStringExtra("p1")!=null){
                // Puts the cursor after the pre-filled name, using the extra's length.
                edName.setSelection(getIntent().getStringExtra("p1").length());
            }
            edBankDeposit.setText(getIntent().getStringExtra("p2"));
            edBankCard.setText(getIntent().getStringExtra("p3"));
            ed_idNumber.setText(getIntent().getStringExtra("p4"));
            ed_phone.setText(getIntent().getStringExtra("p5"));
            // Only the shortened branch text is shown; the full p7 value is kept in branchName on
            // the next lines for submission.
            tv_bankName.setText(AppUtils.substringDian(getIntent().getStringExtra("p7")));
            if(!TextUtils.isEmpty(getIntent().getStringExtra("p7"))){
                findViewById(R.id.tv_edit_name).setVisibility(View.GONE);
            }
            branchName = getIntent().getStringExtra("p7");
            ed_zfb_name.setText(getIntent().getStringExtra("p12"));
            ed_account.setText(getIntent().getStringExtra("p13"));
            provinceCode = getIntent().getStringExtra("p8");
            provinceName = getIntent().getStringExtra("p9");
            cityCode = getIntent().getStringExtra("p10");
            cityName = getIntent().getStringExtra("p11");
            if(!TextUtils.isEmpty(cityName)){
                tv_picker.setText(AppUtils.substring13(provinceName+"-"+cityName));
            }

            navigationBar.rightTV.setVisibility(View.GONE);


            // Turning off focus in touch mode keeps these pre-filled fields from being edited by
            // tapping.
            edName.setFocusableInTouchMode(false);
            ed_phone.setFocusableInTouchMode(false);
            edBankCard.setFocusableInTouchMode(false);
            ed_idNumber.setFocusableInTouchMode(false);
            // The Alipay fields stay editable only when their extras are empty, so they can be
            // filled in later.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("p13"))){
                ed_account.setFocusableInTouchMode(false);
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("p12"))){
                ed_zfb_name.setFocusableInTouchMode(false);
            }
            // Submit stays hidden only when both Alipay values already exist; if either is
            // missing, the user can complete and resubmit.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("p13"))&&!TextUtils.isEmpty(getIntent().getStringExtra("p12"))){
                tv_submit.setVisibility(View.GONE);
            }else{
                tv_submit.setVisibility(View.VISIBLE);
            }
            // Unlocks only the Alipay fields that are still empty, then hides itself and shows
            // submit; the bank fields stay locked.
            navigationBar.rightTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigationBar.rightTV.setVisibility(View.GONE);
                    navigationBar.rightTV.setText("");
                    if(TextUtils.isEmpty(ed_account.getText().toString())){
                        ed_account.setFocusableInTouchMode(true);
                    }
                    if(TextUtils.isEmpty(ed_zfb_name.getText().toString())){
                        ed_zfb_name.setFocusableInTouchMode(true);
                    }
                    tv_submit.setVisibility(View.VISIBLE);
                }
            });
            tv_picker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(cityCode)){
                        return;
                    }
                    BindBranchCityActivity.cityCode  = "";
                    BindBranchCityActivity.cityName  = "";
                    BindBranchCityActivity.provinceCode  = "";
                    BindBranchCityActivity.provinceName  = "";
                    BindBranchCityActivity.content  = "";
                    Intent intent = new Intent(BindBankCardActivity.this,BindBranchCityActivity.class);
                    intent.putExtra("p1",cityCode);
                    intent.putExtra("p2",cityName);
                    intent.putExtra("p3",provinceCode);
                    intent.putExtra("p4",provinceName);
                    startActivityForResult(intent,8080);
                }
            });
        }



        // Registered in both modes, but the isFirst check makes it do nothing in edit mode.
        edBankDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isFirst){
                    return;
                }
                new BottomListDialog.Builder<>(BindBankCardActivity.this, true)
                        .addList(arrayList)
                        .setOnItemClickListener(new BottomListDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onClick(BottomListDialog dialog, View itemView, int position) {
                                // Stores the chosen bank's name and shows it; edBankDeposit's
                                // text, not bankName, is what bindBankCard sends.
                                bankName = arrayList.get(position).getBankName();
                                edBankDeposit.setText(bankName);
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
            }
        });


        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first failure, so the user sees one
                // message per tap.
                if(TextUtils.isEmpty(edName.getText().toString())){
                    ToastTools.showLong(BindBankCardActivity.this,"请输入持卡人姓名");
                    return;
                }
                if(TextUtils.isEmpty(ed_idNumber.getText().toString())){
                    ToastTools.showLong(BindBankCardActivity.this,"请输入身份证号");
                    return;
                    }
                // Only a minimum length is enforced, so an entry of 18 or more characters passes,
                // for example a 20-character string.
                if(ed_idNumber.getText().toString().length()<18){
                    ToastTools.showLong(BindBankCardActivity.this,"请输入18位身份证号");
                    return;
                }
                if(TextUtils.isEmpty(edBankDeposit.getText().toString())){
                    ToastTools.showLong(BindBankCardActivity.this,"请选择银行");
                    return;
                }
                if(TextUtils.isEmpty(edBankCard.getText().toString())){
                    ToastTools.showLong(BindBankCardActivity.this,"请输入银行卡号");
                    return;
                }
                // Same rule for the phone: for example, 10 digits fail and 11 or more pass.
                if(ed_phone.getText().toString().length()<11){
                    ToastTools.showLong(BindBankCardActivity.this,"请输入11位手机号");
                    return;
                }
                if(TextUtils.isEmpty(ed_phone.getText().toString())){
                    ToastTools.showLong(BindBankCardActivity.this,"请输入银行预留手机号");
                    return;
                }
                // The city check uses cityCode rather than tv_picker's text, so a label without a
                // code still fails.
                if(TextUtils.isEmpty(cityCode)){
                    ToastTools.showLong(BindBankCardActivity.this,"请选择分行城市");
                    return;
                }
                if(TextUtils.isEmpty(tv_bankName.getText().toString())){
                    ToastTools.showLong(BindBankCardActivity.this,"请输入分行名称");
                    return;
                }
                if(TextUtils.isEmpty(ed_zfb_name.getText().toString())){
                    ToastTools.showLong(BindBankCardActivity.this,"请输入支付宝真实姓名");
                    return;
                }
                if(TextUtils.isEmpty(ed_account.getText().toString())){
                    ToastTools.showLong(BindBankCardActivity.this,"请输入支付宝账号");
                    return;
                }


                bindBankCard();
            }
        });

        // The wheel is set to province-and-city levels, and its selection listener writes the same
        // four location fields and label that onActivityResult does.
        cityDialog = new CityPickerView();
        cityDialog.init(this);
        CityConfig cityConfig = new CityConfig.Builder().provinceCyclic(false)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .cityCyclic(false)
                .districtCyclic(false)
                .build();
        cityDialog.setConfig(cityConfig);

        cityDialog.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tv_picker.setText(AppUtils.substring13(province.getName()+"-"+city.getName()));
                provinceCode = province.getId();
                provinceName = province.getName();
                cityCode = city.getId();
                cityName = city.getName();
            }

            @Override
            public void onCancel() {

            }
        });
        // Unlike tv_picker, this always opens the city screen, passing the current values so they
        // can be replaced; in new-binding mode the view is hidden.
        findViewById(R.id.tv_edit_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindBranchCityActivity.cityCode  = "";
                BindBranchCityActivity.cityName  = "";
                BindBranchCityActivity.provinceCode  = "";
                BindBranchCityActivity.provinceName  = "";
                BindBranchCityActivity.content  = "";
                Intent intent = new Intent(BindBankCardActivity.this,BindBranchCityActivity.class);
                intent.putExtra("p1",cityCode);
                intent.putExtra("p2",cityName);
                intent.putExtra("p3",provinceCode);
                intent.putExtra("p4",provinceName);
                startActivityForResult(intent,8080);
            }
        });

        // Passes the current branch as p1 and clears the static result, matching the branch-name
        // click path above.
        findViewById(R.id.tv_edit_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindBranchNameActivity.branchName = "";
                Intent intent = new Intent(BindBankCardActivity.this,BindBranchNameActivity.class);
                intent.putExtra("p1",branchName);
                startActivityForResult(intent,8080);
            }
        });
    }

    /**
     * Shows a progress indicator, which both callbacks hide before doing anything else.
     */
    private void bindBankCard() {
        showProgressMum();
        OkHttpClient genericClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(BindBankCardActivity.this)).build();
                        Log.e(">>>>",request.toString() );
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit =new Retrofit.Builder()
                .baseUrl("https://app.service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(genericClient)
                .build();
        ApiService.bindBank genericApiService = retrofit.create(ApiService.bindBank.class);
        // Sends the full branchName field rather than tv_bankName's shortened text, along with the
        // user id and the current text of every input.
        Call<CreateOrderModel> genericCall = genericApiService.get(AppUtils.getUserId(this),
                edName.getText().toString(),edBankDeposit.getText().toString(),edBankCard.getText().toString(),
                ed_idNumber.getText().toString(),ed_phone.getText().toString(),
                provinceCode,provinceName,cityCode,cityName,branchName,ed_zfb_name.getText().toString(),ed_account.getText().toString());
        genericCall.enqueue(new retrofit2.Callback<CreateOrderModel>() {
            @Override
            public void onResponse(Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                hideProgressMum();
                if(response.body()!=null){
                    Log.e(">>>>bindBank",new Gson().toJson(response.body()));
                    // Code 10000 closes the screen with RESULT_CANCELED; any other code keeps it
                    // open. The server message is shown in both cases, because the toast comes
                    // after the switch.
                    switch (response.body().getCode()) {
                        case 10000:
                            // Finishing before the toast still works, because the toast is created
                            // with this activity as its context while it is still finishing.
                            BindBankCardActivity.this. setResult(RESULT_CANCELED);
                            BindBankCardActivity.this.finish();
                            break;
                    }
                    ToastTools.showLong(BindBankCardActivity.this,response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreateOrderModel> call, Throwable t) {
                t.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(BindBankCardActivity.this,"请求失败，稍后重试");
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any returning sub-screen and any result code, so a stale non-empty static
        // branch name overwrites the field here.
        if(!TextUtils.isEmpty(BindBranchNameActivity.branchName)){
            branchName = BindBranchNameActivity.branchName;
            tv_bankName.setText(AppUtils.substringDian(BindBranchNameActivity.branchName));
        }
        // 315: a city was picked in BindBranchCityActivity
        if(resultCode==315&&!TextUtils.isEmpty(BindBranchCityActivity.content)){
            // Both the label and the four location fields come from the city screen's statics, so
            // the text and codes stay in agreement.
            tv_picker.setText(AppUtils.substring13(BindBranchCityActivity.content));
            cityCode = BindBranchCityActivity.cityCode;
            cityName = BindBranchCityActivity.cityName;
            provinceCode = BindBranchCityActivity.provinceCode;
            provinceName = BindBranchCityActivity.provinceName;
        }
    }
}
