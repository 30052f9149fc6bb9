/*
 * Declares the favourites endpoints: a list fetch paged by the last side and post ids, and
 * deletion of one entry.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 收藏
 */
public interface CollectService {

    /**
     * A null id drops the id parameter from the URL. The reply is a raw BaseEntity with no typed
     * payload.
     */
    @POST("user/collect-delete")
    Call<BaseEntity> deleteCollectionList(@Query("id") Long id, @Query("source") int source);

    @GET("user/collect-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getCollectionList(@Query("last_side_id") int lastSideId, @Query("last_post_id") int lastPostId);
}
