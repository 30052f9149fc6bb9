/*
 * Declares the endpoints for threads and the posting flow. The thread side covers reading,
 * replying, liking, collecting, deleting and searching. The posting side covers publish init,
 * info, preview, add, refund and the failed-draft list. Most methods return a Call that sends
 * nothing until it is executed or enqueued. The publish init and info methods return a cold
 * Flowable, which issues its request on subscription and needs an RxJava call adapter on the
 * Retrofit instance. Body-carrying methods hand their Map or PublishForumPageData to the converter
 * configured on that instance.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.forum.CheckAnonymous;
import com.calbeza.forum.entity.forum.ForumInitEntity;
import com.calbeza.forum.entity.forum.PostData;
import com.calbeza.forum.entity.forum.PreviewConfigResult;
import com.calbeza.forum.entity.forum.ResultAllForumEntity;
import com.calbeza.forum.entity.forum.ResultPublishForumEntity;
import com.calbeza.forum.entity.forum.SubForumEntity;
import com.calbeza.forum.entity.forum.TaskReplyInfo;
import com.calbeza.forum.entity.forum.ThumbsUpEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.my.PublishFailDraftResponse;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.calbeza.forum.newforum.entity.ForumPublishResultData;
import com.calbeza.forum.newforum.entity.PreviewForumResultData;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishInitConfig;
import com.qianfanyun.base.entity.BaseEntity;
import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * 论坛与发帖
 */
public interface ForumService {

    /**
     * The whole map is serialized as the request body by the Retrofit converter, so its keys must
     * match what the server expects. Nothing checks them at compile time.
     */
    @POST("forum/reply")
    Call<BaseEntity<TaskReplyInfo>> replyThread(@Body Map<String, Object> params);

    /**
     * Takes the same PublishForumPageData body type as previewForum, so one filled-in object can
     * be previewed and then submitted.
     */
    @POST("publish/add")
    Call<BaseEntity<ForumPublishResultData>> addForum(@Body PublishForumPageData data);

    /**
     * tid and fid are Strings sent in the query string; a null one is omitted.
     */
    @POST("forum/delete-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Query("tid") String tid, @Query("fid") String fid);

    @GET("publish/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> failList(@Query("page") int page);

    /**
     * A POST that sends fid and is_favor in the query string with an empty body.
     */
    @POST("forum/favor")
    Call<BaseEntity<Void>> getFAVER_FORUM(@Query("fid") String fid, @Query("is_favor") int isFavor);

    @GET("forum/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumIndex(@Query("tab") int tab, @Query("page") int page);

    /**
     * Each map entry becomes one query parameter. Retrofit throws IllegalArgumentException when
     * the map holds a null key or value.
     */
    @GET("forum/publish-info")
    Call<BaseEntity<ForumInitEntity.DataEntity>> getForumInfo(@QueryMap Map<String, String> params);

    @GET("forum/plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateIndex(@Query("page") int page, @Query("type_id") int typeId, @Query("fid") String fid, @Query("tab_id") int tabId, @Query("sort_id") int sortId, @Query("sort_info") String sortInfo);

    /**
     * encoded = true makes Retrofit insert keyword exactly as given, so it must already be
     * percent-encoded. A raw space or ampersand would break the query.
     */
    @GET("publish/goods-list")
    Call<BaseEntity<List<ForumItemEntity>>> getGoodsList(@Query(value = "keyword", encoded = true) String keyword, @Query("page") int page);

    /**
     * Raw Map body: neither key nor value types are checked at compile time.
     */
    @POST("forum/anonymous-info")
    Call<BaseEntity<CheckAnonymous>> getHasOpenAnonymous(@Body Map params);

    @GET("side/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeList(@Query("target_id") int targetId, @Query("page") int page);

    /**
     * Mixes a body with query values: params goes in the body, while tid, reply_id and the
     * ordering and admin flags go in the URL. A null tid or replyId is dropped, but the int flags
     * are always sent, zero included.
     */
    @POST("forum/thread-view")
    Call<BaseEntity<PostData>> getWebString(@Body Map<String, String> params, @Query("tid") String tid, @Query("page") int page, @Query("see_master") int seeMaster, @Query("reply_order") int replyOrder, @Query("support_order") int supportOrder, @Query("is_admin") int isAdmin, @Query("reply_id") String replyId, @Query("clean") int clean);

    @POST("publish/preview")
    Call<BaseEntity<PreviewForumResultData>> previewForum(@Body PublishForumPageData data);

    /**
     * Overloads share the publish/info path. This one sends only publish_id.
     */
    @GET("publish/info")
    Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("publish_id") int publishId);

    /**
     * Adds fid as an int, which is therefore always sent. Use the one-argument overload to leave
     * fid off entirely.
     */
    @GET("publish/info")
    Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("publish_id") int publishId, @Query("fid") int fid);

    @GET("publish/init")
    Flowable<BaseEntity<PublishInitConfig>> publishInitRx(@Query("fid") int fid);

    @POST("publish/refund")
    Call<BaseEntity<String>> refund(@Query("publish_id") int publishId);

    /**
     * id and type are ints and always sent; the reply carries no typed payload.
     */
    @POST("forum/collect")
    Call<BaseEntity<Void>> requestCollectThread(@Query("id") int id, @Query("type") int type);

    @POST("forum/post-new-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> requestNewPublishForum(@Body Map<String, Object> params);

    @POST("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> requestPingForum(@Query("type") int type, @Query("author_id") String authorId, @Query("tid") String tid, @Query("title") String title, @Query("position") int position);

    /**
     * fid is an int here, but a String in request_sub_forums and getForumPlateIndex.
     */
    @GET("forum/all-forums")
    Call<BaseEntity<ResultAllForumEntity.DataEntity>> request_all_forums(@Query("fid") int fid, @Query("type") int type);

    /**
     * Both fid and page are Strings, so either may be null and is then dropped from the URL.
     */
    @GET("forum/sub-forums")
    Call<BaseEntity<List<SubForumEntity>>> request_sub_forums(@Query("fid") String fid, @Query("page") String page);

    /**
     * cursor is a String, so a null cursor is omitted and a first request can go without one.
     */
    @GET("forum/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThread(@Query("keyword") String keyword, @Query("type") int type, @Query("page") int page, @Query("cursor") String cursor);

    /**
     * tid is a boxed Integer: null leaves tid off the request, while circle_number is always sent.
     */
    @POST("encourage/view-complete")
    Call<BaseEntity<TaskReplyInfo>> taskViewComplete(@Query("circle_number") int circleNumber, @Query("tid") Integer tid);

    @GET("encourage/view-counts")
    Call<BaseEntity<PreviewConfigResult>> taskViewSetting();
}
