/*
 * Declares a single parameterless GET that fetches the about data returned as AboutUsEntity.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.my.AboutUsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 初始化
 */
public interface InitService {

    @GET("init/about")
    Call<BaseEntity<AboutUsEntity>> initAbout();
}
