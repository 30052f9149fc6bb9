/*
 * Retrofit interface for channel content; both calls return a ChannelModuleEntity wrapped in
 * BaseEntity.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.ChannelModuleEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 频道
 */
public interface ChannelService {

    @GET("channel/index")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData(@Query("cid") String cid, @Query("pvcode") String pvcode, @Query("area_code") String areaCode);

    /**
     * Fetches by column and tab, sending page and cursor as ints; String parameters left null are
     * omitted by Retrofit.
     */
    @GET("channel/column")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData2(@Query("col_id") int colId, @Query("page") int page, @Query("cursor") int cursor, @Query("tab_id") int tabId, @Query("pvcode") String pvcode, @Query("area_code") String areaCode);
}
