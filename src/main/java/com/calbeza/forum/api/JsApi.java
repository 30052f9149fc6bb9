/*
 * Asks the JS service for full URLs of stored media keys. It puts the type, the video flag and the
 * key list into one map body and enqueues the call, so the callback receives the result
 * asynchronously.
 */
package com.calbeza.forum.api;

import com.calbeza.forum.apiservice.JsService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PrivateUrlsEntity;
import com.qianfanyun.base.entity.QiNiuMediaInfoEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class JsApi {

	public void getFullPath_v5(int type, int is_moment, List<QiNiuMediaInfoEntity> img_list, QfCallback<BaseEntity<PrivateUrlsEntity>> callback) {
		Map<String, Object> map = new HashMap<>();
		map.put("type", type);
		// The is_moment argument is sent under the key "is_video".
		map.put("is_video", is_moment);
		map.put("keys", img_list);
		Call<BaseEntity<PrivateUrlsEntity>> call = RetrofitUtils.getInstance().creatBaseApi(JsService.class).getQiNiuFullPath(map);
		call.enqueue(callback);
	}
}
