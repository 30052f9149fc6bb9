/*
 * Declares a private-URL lookup plus a generic POST proxy whose target URL and headers come from
 * the caller. The proxy emits the whole Response with its String body. HTTP error codes therefore
 * reach the subscriber as values, and only transport failures arrive as errors.
 */
package com.calbeza.forum.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PrivateUrlsEntity;
import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.Map;

/**
 * 网页调用
 */
public interface JsService {

    @POST("upload/private-urls")
    Call<BaseEntity<PrivateUrlsEntity>> getQiNiuFullPath(@Body Map<String, Object> params);

    @POST
    Flowable<Response<String>> proxyRequest(@Url String url, @HeaderMap Map<String, Object> headers);

    @POST
    Flowable<Response<String>> proxyRequest(@Url String url, @HeaderMap Map<String, Object> headers, @Body Map<String, Object> data);
}
