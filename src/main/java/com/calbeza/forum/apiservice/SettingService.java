/*
 * Declares one Retrofit GET that loads user-center module data inside a BaseEntity wrapper.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SettingService {

    @GET("user/center")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserCenter();
}
