/*
 * Declares the red packet endpoints: configuration, creation, paged detail, record listing and
 * receiving. Creation posts a Map body and returns an Integer payload, while the other writes send
 * only query values.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.packet.PackageConfigEntity;
import com.calbeza.forum.entity.packet.PacketDetailEntity;
import com.calbeza.forum.entity.packet.ReceiveRedPacketEntity;
import com.calbeza.forum.entity.packet.RedPacketShareEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

/**
 * 红包
 */
public interface PackageService {

    @POST("envelope/create")
    Call<BaseEntity<Integer>> createRedPacket(@Body Map<String, Object> params);

    @GET("envelope/config")
    Call<BaseEntity<PackageConfigEntity>> getRedPackageConfig(@Query("type") int type);

    /**
     * pid, page and type are primitive ints and always sent.
     */
    @GET("envelope/detail")
    Call<BaseEntity<PacketDetailEntity>> getRedPackageDetail(@Query("pid") int pid, @Query("page") int page, @Query("type") int type);

    @GET("envelope/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketRecord(@Query("type") int type, @Query("page") int page);

    /**
     * id is a boxed Integer: null leaves the id parameter off the request.
     */
    @POST("envelope/receive")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> requestRecRedPackage(@Query("id") Integer id);
}
