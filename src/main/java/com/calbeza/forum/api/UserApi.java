/*
 * Builds request bodies for profile field updates, avatar changes, full profile edits and opening
 * red packets. Each body is sent through the Retrofit user service and enqueued, so results reach
 * the callback asynchronously. Every method creates a fresh map and fills it inside a try that
 * only prints exceptions, so the request is still sent with whatever keys were added before the
 * failure.
 */
package com.calbeza.forum.api;

import com.alibaba.fastjson.JSONArray;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.EditInfoEntity;
import com.calbeza.forum.entity.my.EnvelopeDetail;
import com.calbeza.forum.entity.my.PhotoBackEntity;
import com.calbeza.forum.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class UserApi<T> {

	/**
	 * MESSAGE_PAI and FANS share the value 1. They belong to separate code sets and must not be
	 * compared with each other.
	 */
	public static final int MESSAGE_FORUM = 2;
	public static final int MESSAGE_PAI = 1;
	public static final int FANS = 1;
	public static final int FOLLOWING = 0;

	/**
	 * These codes are passed as type to request_update_userinfo_v5. Only GENDER, SIGNATURE and
	 * BIRTHDAY add a field. PHONE, NICKNAME and any other value send just user_id and
	 * isDefaultAvatar.
	 */
	public static final int UPDATE_PHONE = 1;              //修改绑定手机号
	public static final int UPDATE_GENDER = 2;             //修改性别
	public static final int UPDATE_SIGNATURE = 3;          //修改个性签名
	public static final int UPDATE_BIRTHDAY = 4;           //修改生日
	public static final int UPDATE_NICKNAME = 5;           //修改昵称

	/**
	 * The user id always comes from UserDataUtils for the logged-in user, and the request goes to
	 * the same userRemoteAvatar endpoint that the avatar change uses.
	 */
	public void request_update_userinfo_v5(int type, final String operate_field, QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", UserDataUtils.getInstance().getUid());
		map.put("isDefaultAvatar", 0);
		try {
			// Example: type 3 with "hi" sends {user_id, isDefaultAvatar: 0, sign: "hi"}.
			if (UPDATE_SIGNATURE == type) {             //修改个性签名
				map.put("sign", operate_field);
			} else if (UPDATE_GENDER == type) {         //修改性别
				map.put("gender", operate_field);
			} else if (UPDATE_BIRTHDAY == type) {       //修改生日
				map.put("birthday", operate_field);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call = RetrofitUtils.getInstance().creatBaseApi(UserService.class).userRemoteAvatar(map);
		call.enqueue(callback);
	}

	/**
	 * Unlike the field update, the user id comes from the caller rather than from the logged-in
	 * user.
	 */
	public void requestUserRemoteAvatar_v5(String user_id, String remote_avatar, QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
		Map<String, Object> map = new HashMap<>();
		try {
			map.put("user_id", user_id);
			map.put("avatar", remote_avatar);
			map.put("isDefaultAvatar", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call = RetrofitUtils.getInstance().creatBaseApi(UserService.class).userRemoteAvatar(map);
		call.enqueue(callback);
	}

	/**
	 * dataEntity must not be null. If getPhotos returns null, the exception is caught, and the
	 * request goes out with only photo_del_ids and sync_avatar set.
	 */
	public void requestEditInfo_v5(boolean ifHasDeclaration, boolean ifHasAudio, EditInfoEntity dataEntity, QfCallback<BaseEntity<PhotoBackEntity.DataEntity>> callback) {
		Map<String, Object> map = new HashMap<>();
		try {
			map.put("photo_del_ids", dataEntity.getPhoto_del_ids());
			map.put("sync_avatar", dataEntity.getSync_avatar());
			// The photos key is left out when the list is empty; otherwise each item is copied in
			// order into a fastjson JSONArray.
			if (dataEntity.getPhotos().size() > 0) {        // 上传的照片
				JSONArray array = new JSONArray();
				for (int i = 0; i < dataEntity.getPhotos().size(); i++) {
					array.add(dataEntity.getPhotos().get(i));
				}
				map.put("photos", array);
			}
			// audio and declaration are sent only when their flags are true. The fields after them
			// are always put, even when their values are null.
			if (ifHasAudio) {
				map.put("audio", dataEntity.getAudio());
			}
			if (ifHasDeclaration) {
				map.put("declaration", dataEntity.getDeclaration());
			}
			map.put("gender", dataEntity.getGender());
			map.put("birthday", dataEntity.getBirthday());
			map.put("height", dataEntity.getHeight());
			map.put("weight", dataEntity.getWeight());
			map.put("education", dataEntity.getEducation());
			map.put("job", dataEntity.getJob());
			map.put("income", dataEntity.getIncome());
			map.put("want_gender", dataEntity.getWant_gender());
			map.put("house", dataEntity.getHouse());
			map.put("car", dataEntity.getCar());
			map.put("marital_status", dataEntity.getMarital_status());
			map.put("privacy_status", dataEntity.getPrivacy_status());
		} catch (Exception e) {
			e.printStackTrace();
		}

		Call<BaseEntity<PhotoBackEntity.DataEntity>> call = RetrofitUtils.getInstance().creatBaseApi(UserService.class).editInfo(map);
		call.enqueue(callback);
	}

	//打开红包 红包id env_id
	public void openRedPacket_v5(int from_list, int user_envelope_id, int env_id,
								 String obj_id, String source, QfCallback<BaseEntity<EnvelopeDetail>> callback) {
		Map<String, Object> map = new HashMap<>();
		try {
			map.put("user_envelope_id", user_envelope_id);
			// The env_id argument is sent under the key "envelop_id".
			map.put("envelop_id", env_id);
			// The argument names and keys cross over: obj_id is sent as "source", and the source
			// argument is sent as "scheme".
			map.put("source", obj_id);
			map.put("scheme", source);
			map.put("from_list", from_list);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Call<BaseEntity<EnvelopeDetail>> call = RetrofitUtils.getInstance().creatBaseApi(UserService.class).openRedPacket(map);
		call.enqueue(callback);
	}
}
