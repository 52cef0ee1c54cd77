/*
 * Helpers for the gift-task screens: they read the device id, user id and token, check the
 * network, sign in to the task server and turn numbers and times into display text. login takes
 * the token from SPUtils' config file but the user id and saved device id from DataCenterManager's
 * data_center file. Both stores must therefore hold the current account before login runs.
 */
package com.branevel.sbzj.liwushuo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.branevel.sbzj.common.SPUtils;
import com.branevel.sbzj.liwushuo.http.ApiService;
import com.branevel.sbzj.liwushuo.model.CreateOrderModel;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppUtils {

    private static final String IMEI_KEY = "imei";

    public interface loginCallBack {
        void onSuccess();

        void onFailure();
    }

    /** The device id when it can be read, else the one saved last; never null. */
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            // Any failure, such as a missing permission or no telephony service, leaves imei null
            // and falls through to the saved copy.
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            // no permission for the device id
        }
        if (TextUtils.isEmpty(imei)) {
            imei = DataCenterManager.Instance().get(context, IMEI_KEY);
        }
        return imei == null ? "" : imei;
    }

    /**
     * Saves the id under the key that getIMEI falls back to when the device id can't be read.
     */
    public static void setImei(Context context, String imei) {
        DataCenterManager.Instance().save(context, IMEI_KEY, imei);
    }

    public static boolean netWorkCheck(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and the lack of an active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The MLMPAPPTOKEN of the gift-task calls: the token of the last login. */
    public static String getToken(Context context) {
        return SPUtils.getStringData(context, "token", "");
    }

    public static String getUserId(Context context) {
        // Returns an empty string when no uid has been saved.
        return DataCenterManager.Instance().get(context, KeyFlag.REAL_UID_KEY);
    }

    /** Signs the account just saved into the gift-task service. */
    public static void login(Context context, final loginCallBack callBack) {
        // A new Retrofit is built on each call, and Gson converts replies to CreateOrderModel.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(ApiService.taskLogin.class)
                .get(getToken(context), getUserId(context), getIMEI(context))
                .enqueue(new Callback<CreateOrderModel>() {
                    @Override
                    public void onResponse(Call<CreateOrderModel> call, Response<CreateOrderModel> response) {
                        // Only a body present with code 10000 counts as success. An HTTP error
                        // reply has a null body and goes to onFailure, as does a network error
                        // below. On Android, Retrofit runs these callbacks on the main thread.
                        if (response.body() != null && response.body().getCode() == 10000) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateOrderModel> call, Throwable t) {
                        callBack.onFailure();
                    }
                });
    }

    /** For example 90061000 ms gives "1天01:01:01", 61000 ms gives "00:01:01". */
    public static String readableTimeInterval(long ms) {
        long seconds = ms / 1000;
        long days = seconds / 86400;
        // Hours come from the remainder within a day, so they stay below 24 once the days are
        // split off.
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    public static String getAfterTwo(String number) {
        // Locale.US keeps the point as the decimal mark. For example, "3" gives "3.00", and "abc"
        // or null gives "0.00".
        return String.format(Locale.US, "%.2f", parseFloat(number));
    }

    public static String getStringAfterTwo(String number) {
        return getAfterTwo(number);
    }

    public static int parseInt(String number) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42, while null, "4.2" or an
            // out-of-range value gives 0.
            return Integer.parseInt(number.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String number) {
        try {
            return Float.parseFloat(number.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** At most the first 13 characters. */
    public static String substring13(String text) {
        if (text == null) {
            return "";
        }
        return text.length() > 13 ? text.substring(0, 13) : text;
    }

    /** At most 10 characters, with "..." when cut. */
    public static String substringDian(String text) {
        if (text == null) {
            return "";
        }
        // An 11-character text becomes its first 10 characters plus ..., 13 in all. Texts of 10
        // characters or fewer come back unchanged.
        return text.length() > 10 ? text.substring(0, 10) + "..." : text;
    }
}
