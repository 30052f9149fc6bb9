/*
 * Declares a single parameterless GET that loads the discover page as module data.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 发现
 */
public interface DiscoverService {

    @GET("discover/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverList();
}
