package com.qianfanyun.base.uploadtoken;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.UploadTokenEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server call that hands out upload tokens for the object storage.
 */
public interface UploadTokenService {

    /**
     * @param mineTypes the kinds wanted, comma separated ("img,video")
     */
    @FormUrlEncoded
    @POST("upload/token")
    Call<BaseEntity<UploadTokenEntity.Data>> getUploadToken(@Field("space_type") String spaceType,
                                                           @Field("position") String position,
                                                           @Field("mine_types") String mineTypes);
}
