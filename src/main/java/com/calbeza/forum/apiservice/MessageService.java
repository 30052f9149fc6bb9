/*
 * Declares one paged GET that returns the daily recommendation list as HomeHotEntity items, with
 * the int page always sent.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.home.HomeHotEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

/**
 * 消息
 */
public interface MessageService {

    @GET("message/daily-recommend")
    Call<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@Query("page") int page);
}
