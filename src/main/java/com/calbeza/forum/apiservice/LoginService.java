/*
 * Declares the account endpoints for password, SMS, third-party and one-click login, plus
 * registration, verification codes, password recovery, phone changes and account binding. Almost
 * every write sends a Map as the request body, so the parameter names live in the callers' maps
 * and the converter. Login and register share the UserDataEntity result type. The login-status
 * check is a Flowable that runs only on subscription.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.UserInfoEntity;
import com.calbeza.forum.entity.login.FindPwdEntity;
import com.calbeza.forum.entity.login.SelectCountryEntity;
import com.calbeza.forum.entity.login.VerifyMyPhoneTypeEntity;
import com.calbeza.forum.entity.login.v5_0.BindInfoEntity;
import com.calbeza.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.calbeza.forum.entity.login.v5_0.NewUserInfoEntity;
import com.calbeza.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

/**
 * 登录、注册与账号绑定
 */
public interface LoginService {

    @POST("user/bind-third")
    Call<BaseEntity<String>> bindThird(@Body Map<String, Object> params);

    @POST("user/bind-account")
    Call<BaseEntity<String>> bindaccount(@Body Map<String, Object> params);

    @POST("user/change-phone")
    Call<BaseEntity<String>> changePhone(@Body Map<String, Object> params);

    @POST("user/change-info")
    Call<BaseEntity<NewUserInfoEntity>> changeinfo(@Body Map<String, Object> params);

    @GET("user/find-pwd-info")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    /**
     * Unlike the other bodies here, this map is typed Map<String, String>, so only string values
     * fit.
     */
    @POST("user/find-pwd")
    Call<BaseEntity<String>> findpwd(@Body Map<String, String> params);

    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobile();

    /**
     * umid is sent as a query value; a null umid is left out of the URL.
     */
    @GET("user/login-status")
    Flowable<BaseEntity<UserInfoEntity>> getToken(@Query("umid") String umid);

    @POST("user/img-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> imgcode(@Body Map<String, Object> params);

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> pwdlogin(@Body Map<String, Object> params);

    @POST("user/bind-info")
    Call<BaseEntity<BindInfoEntity>> queryBindInfo(@Body Map<String, Object> params);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    @POST("user/relieve-bind")
    Call<BaseEntity<String>> relieveBind(@Body Map<String, Object> params);

    @POST("user/send-verify-code")
    Call<BaseEntity<String>> smscode(@Body Map<String, Object> params);

    @POST("user/sms-login")
    Call<BaseEntity<UserDataEntity>> smslogin(@Body Map<String, Object> params);

    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdlogin(@Body Map<String, Object> params);

    /**
     * umengTokenDecode returns UmengTokenDecodeEntity, while this posts its own body to log in.
     * Neither method enforces calling one before the other.
     */
    @POST("user/one-click-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String, Object> params);

    @POST("user/one-click-phone")
    Call<BaseEntity<UmengTokenDecodeEntity>> umengTokenDecode(@Body Map<String, Object> params);

    @GET("user/verify-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> verifyMyPhoneType();

    /**
     * Same path as the overload above, which sends no type; this one always sends type as an int.
     */
    @GET("user/verify-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> verifyMyPhoneType(@Query("type") int type);

    @POST("user/check-verify-code")
    Call<BaseEntity<String>> verifycode(@Body Map<String, Object> params);
}
