/*
 * Declares the user-facing endpoints for profiles, search, follows, friends, gallery, contacts,
 * tags, privacy and chat settings, face verification, blacklist, gifts and their conversion, and
 * envelopes. Reads are GETs with query parameters. Most writes are POSTs that put their arguments
 * in the query string with an empty body; only editInfo, openRedPacket and userRemoteAvatar send a
 * Map body. Every method returns a single-use Call that sends nothing until executed or enqueued,
 * and a Call must be cloned to be retried.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.ForbidEntity;
import com.calbeza.forum.entity.MyFriendsEntity;
import com.calbeza.forum.entity.SettingPrivacyEntity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.gift.GiftCashDetailEntity;
import com.calbeza.forum.entity.gift.GiftCashEntity;
import com.calbeza.forum.entity.gift.GiftDialogEntity;
import com.calbeza.forum.entity.gift.GiftIncomeEntity;
import com.calbeza.forum.entity.gift.GiftListEntity;
import com.calbeza.forum.entity.gift.GiftReceiveEntity;
import com.calbeza.forum.entity.gift.GiftSendEntity;
import com.calbeza.forum.entity.gift.HotListEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.login.UserDefaultAvatarEntity;
import com.calbeza.forum.entity.my.AuthInfoEntity;
import com.calbeza.forum.entity.my.BlackListEntity;
import com.calbeza.forum.entity.my.CompanyActivityEntity;
import com.calbeza.forum.entity.my.EnvelopeDetail;
import com.calbeza.forum.entity.my.FaceAuthResultEntity;
import com.calbeza.forum.entity.my.LinkedPhoneEntity;
import com.calbeza.forum.entity.my.MakeFriendsData;
import com.calbeza.forum.entity.my.NewMyPublishOrReplyEntity;
import com.calbeza.forum.entity.my.PhotoBackEntity;
import com.calbeza.forum.entity.my.PrivateStatusEntity;
import com.calbeza.forum.entity.my.ProfileEntity;
import com.calbeza.forum.entity.my.RedPacketListEntity;
import com.calbeza.forum.entity.my.ResultUploadAvatarEntity;
import com.calbeza.forum.entity.my.SelectContactsEntity;
import com.calbeza.forum.entity.my.SettingEMChatEntity;
import com.calbeza.forum.entity.my.TagsData;
import com.calbeza.forum.entity.pai.UserAlbumEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.service.ServiceNoticeStatusEntity;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

/**
 * 用户资料、关注、礼物与隐私
 */
public interface UserService {

    /**
     * keyword is not marked encoded, so Retrofit percent-encodes it and callers pass it raw. A
     * null keyword is dropped from the URL.
     */
    @GET("user/search")
    Call<BaseEntity<List<ContactsDetailEntity>>> searchUser(@Query("keyword") String keyword, @Query("page") int page);

    /**
     * A POST whose uid and name are query values, so the remark text goes in the URL.
     */
    @POST("user/set-remark")
    Call<BaseEntity<String>> setRemarkName(@Query("uid") int uid, @Query("name") String name);

    /**
     * All six ints are always sent, so zero values such as fid=0 still appear in the URL.
     */
    @POST("gift/send")
    Call<BaseEntity<Integer>> sendGift(@Query("gift_id") int giftId, @Query("num") int num, @Query("type") int type, @Query("target_id") int targetId, @Query("to_uid") int toUid, @Query("fid") int fid);

    @GET("gift/dialog-list")
    Call<BaseEntity<List<GiftDialogEntity>>> getDialogGiftList();

    @GET("user/auth-list")
    Call<BaseEntity<AuthInfoEntity>> authList(@Query("type") int type);

    /**
     * permission is a String and omitted when null, while type is always sent.
     */
    @GET("user/auth-live-list")
    Call<BaseEntity<AuthInfoEntity>> authLiveList(@Query("type") int type, @Query("permission") String permission);

    @GET("user/black-list")
    Call<BaseEntity<List<BlackListEntity.BadMan>>> blackList(@Query("page") int page);

    @POST("user/chat-setting")
    Call<BaseEntity<SettingEMChatEntity>> changeSettingEMCha(@Query("type") int type, @Query("value") int value);

    @POST("user/change-bg")
    Call<BaseEntity<String>> changebg(@Query("cover") String cover);

    /**
     * The code string goes in the query string together with the envelope id, on a POST with an
     * empty body.
     */
    @POST("envelope/check-code")
    Call<BaseEntity<String>> checkRealCode(@Query("id") int id, @Query("code") String code);

    @GET("user/default-avatar")
    Call<BaseEntity<UserDefaultAvatarEntity.Data>> defaultAvatar(@Query("gender") int gender);

    /**
     * The body map is serialized by the converter; the reply carries PhotoBackEntity data.
     */
    @POST("user/edit-info")
    Call<BaseEntity<PhotoBackEntity.DataEntity>> editInfo(@Body Map<String, Object> params);

    /**
     * name, idcard, action and video are query values on a POST, so they travel in the URL rather
     * than the body. A null String among them is dropped.
     */
    @POST("user/face-auth")
    Call<BaseEntity<LinkedPhoneEntity>> faceAuth(@Query("name") String name, @Query("idcard") String idcard, @Query("action") int action, @Query("video") String video);

    @GET("user/face-linked-phone")
    Call<BaseEntity<LinkedPhoneEntity>> faceLinkedPhone(@Query("name") String name, @Query("idcard") String idcard);

    @GET("user/face-result")
    Call<BaseEntity<FaceAuthResultEntity>> faceResult(@Query("type") int type);

    /**
     * uid is a String here; null drops it from the request.
     */
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Query("uid") String uid, @Query("type") int type);

    /**
     * uids is a single String, so several ids must be joined into one value first; Retrofit
     * neither splits nor repeats it.
     */
    @POST("user/follow-users")
    Call<BaseEntity<String>> followUsers(@Query("uid") String uid, @Query("uids") String uids, @Query("type") int type);

    /**
     * Paging is by last_id rather than a page number.
     */
    @GET("user/gallery")
    Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> gallery(@Query("uid") int uid, @Query("last_id") int lastId);

    @GET("user/contacts")
    Call<BaseEntity<List<SelectContactsEntity.ContactsEntity>>> getContacts();

    @GET("user/privacy-info")
    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateInfo();

    @POST("gift/convert")
    Call<BaseEntity<GiftCashEntity.DataEntity>> giftConvert(@Query("type") int type);

    @GET("gift/convert-index")
    Call<BaseEntity<GiftIncomeEntity.DataEntity>> giftConvertIndex();

    @GET("gift/convert-list")
    Call<BaseEntity<GiftCashDetailEntity.DataEntity>> giftConvertList(@Query("type") int type, @Query("page") int page);

    @GET("gift/list")
    Call<BaseEntity<GiftListEntity.DataEntity>> giftList(@Query("type") int type, @Query("id") int id, @Query("page") int page);

    @GET("gift/received")
    Call<BaseEntity<GiftReceiveEntity.DataEntity>> giftReceive(@Query("page") int page);

    @GET("gift/sent")
    Call<BaseEntity<GiftSendEntity.DataEntity>> giftSend(@Query("page") int page);

    /**
     * setChatPrivateInfo and setPrivateInfo send only value, while this also sends type. All three
     * return SettingPrivacyEntity.Data.
     */
    @POST("user/set-home-privacy")
    Call<BaseEntity<SettingPrivacyEntity.Data>> homePagePrivateInfo(@Query("type") int type, @Query("value") int value);

    @GET("user/hot-list")
    Call<BaseEntity<HotListEntity.DataEntity>> hotList(@Query("uid") int uid, @Query("type") int type, @Query("page") int page);

    /**
     * Returns UserDataEntity, the same result type as the login and register calls.
     */
    @GET("user/is-bind-phone")
    Call<BaseEntity<UserDataEntity>> isBindPhone(@Query("type") int type);

    /**
     * type is a String here, unlike the int type used elsewhere, and is dropped when null.
     */
    @GET("user/is-forbid")
    Call<BaseEntity<ForbidEntity>> isForbid(@Query("type") String type);

    @GET("user/my-side")
    Call<BaseEntity<NewMyPublishOrReplyEntity>> myPaipublish(@Query("type") int type, @Query("page") int page);

    @GET("user/my-friends")
    Call<BaseEntity<MyFriendsEntity>> myfriends(@Query("type") int type, @Query("page") int page);

    /**
     * Opens an envelope with a Map body, whereas skin posts packet and envelope ids as query
     * values. Both return EnvelopeDetail.
     */
    @POST("envelope/open")
    Call<BaseEntity<EnvelopeDetail>> openRedPacket(@Body Map<String, Object> params);

    @GET("user/profile-judge")
    Call<BaseEntity<ProfileEntity.DataEntity>> profileJudge(@Query("type") int type);

    @GET("user/my-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> publishforum(@Query("type") int type, @Query("page") int page);

    @GET("envelope/list")
    Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> redPacketList(@Query("page") int page);

    /**
     * Targets the service/ prefix rather than user/ and returns the notice status payload.
     */
    @POST("service/ignore-notice")
    Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>> serviceNotice(@Query("sid") int sid);

    @POST("user/set-chat-privacy")
    Call<BaseEntity<SettingPrivacyEntity.Data>> setChatPrivateInfo(@Query("value") int value);

    @POST("user/set-privacy")
    Call<BaseEntity<SettingPrivacyEntity.Data>> setPrivateInfo(@Query("value") int value);

    /**
     * All tags go as one String value in the query string.
     */
    @POST("user/set-tags")
    Call<BaseEntity<String>> setTags(@Query("tags") String tags);

    @GET("user/chat-setting-list")
    Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> settingEMChatList();

    @POST("user/set-reward-title")
    Call<BaseEntity<String>> settingRewardTitle(@Query("title") String title);

    @POST("envelope/skin")
    Call<BaseEntity<EnvelopeDetail>> skin(@Query("packet_id") int packetId, @Query("user_envelope_id") int userEnvelopeId);

    /**
     * Returns a bare Integer payload for the group_id it posts.
     */
    @POST("user/tag-switch")
    Call<BaseEntity<Integer>> tagSwitch(@Query("group_id") int groupId);

    @GET("user/tags")
    Call<BaseEntity<List<TagsData>>> tagsInfo();

    @GET("user/meet-info")
    Call<BaseEntity<MakeFriendsData>> userJiaoyouInfo(@Query("uid") int uid);

    /**
     * The avatar update sends a Map body; the reply is parsed as an AvatarEntity.
     */
    @POST("user/update-avatar")
    Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> userRemoteAvatar(@Body Map<String, Object> params);

    /**
     * uid is a String, so null leaves it off the request.
     */
    @GET("user/home")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> userinfo(@Query("uid") String uid);
}
