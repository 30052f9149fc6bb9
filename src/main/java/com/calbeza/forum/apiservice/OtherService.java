/*
 * Declares miscellaneous endpoints: search suggestions and hot searches, offline web package
 * listings, version checks, weather lookups and a server-side content filter check. The weather
 * lookups are keyed by city name and area code. Every method returns a single-use Call, and String
 * arguments left null are omitted from the URL.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.CheckVersionEntity;
import com.calbeza.forum.entity.HasFilterEntity;
import com.calbeza.forum.entity.weather.Weather15DayEntity;
import com.calbeza.forum.entity.weather.WeatherCityEntity;
import com.calbeza.forum.entity.weather.WeatherDetailDataEntity;
import com.calbeza.forum.powerfusearch.entity.InfoFlowTopSearchEntity;
import com.calbeza.forum.weboffonline.OfflinePackage;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * 版本、天气与内容过滤
 */
public interface OtherService {

    /**
     * The Java parameter moduleType is sent under the query name type.
     */
    @GET("search/recommend")
    Call<BaseEntity<List<String>>> getSearchRecommend(@Query("id") String id, @Query("type") int moduleType);

    @GET("search/top-search")
    Call<BaseEntity<InfoFlowTopSearchEntity>> getTopSearch();

    @GET("web-offline/full-pack")
    Call<BaseEntity<OfflinePackage>> getFullWebPack();

    /**
     * getFullWebPack returns a single OfflinePackage, while this returns a list of them.
     */
    @GET("web-offline/packages")
    Call<BaseEntity<List<OfflinePackage>>> getWebOfflinePackages();

    @GET("site/version")
    Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> getVersionInfo(@Query("version") String version, @Query("channel") String channel);

    @GET("weather/fifteen-day")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Query("city_name") String cityName, @Query("area_code") String areaCode);

    @GET("weather/city")
    Call<BaseEntity<WeatherCityEntity.DataBean>> getWeatherCity(@Query("name") String name, @Query("area_code") String areaCode);

    @GET("weather/detail")
    Call<BaseEntity<WeatherDetailDataEntity>> getWeatherDetail(@Query("city_name") String cityName, @Query("area_code") String areaCode);

    /**
     * POST without a body: content travels in the URL query string, so the whole checked text
     * becomes part of the URL.
     */
    @POST("site/has-filter")
    Call<BaseEntity<HasFilterEntity>> hasFilter(@Query("filter_type") String filterType, @Query("content") String content);
}
