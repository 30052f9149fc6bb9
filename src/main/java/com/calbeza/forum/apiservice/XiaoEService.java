/*
 * One GET endpoint: it asks for a token for the given app user id and returns it as an unsent
 * Retrofit Call.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.xiaoetong.XiaoETokenEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 知识店铺登录
 */
public interface XiaoEService {

    @GET("xiaoe/token")
    Call<BaseEntity<XiaoETokenEntity>> getToken(@Query("app_user_id") String appUserId);
}
