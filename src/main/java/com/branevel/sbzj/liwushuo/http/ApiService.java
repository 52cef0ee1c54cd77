/*
 * Declares the gift-task server calls as Retrofit interfaces, one nested interface per endpoint,
 * each with a single get method. AppUtils.login builds the Retrofit whose base address these
 * relative paths join. Every argument travels as a string, page numbers included, and the
 * converter set there turns each reply into the model class named in the Call.
 */
package com.branevel.sbzj.liwushuo.http;

import com.branevel.sbzj.liwushuo.model.BankModel;
import com.branevel.sbzj.liwushuo.model.CreateOrderModel;
import com.branevel.sbzj.liwushuo.model.OrderListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ApiService {

    /** Signs a user into the gift-task service with the token of its login. */
    public interface taskLogin {
        @FormUrlEncoded
        @POST("task/login")
        Call<CreateOrderModel> get(@Header("MLMPAPPTOKEN") String token, @Field("userId") String userId,
                                   @Field("imei") String imei);
    }

    public interface bankList {
        /**
         * A plain GET with no parameters, and its reply lists the banks.
         */
        @GET("bank/list")
        Call<BankModel> get();
    }

    public interface bindBank {
        /**
         * FormUrlEncoded is required for the Field parameters. Each one is sent as name=value in
         * the body, and Retrofit leaves out a field whose value is null.
         */
        @FormUrlEncoded
        @POST("bank/bind")
        Call<CreateOrderModel> get(@Field("userId") String userId, @Field("name") String name,
                                   @Field("bankName") String bankName, @Field("bankCard") String bankCard,
                                   @Field("idNumber") String idNumber, @Field("phone") String phone,
                                   @Field("provinceCode") String provinceCode, @Field("provinceName") String provinceName,
                                   @Field("cityCode") String cityCode, @Field("cityName") String cityName,
                                   @Field("branchName") String branchName, @Field("alipayName") String alipayName,
                                   @Field("alipayAccount") String alipayAccount);
    }

    public interface orderList {
        @FormUrlEncoded
        @POST("order/list")
        Call<OrderListModel> get(@Field("userId") String userId, @Field("orderType") String orderType,
                                 @Field("orderModel") String orderModel, @Field("pageNo") String pageNo,
                                 @Field("pageSize") String pageSize);
    }
}
