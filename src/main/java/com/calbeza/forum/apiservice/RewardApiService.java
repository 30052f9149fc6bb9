/*
 * Declares Retrofit calls for rewards: a form-encoded POST sends a reward, and two GETs named
 * getRewardUserInfo read reward data, told apart by their arguments. A uid alone fetches that
 * user's reward info, while type, id and page fetch one page of a ranking. Each returns an
 * unexecuted Call that the caller must execute or enqueue.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.forum.RankInfoEntity;
import com.calbeza.forum.entity.reward.RewardInfoEntity;
import com.calbeza.forum.entity.reward.RewardResultEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of the Retrofit
 * instance that builds this interface.
 */
public interface RewardApiService {
    /**
     * 打赏接口
     */
    @FormUrlEncoded
    @POST("reward/reward")
    Call<BaseEntity<RewardResultEntity>> doReward(@Field("rewardtype") int rewardType,
                                            @Field("targetid") int targetId,
                                            @Field("targettype") int targetType,
                                            @Field("targetlink")String targetLink,
                                            @Field("targetsource")int targetSource,
                                            @Field("touid")int uid,
                                            @Field("gold")float gold,
                                            @Field("desc")String desc);
    /**
     * 获取用户打赏信息
     */
    @GET("reward/user-info")
    Call<BaseEntity<RewardInfoEntity>> getRewardUserInfo(@Query("uid")int uid);

    /**
     * 获取排行榜
     */
    @GET("reward/reward-list")
    Call<BaseEntity<RankInfoEntity>> getRewardUserInfo(@Query("type") int type, @Query("id")String id, @Query("page")int page);
}
