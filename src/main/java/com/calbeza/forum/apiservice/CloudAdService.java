/*
 * Declares the Retrofit endpoints for cloud advertising. One request obtains a uuid from user,
 * device and location details. The content and statistics requests each send a uuid string
 * together with the site id, ad type and page. All three responses unwrap into CloudAdBaseEntity
 * rather than the BaseEntity envelope the other services use.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.cloudad.AdContentEntity;
import com.calbeza.forum.entity.cloudad.CloudAdBaseEntity;
import com.calbeza.forum.entity.cloudad.CloudAdUuidEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 云广告
 */
public interface CloudAdService {

    /**
     * POST without a body: every argument travels in the query string, and Retrofit sends an empty
     * request body.
     */
    @POST("cloud-ad/statistics")
    Call<CloudAdBaseEntity<Void>> adStatistics(@Query("site_id") int siteId, @Query("ad_id") int adId, @Query("ad_type") int adType, @Query("page") int page, @Query("uuid") String uuid);

    @GET("cloud-ad/content")
    Call<CloudAdBaseEntity<AdContentEntity>> getAdContent(@Query("site_id") int siteId, @Query("ad_type") int adType, @Query("page") int page, @Query("uuid") String uuid);

    /**
     * Int fields such as uid, gender and system are always sent, even when zero. A null String
     * argument, for example lng or lat, is left out of the URL.
     */
    @GET("cloud-ad/uuid")
    Call<CloudAdBaseEntity<CloudAdUuidEntity>> getUuid(@Query("site_id") int siteId, @Query("uid") int uid, @Query("gender") int gender, @Query("phone") String phone, @Query("birthday") String birthday, @Query("system") int system, @Query("umid") String umid, @Query("platform") String platform, @Query("province") String province, @Query("city") String city, @Query("district") String district, @Query("lng") String lng, @Query("lat") String lat);
}
