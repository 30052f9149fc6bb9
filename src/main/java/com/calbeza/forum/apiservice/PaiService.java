package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.VideoRewardEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.pai.PaiParticipateActivityEntity;
import com.calbeza.forum.entity.pai.Pai_PublishSuccessEntity;
import com.calbeza.forum.entity.pai.Pai_Reply_Parmer_Entity;
import com.calbeza.forum.entity.pai.Pai_Upload_Parmer_Entity;
import com.calbeza.forum.entity.pai.TopicEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;
import com.calbeza.forum.entity.video.VideoLog;
import com.calbeza.forum.entity.video.VideoShareInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc   : 派页面
 */
public interface PaiService {
    /**
     * 获取发布话题列表数据
     */
    @GET("side/publish-tag-list")
    Call<BaseEntity<List<TopicEntity.DataEntity>>> getHotTopic();


    /**
     * 发布动态
     */
    @POST("side/create")
    Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> getPaiPublish(@Body Pai_Upload_Parmer_Entity entity_parmer);

    /**
     * 动态回复
     */
    @POST("side/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> requestReply(@Body Pai_Reply_Parmer_Entity replyParmer);

    /**
     * 删除回复
     */
    @POST("side/delete-reply")
    Call<BaseEntity<Void>> requestDeleteReply(@Query("reply_id") int replyId);

    /**
     * 动态详情
     *
     * @param side_id 动态id
     */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@Query("id") int side_id, @Query("reply_id") int idx);

    /**
     * 动态详情，视频流
     */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@Query("id") String id,
                                                               @Query("reply_id") int idx,
                                                               @Query("cursor") String id_list,
                                                               @Query("prepare") int id_direction,
                                                               @Query("scenario") String scenario
    );

    /**
     * 删除数据
     *
     * @param side_id 派页面id
     */
    @POST("side/delete")
    Call<BaseEntity<Void>> requestPaiDelete(@Query("side_id") int side_id);

    /**
     * 评论列表
     */
    @GET("side/reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiReplyList(@Query("side_id") String side_id, @Query("page") int page, @Query("cursor") String cursor, @Query("reply_id") int idx);

    /**
     * 派动态点赞
     *
     * @param side_id 派页面id
     */
    @POST("side/like")
    Call<BaseEntity<Void>> requestPaiLike(@Query("side_id") String side_id,
                                          @Query("force") int force,
                                          @Query("position") int position);

    /**
     * 派动态收藏
     *
     * @param side_id 派页面id
     */
    @POST("side/collect")
    Call<BaseEntity<Void>> requestPaiCollect(@Query("side_id") String side_id);

    /**
     * 获取话题页题目
     *
     * @param id_topic 话题id
     * @param id_mode  刷新模式
     */
    @GET("side/topic-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiTagNewList(@Query("page") int idx, @Query("topic_id") String id_topic, @Query("tab_id") int id_mode);

    /**
     * 关注话题
     *
     * @param id_topic 话题id
     */
    @POST("side/follow-topic")
    Call<BaseEntity<Void>> requestPaiTopicFollow(@Query("topic_id") String id_topic);

    /**
     * 获取关注话题列表
     *
     * @param idx 页数
     */
    @GET("side/my-followed-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyFollowTopic(@Query("page") int idx);


    /**
     * 关注话题页顶部数据
     */
    @GET("side/recommand-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPai_TopicRank(@Query("page") int idx);

    /**
     * 话题页点击参与里面数据
     */
    @GET("side/topic-user-list")
    Call<BaseEntity<List<PaiParticipateActivityEntity>>> requestPaiParticipateList(@Query("topic_id") String id_topic, @Query("page") String page);

    /**
     * 点赞 点开列表
     */
    @GET("side/like-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> requestPaiLikeParticipateList(@Query("page") int page, @Query("side_id") String side_id);

    /**
     * 获取发表话题列表
     */
    @GET("side/post-topic-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> postChooseTopicList(@Query("page") int page);

    /**
     * 获取我创建话题列表
     */
    @GET("side/my-created-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyTopic(@Query("page") int page);

    /**
     * 获取最新话题列表
     */
    @GET("side/latest-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNewTopic(@Query("page") int page);

    /**
     * 获取是视频列表
     */
    @GET("side/video-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getShortVideoList(@Query("page") String id_mode,
                                                                    @Query("type") int type,
                                                                    @Query("new_post_id") int post_id);

    /**
     * 搜索话题列表
     */
    @GET("side/search-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSearchPaiTopic(@Query("page") int idx, @Query("keyword") String id_topic);

    /**
     * 获取本周或者本月热门
     */
    @GET("side/hot-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getWeekorMonthHotList(@Query("page") int idx, @Query("type") int type);

    /**
     * 视频浏览统计（上报）
     */
    @POST("side/small-video-counts")
    Call<BaseEntity<ModuleDataEntity>> VideoLog(@Body VideoLog videoLog);

    /**
     * 获取视频打赏信息
     */
    @GET("reward/user-info")
    Call<BaseEntity<VideoRewardEntity>> reward(@Query("uid") int uid);

    /**
     * 获取视频分享信息
     */
    @GET("site/share-info")
    Call<BaseEntity<VideoShareInfoEntity>> shareInfo(@Query("target_type") int target_type,
                                                     @Query("target_id") int side_id,
                                                     @Query("scenario") String scenario);

    /**
     * 获取附近动态
     */
    @GET("side/near-side-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearDynamicList(@Query("side_id") int side_id,
                                                                     @Query("page") int page,
                                                                     @Query("latitude") String lat,
                                                                     @Query("longitude") String lng);

    /**
     * 获取附近用户列表
     */
    @GET("side/near-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearByList(@Query("longitude") String lng,
                                                                @Query("latitude") String lat,
                                                                @Query("gender") int gender,
                                                                @Query("expirelimit") int distance,
                                                                @Query("age") int age,
                                                                @Query("page") int page);
    /**
     * 获取动态视频列表
     */
    @GET("side/small-videos")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("mode") int mode,
                                                                 @Query("first_target_type") int first_target_type,
                                                                 @Query("first_target_id") String first_target_id,
                                                                 @Query("first_relate_id") int first_relate_id,
                                                                 @Query("page") int page,
                                                                 @Query("cursor") String cursor);

    /**
     * 视频评论列表
     */
    @GET("side/replies")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyList(@Query("side_id") String side_id, @Query("page") int page, @Query("cursor") String cursor, @Query("reply_id") int reply_id);

    /**
     * 热门话题
     */
    @GET("side/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getIndex(@Query("type") int type, @Query("page") int page, @Query("cursor") String cursor);

    /**
     * 热门用户
     */
    @GET("side/hot-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(@Query("page") int page, @Query("tab_id") int tab_id);
}
