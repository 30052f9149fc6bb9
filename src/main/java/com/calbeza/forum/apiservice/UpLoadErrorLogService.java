/*
 * Declares one Retrofit POST that sends a map as the request body.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.UploadLogEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each call's url argument sets the target, and the Flowable sends the request only when
 * subscribed.
 */
public interface UpLoadErrorLogService {
    /**
     * 上传
     */
    @POST
    Flowable<UploadLogEntity> uploadLogString(@Url String url,
                                              @Body Map log);
}
