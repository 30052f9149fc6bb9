/*
 * Declares one GET for recommended users, sending page, limit and scene as always-present query
 * integers.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.follow.FollowRecommendEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 关注流
 */
public interface FollowInfoFlowService {

    @GET("follow/recommend-users")
    Call<BaseEntity<FollowRecommendEntity>> getRecommendUsers(@Query("page") int page, @Query("limit") int limit, @Query("scene") int scene);
}
