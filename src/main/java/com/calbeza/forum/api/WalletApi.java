/*
 * Sends a request that binds a third-party platform account, through the wallet service. It puts
 * the platform name, login type, open id, union id and nickname into one map and enqueues the
 * call, so the callback receives the result asynchronously.
 */
package com.calbeza.forum.api;

import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class WalletApi {
	public void requestBindThirdPlatform_v5(String platName, int loginType, String open_id, String union_id,
											String nick_name, QfCallback<BaseEntity<String>> callback) {
		Map<String, Object> map = new HashMap<>();
		try {
			map.put("thirdPartyType", platName);
			map.put("type", loginType);
			map.put("openId", open_id);
			map.put("unionId", union_id);
			map.put("nickname", nick_name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception while filling the map is only printed, so the request is still sent with
		// whatever keys were added.
		Call<BaseEntity<String>> call = RetrofitUtils.getInstance().creatBaseApi(WalletService.class).bindThirdPlatform(map);
		call.enqueue(callback);
	}
}
