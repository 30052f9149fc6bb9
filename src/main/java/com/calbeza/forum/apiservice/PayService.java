package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.wallet.CreateOrderEntity;
import com.calbeza.forum.entity.wallet.PayInfoEntity;
import com.calbeza.forum.entity.wallet.PayResultEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc   : 支付结算界面
 */
public interface PayService {
    /**
     * 跳转\支付
     */
    @GET("payment/info-for-pay")
    Call<BaseEntity<PayInfoEntity.PayInfoData>> payDetail(@Query("order_id") int order_id
            , @Query("position") int positon);

    /**
     * 查询订单是否已支付
     */
    @FormUrlEncoded
    @POST("payment/query-is-pay")
    Call<BaseEntity<String>> queryPay(@Field("order_id") int order_id);

    /**
     * 订单确认支付
     */
    @FormUrlEncoded
    @POST("payment/pay")
    Call<BaseEntity<PayResultEntity.PayResultData>> surePay(
            @Field("order_id") int order_id
            , @Field("pay_type") int pay_type
            , @Field("key") String key
            , @Field("position") int position);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("payment/create-for-js-v22")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrder(
            @Field("type") int type,
            @Field("item") String item,
            @Field("send_type") int send_type,
            @Field("address") String address,
            @Field("pay_target") int pay_target,
            @Field("allow_pay_type") int allow_pay_type
    );
}
