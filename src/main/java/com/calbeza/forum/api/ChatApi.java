/*
 * Adds a chat object to the blacklist or removes it, using the Retrofit chat service. The call is
 * enqueued, so the outcome arrives at the caller's callback asynchronously.
 */
package com.calbeza.forum.api;

import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class ChatApi {

	public static final int OPERATION_ADDIN_BLACKLIST = 0;						// 加入黑名单
	public static final int OPERATION_REMOVE_FROM_BLACKLIST = 1;				// 移出黑名单

	public void requestBADMAN_v5(String number, String objectId, QfCallback<BaseEntity<Void>> callback) {
		Call<BaseEntity<Void>> call;
		// number is compared as a string with "0". Any other string, such as "1" or an unexpected
		// value, takes the remove branch, and a null number throws NullPointerException.
		if (number.equals(OPERATION_ADDIN_BLACKLIST + ""))
			call = RetrofitUtils.getInstance().creatBaseApi(ChatService.class).black_add(objectId);
		else
			call = RetrofitUtils.getInstance().creatBaseApi(ChatService.class).black_remove(objectId);
		call.enqueue(callback);
	}
}
