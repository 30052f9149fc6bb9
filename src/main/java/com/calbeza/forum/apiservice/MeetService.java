/*
 * Declares the meet endpoints: recommendation lists and ads, meet and notice lists, greeting
 * words, choices and greetings, and VIP info and purchase. Reads are GETs, and actions are
 * body-less POSTs whose arguments all travel in the query string.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.NoticeEntity;
import com.calbeza.forum.entity.pai.MeetVipEntity;
import com.calbeza.forum.entity.pai.PaiChatEntity;
import com.calbeza.forum.entity.pai.PaiFriendChooseEntity;
import com.calbeza.forum.entity.pai.PaiFriendMeetEntity;
import com.calbeza.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.calbeza.forum.entity.pai.PaiFriendRecommendEntity;
import com.calbeza.forum.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * 交友推荐与打招呼
 */
public interface MeetService {

    /**
     * Returns a bare Integer payload; card_id is an int and always sent, zero included.
     */
    @POST("meet/buy-vip")
    Call<BaseEntity<Integer>> buyVip(@Query("card_id") int cardId);

    @GET("meet/vip-info")
    Call<BaseEntity<MeetVipEntity>> getVipInfo();

    @GET("meet/meet-list")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetList();

    /**
     * page and last_id are Strings here, so null values are omitted rather than sent.
     */
    @GET("meet/notice-list")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getNoticeList(@Query("page") String page, @Query("last_id") String lastId);

    @GET("meet/ad-list")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getPaiFriendAdList();

    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getPaiFriendList(@Query("page") int page, @Query("gender") int gender, @Query("type") int type);

    @GET("meet/hi-words")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getPaiHiList(@Query("uid") int uid);

    /**
     * All four ints are always sent; position and source are passed through unchanged.
     */
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> requestPaiChoice(@Query("uid") int uid, @Query("type") int type, @Query("position") int position, @Query("source") int source);

    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> requestPaiHi(@Query("uid") int uid, @Query("hi_id") int hiId);
}
