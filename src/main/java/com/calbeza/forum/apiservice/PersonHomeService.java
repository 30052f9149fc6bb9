package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc   : 个人主页
 */
public interface PersonHomeService {
    /**
     * 个人主页-我的版块空间数据
     */
    @FormUrlEncoded
    @POST("fenlei/user-infoes")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserInfoList(
            @Field("cursor") String cursor,
            @Field("user_id") int id);

    /**
     * 获取认证和将领态度
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getAuthContent(@Field("uid") int id);

    /**
     * 获取个人动态
     */
    @GET("user/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPersonalDynamics(@Query("uid") int uid,
                                                                      @Query("last_year") String lastTime,
                                                                      @Query("last_side_id") long last_side_id,
                                                                      @Query("last_post_id")long last_post_id);

}
