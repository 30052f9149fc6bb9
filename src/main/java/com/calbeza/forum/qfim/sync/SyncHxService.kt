/*
 * A Retrofit request that sends the group ids as repeated huanxin_group_ids[] query values. It
 * gets back eid to im_group_id pairs.
 */
package com.calbeza.forum.qfim.sync

import com.calbeza.forum.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * <p>Class: SyncHxService</p>
 * 获取群ID转换列表
 */
interface SyncHxService {

    @GET("chatgroup/im-group-ids")
    fun getImGroupIds(@Query("huanxin_group_ids[]") ids:Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
