/*
 * Declares one GET that appends an imageInfo query to a caller-supplied image path. It parses the
 * reply directly into QiNiuImageInfo, without the BaseEntity wrapper.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.QiNiuImageInfo;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 图片
 */
public interface ImageService {

    /**
     * Because url is encoded, its slashes stay path separators instead of becoming %2F.
     */
    @GET("{url}?imageInfo")
    Call<QiNiuImageInfo> getImageInfo(@Path(value = "url", encoded = true) String url);
}
