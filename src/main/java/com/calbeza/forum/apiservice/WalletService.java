/*
 * Declares the HTTP endpoints for the wallet (balance, recharge, gold purchase, bills, rewards,
 * withdrawal, third-party binding), the pay and login passwords, verification codes and shipping
 * addresses. Each method only builds a Retrofit Call; nothing is sent until the caller executes or
 * enqueues it. The reply is read as the common BaseEntity wrapper around the typed data. Most
 * values travel as URL query parameters, POST requests included, while the two @Body methods have
 * their map written by the converter the Retrofit instance was built with.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.my.MyAssetBalanceEntity;
import com.calbeza.forum.entity.my.MyRewardBalanceEntity;
import com.calbeza.forum.entity.wallet.AddressAreaEntity;
import com.calbeza.forum.entity.wallet.BindThirdEntity;
import com.calbeza.forum.entity.wallet.CreateOrderEntity;
import com.calbeza.forum.entity.wallet.MyAssetBalanceDetailEntity;
import com.calbeza.forum.entity.wallet.MyShippingAddressEntity;
import com.calbeza.forum.entity.wallet.MyWalletDetailEntity.MyWalletDetailData;
import com.calbeza.forum.entity.wallet.MyWithdrawalEntity;
import com.calbeza.forum.entity.wallet.NewAccountRechargeInfoEntity;
import com.calbeza.forum.entity.wallet.NewGoldInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

/**
 * 钱包、支付密码与收货地址
 */
public interface WalletService {

    /**
     * Only the amount is sent, as a query parameter; the reply has the same recharge info type
     * that accountRechargeInfo returns.
     */
    @POST("wallet/recharge")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> accountRecharge(@Query("amount") float amount);

    @GET("wallet/recharge-info")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> accountRechargeInfo();

    @GET("address/list")
    Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> allShipAddress();

    /**
     * Last step of the area pickers: provinceAddress gives province ids, cityAddress turns one of
     * them into city ids, and this turns a city id into its areas.
     */
    @GET("address/areas")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> areaAddress(@Query("city_id") int cityId);

    @GET("wallet/bill-info")
    Call<BaseEntity<MyAssetBalanceDetailEntity>> billInfo(@Query("id") int id);

    /**
     * Paged by page number, with type picking which bills are listed; rewardList takes the same
     * pair of parameters.
     */
    @GET("wallet/bill-list")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> billList(@Query("type") int type, @Query("page") int page);

    @GET("wallet/bind-third-info")
    Call<BaseEntity<BindThirdEntity.BindThirdData>> bindThird();

    @POST("wallet/bind-third")
    Call<BaseEntity<String>> bindThirdPlatform(@Body Map<String, Object> params);

    @POST("wallet/buy-gold")
    Call<BaseEntity<Integer>> buyGold(@Query("gold") int gold);

    @GET("wallet/buy-gold-info")
    Call<BaseEntity<NewGoldInfoEntity>> buyGoldInfo();

    @POST("user/change-pwd")
    Call<BaseEntity<String>> changePassword(@Query("old_password") String oldPassword, @Query("new_password") String newPassword);

    @GET("address/cities")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> cityAddress(@Query("province_id") int provinceId);

    /**
     * The whole order goes as one JSON string in the query parameter json, so the caller builds
     * the JSON first and Retrofit URL-encodes it.
     */
    @POST("wallet/create-order")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrderJs(@Query("json") String json);

    @POST("address/set-default")
    Call<BaseEntity<String>> defultAddress(@Query("aid") int aid);

    @POST("address/delete")
    Call<BaseEntity<String>> deteleAddress(@Query("aid") int aid);

    @POST("address/edit")
    Call<BaseEntity<String>> editAddress(@Query("aid") int aid, @Query("name") String name, @Query("mobile") String mobile, @Query("is_default") int isDefault, @Query("province") String province, @Query("city") String city, @Query("area") String area, @Query("detail") String detail);

    /**
     * Argument order differs from editAddress: isDefault comes after province here and after
     * mobile there, and the compiler can't catch a swap between String arguments.
     */
    @POST("address/add")
    Call<BaseEntity<String>> insertAddress(@Query("name") String name, @Query("mobile") String mobile, @Query("province") String province, @Query("is_default") int isDefault, @Query("city") String city, @Query("area") String area, @Query("detail") String detail);

    @GET("wallet/my")
    Call<BaseEntity<MyWalletDetailData>> myAccount();

    @GET("address/provinces")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> provinceAddress();

    @POST("wallet/withdraw")
    Call<BaseEntity<String>> requestWithdrawal(@Query("amount") float amount, @Query("password") String password, @Query("type") int type, @Query("account") String account, @Query("name") String name);

    @GET("wallet/withdraw-info")
    Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> requestWithdrawalNotes();

    @GET("wallet/reward-list")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> rewardList(@Query("type") int type, @Query("page") int page);

    @POST("wallet/set-pay-password")
    Call<BaseEntity<String>> setPayPassword(@Query("password") String password);

    /**
     * Despite its name, this posts to wallet/send-code with a phone, a code and a type;
     * verifyMobileCode posts to wallet/verify-code with a raw Map body.
     */
    @POST("wallet/send-code")
    Call<BaseEntity<String>> verifyCode(@Query("phone") String phone, @Query("code") String code, @Query("type") int type);

    @POST("wallet/verify-code")
    Call<BaseEntity<String>> verifyMobileCode(@Body Map params);
}
