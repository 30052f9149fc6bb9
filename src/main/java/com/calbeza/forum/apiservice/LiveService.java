/*
 * Declares the live-room endpoints. Each takes its full request URL as the first argument instead
 * of a fixed path, so the host and route come entirely from the caller. The overloads of comment,
 * enterlive, exitlive and like differ only by an extra live_id query value. This lets callers send
 * either room-only or room-plus-live requests to the same URL.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 直播（地址由 util.live 的 LiveUrl 给出）
 */
public interface LiveService {

    @POST
    Call<BaseEntity<String>> addgoods(@Url String url, @Query("live_id") int liveId, @Query("goods_ids[]") int[] goodsIds);

    @POST
    Call<BaseEntity<String>> comment(@Url String url, @Query("room_id") int roomId, @Query("content") String content);

    @POST
    Call<BaseEntity<String>> comment(@Url String url, @Query("room_id") int roomId, @Query("content") String content, @Query("live_id") int liveId);

    /**
     * Every detail of the new live goes in the query string. longitude and latitude are doubles
     * and so always sent, 0.0 included, while null Strings are dropped.
     */
    @POST
    Call<BaseEntity<LiveEntity>> createlive(@Url String url, @Query("title") String title, @Query("cover") String cover, @Query("bulletin") String bulletin, @Query("city") String city, @Query("address") String address, @Query("longitude") double longitude, @Query("latitude") double latitude, @Query("option_type") int optionType, @Query("order_time") String orderTime, @Query("device_token") String deviceToken);

    @POST
    Call<BaseEntity<String>> deletegoods(@Url String url, @Query("live_id") int liveId, @Query("goods_id") int goodsId);

    @POST
    Call<BaseEntity<String>> deletelive(@Url String url);

    @POST
    Call<BaseEntity<LiveEntity>> enterlive(@Url String url, @Query("device_token") String deviceToken, @Query("room_id") int roomId);

    @POST
    Call<BaseEntity<LiveEntity>> enterlive(@Url String url, @Query("device_token") String deviceToken, @Query("room_id") int roomId, @Query("live_id") int liveId);

    @POST
    Call<BaseEntity<String>> exitlive(@Url String url, @Query("device_token") String deviceToken, @Query("room_id") int roomId);

    @POST
    Call<BaseEntity<String>> exitlive(@Url String url, @Query("device_token") String deviceToken, @Query("room_id") int roomId, @Query("live_id") int liveId);

    @POST
    Call<BaseEntity<LiveEntity>> like(@Url String url, @Query("room_id") int roomId, @Query("count") int count);

    @POST
    Call<BaseEntity<LiveEntity>> like(@Url String url, @Query("room_id") int roomId, @Query("count") int count, @Query("live_id") int liveId);

    /**
     * Raw BaseEntity: the payload has no declared type.
     */
    @GET
    Call<BaseEntity> livegoods(@Url String url, @Query("live_id") int liveId);

    @GET
    Call<BaseEntity<LiveEntity>> looklive(@Url String url);

    @POST
    Call<BaseEntity<LiveEntity>> updateliveinfo(@Url String url, @Query("title") String title, @Query("cover") String cover, @Query("bulletin") String bulletin);
}
