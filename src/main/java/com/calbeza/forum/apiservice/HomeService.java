/*
 * Declares the home screen and startup endpoints. They cover tab columns, column and special-topic
 * content, subject pages, tab info, reward ads and share words, plus two statistics uploads. The
 * init and start-ad methods return Flowable, so their requests run only on subscription and depend
 * on an RxJava call adapter. The rest return single-use Calls that must be executed or enqueued.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.InitIndexEntity;
import com.calbeza.forum.entity.InitStartEntity;
import com.calbeza.forum.entity.column.HomeColumnsEntity;
import com.calbeza.forum.entity.follow.TabInfoEntity;
import com.calbeza.forum.entity.gdt.RewardVideoEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.BaseEntity;
import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

/**
 * 首页与启动配置
 */
public interface HomeService {

    @GET("home/columns")
    Call<BaseEntity<HomeColumnsEntity>> getHomeColumns();

    /**
     * Both statistics uploads send their map as the request body and expect no typed payload back.
     */
    @POST("statistics/view-duration")
    Call<BaseEntity<Void>> uploadViewDuration(@Body Map<String, Object> params);

    @POST("statistics/entrance-click")
    Call<BaseEntity<Void>> uploadEntranceClick(@Body Map<String, Object> params);

    /**
     * Paging uses both page and cursor. The String arguments cursor, cityName and areaCode are
     * omitted from the URL when null, while the int ids are always sent.
     */
    @GET("home/column")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page, @Query("cursor") String cursor, @Query("city_name") String cityName, @Query("area_code") String areaCode);

    @GET("init/index")
    Flowable<BaseEntity<InitIndexEntity>> getInitIndex();

    @GET("init/start")
    Flowable<BaseEntity<InitStartEntity>> getInitStart();

    @GET("encourage/reward-ad")
    Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>> getRewardAd(@Query("sign_type") int signType);

    @GET("init/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    /**
     * lastTime, filterType and areaCode follow the same rule: null leaves them out, while tab_id,
     * tid, channel_id and page are always sent.
     */
    @GET("home/special-child")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSpecialTopicChild(@Query("tab_id") int tabId, @Query("tid") int tid, @Query("channel_id") int channelId, @Query("page") int page, @Query("last_time") String lastTime, @Query("filter_type") String filterType, @Query("area_code") String areaCode);

    @GET("init/start-ad")
    Flowable<BaseEntity<List<ModuleItemEntity>>> getStartAd();

    @GET("home/subject")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSubjectIndex(@Query("sid") int sid, @Query("tid") int tid, @Query("page") int page, @Query("last_time") String lastTime);

    @GET("channel/tab-info")
    Call<BaseEntity<TabInfoEntity>> getTabInfo(@Query("col_id") int colId, @Query("tab_id") int tabId);
}
