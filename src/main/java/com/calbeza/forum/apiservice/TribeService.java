package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.MyTribeStatusEntity;
import com.calbeza.forum.entity.ZhiBuResponseEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit contract for circle features. Several endpoints take ids and page numbers as String, so
 * callers pass text, and a null String drops that query parameter from the request. Note that join
 * is a GET even though it changes state, and list queries a home path rather than a tribe path.
 */
public interface TribeService {
    /**
     * 用户圈子关系状态
     */
    @GET("tribe/my-tribe-status")
    Call<BaseEntity<MyTribeStatusEntity>> getMyTribeStatus();

    /**
     * 圈子搜索
     */
    @GET("tribe/rank")
    Call<BaseEntity<ZhiBuResponseEntity>> getRank(@Query("name") String name, @Query("page") int page, @Query("perPage") int perPage);

    /**
     * 圈子首页
     *
     * @param tribe_Id ： id
     * @param pageKey  ： 换一组 表示下标
     * @param page     ： 换一组 表示 页数
     */
    @GET("tribe/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> index(@Query("tribe_id") int tribe_Id, @Query("subject_id") String pageKey, @Query("page") String page, @Query("cursor") String cursor);

    /**
     * 圈子分类列表
     *
     * @param tribeId ： id
     * @param cateId  ： 类别id,0表示全部
     * @param me      ： 0 默认1为查询自己的活动 2为我参与的
     * @param page    ： 页数
     */
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> list(@Query("tribe_id") String tribeId, @Query("cate_id") String cateId, @Query("me") String me, @Query("page") String page);

    /**
     * 报名活动
     *
     * @param activiyId ： id
     */
    @GET("tribe/activity-join")
    Call<BaseEntity<String>> join(@Query("activity_id") String activiyId);

    /**
     * 报名聚合页
     *
     * @param activity_id : id
     */
    @GET("tribe/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> view(@Query("side_id") String activity_id);

    /**
     * 活动报名列表
     *
     * @param activity_id ：活动id
     * @param page        ： 页码
     */
    @GET("tribe/activity-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> userList(@Query("activity_id") String activity_id, @Query("page") int page);

}
