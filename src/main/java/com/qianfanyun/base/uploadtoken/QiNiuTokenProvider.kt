/*
 * Fetches upload tokens asynchronously. getToken turns its enums into the lowercase strings that
 * UploadTokenService posts, and it answers through consumer or error when the reply arrives.
 * Nothing is returned and no retry is made, so the caller continues its upload from inside
 * consumer.
 */
package com.qianfanyun.base.uploadtoken

import com.calbeza.forum.base.retrofit.QfCallback
import com.miterix.retrofitutils.RetrofitUtils
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.UploadTokenEntity
import retrofit2.Call

/**
 * Asks the server for object-storage upload tokens. consumer gets the tokens when the reply has
 * ret 0 and data; error gets the reply (null when the request itself failed) otherwise.
 */
object QiNiuTokenProvider {

    fun getToken(
        spaceType: SpaceType,
        position: Position,
        mineType: Array<TokenMineType>,
        consumer: (UploadTokenEntity.Data) -> Unit,
        error: (BaseEntity<UploadTokenEntity.Data>?) -> Unit = {}
    ) {
        // Joins the kinds with commas, so [IMG, VIDEO] becomes "img,video".
        val mineTypes = mineType.joinToString(",") { it.value() }
        RetrofitUtils.getInstance().creatBaseApi(UploadTokenService::class.java)
            .getUploadToken(spaceType.value(), position.value(), mineTypes)
            .enqueue(object : QfCallback<BaseEntity<UploadTokenEntity.Data>>() {
                override fun onSuc(data: BaseEntity<UploadTokenEntity.Data>?) {
                    // A reply with no data, or a null reply, goes to error as it is. So error can
                    // receive null here as well, not only after a failed request.
                    val token = data?.data
                    if (token != null) {
                        consumer(token)
                    } else {
                        error(data)
                    }
                }

                override fun onFail(call: Call<BaseEntity<UploadTokenEntity.Data>>?, t: Throwable?, code: Int) {
                    // A transport failure has no reply, so error gets null, and the Throwable and
                    // code are dropped.
                    error(null)
                }

                override fun onOtherRet(data: BaseEntity<UploadTokenEntity.Data>?, ret: Int) {
                    // Receives the replies that the callback class did not route to onSuc and
                    // passes them to error unchanged.
                    error(data)
                }

                override fun onAfter() {
                }
            })
    }
}
