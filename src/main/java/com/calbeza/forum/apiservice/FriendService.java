/*
 * Declares two friend endpoints: a paged, type-filtered list of meet records, and a POST that
 * drops a like, carrying uid as a query value.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.my.MyMeetEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * 交友
 */
public interface FriendService {

    @GET("meet/my-meet")
    Call<BaseEntity<List<MyMeetEntity.MyMeetList>>> getMyMeetList(@Query("type") int type, @Query("page") int page);

    @POST("meet/drop-like")
    Call<BaseEntity<Void>> requestDropLike(@Query("uid") int uid);
}
