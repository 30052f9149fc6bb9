/*
 * Declares one body-less POST that deletes the current account and returns a String payload.
 */
package com.calbeza.forum.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 注销账号
 */
public interface LogoutService {

    @POST("user/account-del")
    Call<BaseEntity<String>> logout();
}
