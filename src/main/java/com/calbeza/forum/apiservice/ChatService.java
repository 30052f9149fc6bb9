/*
 * Retrofit interface for group chat, messages, the blacklist, service accounts and nearby users.
 * Each method only builds a Call, and nothing is sent until it is executed or enqueued. Action
 * endpoints return BaseEntity<Void>, so callers learn only the envelope's outcome. Almost every
 * POST here sends its arguments as @Query values in the URL; only the two @Body methods carry a
 * request body.
 */
package com.calbeza.forum.apiservice;

import com.calbeza.forum.entity.chat.CanAddGroupEntity;
import com.calbeza.forum.entity.chat.ChatCommentMessageEntity;
import com.calbeza.forum.entity.chat.ChatFriendEntity;
import com.calbeza.forum.entity.chat.ChatGroupConnectedHomePageEntity;
import com.calbeza.forum.entity.chat.ChatInsertBean;
import com.calbeza.forum.entity.chat.ChatMessageEntity;
import com.calbeza.forum.entity.chat.EnterServiceListEntity;
import com.calbeza.forum.entity.chat.GroupApplyEntity;
import com.calbeza.forum.entity.chat.GroupDetailEntity;
import com.calbeza.forum.entity.chat.GroupInfoEntity;
import com.calbeza.forum.entity.chat.GroupInformEntity;
import com.calbeza.forum.entity.chat.GroupMemberAddEntity;
import com.calbeza.forum.entity.chat.GroupMembersEntity;
import com.calbeza.forum.entity.chat.GroupPendEntity;
import com.calbeza.forum.entity.chat.GroupSelectContactsEntity;
import com.calbeza.forum.entity.chat.GroupsEntity;
import com.calbeza.forum.entity.chat.InfoFlowNearByPeople;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.entity.chat.RelateEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

/**
 * 聊天、群组与消息通知
 */
public interface ChatService {

    /**
     * applyId and status are sent as given; the server defines which status values it accepts.
     */
    @POST("chat/check-group-apply")
    Call<BaseEntity<Void>> checkGroupApply(@Query("apply_id") int applyId, @Query("status") int status);

    @GET("chat/group-apply-info")
    Call<BaseEntity<GroupApplyEntity>> getGroupApply(@Query("apply_id") int applyId);

    @POST("chat/apply-add-group")
    Call<BaseEntity<Void>> applyAddGroup(@Query("gid") int gid, @Query("reason") String reason);

    /**
     * uid is a String here, unlike the int ids elsewhere; Retrofit leaves a null uid out of the
     * query.
     */
    @POST("chat/black-add")
    Call<BaseEntity<Void>> black_add(@Query("uid") String uid);

    @POST("chat/black-remove")
    Call<BaseEntity<Void>> black_remove(@Query("uid") String uid);

    @POST("message/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    @POST("message/clear")
    Call<BaseEntity<Void>> delMessageList(@Query("type") int type);

    /**
     * Int parameters are always present in the query, including 0.
     */
    @POST("message/clear-friend")
    Call<BaseEntity<Void>> deleteChatFriendList(@Query("last_id") int lastId);

    @POST("group/delete")
    Call<BaseEntity<Void>> deleteGroup(@Query("gid") int gid, @Query("type") int type);

    @POST("user/delete-location")
    Call<BaseEntity<Void>> deleteLBSInfo();

    @GET("service/list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> enterServiceList();

    @GET("group/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getAllGroupList(@Query("page") int page);

    /**
     * Takes no page parameter, unlike getMyGroupList.
     */
    @GET("group/my-all")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getAllMyGroupList();

    /**
     * Message lists page by last_id, while group lists page by page number.
     */
    @GET("message/friend")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getChatFriendList(@Query("last_id") int lastId);

    @GET("message/daily-history")
    Call<BaseEntity<List<ChatInsertBean>>> getDailyHistory();

    @GET("group/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@Query("gid") int gid);

    /**
     * Returns the same detail entity as getQfGroupDetail, looked up by eid instead of the IM group
     * id.
     */
    @GET("group/detail")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupDetail(@Query("eid") String eid);

    @GET("group/members")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupMembers(@Query("gid") int gid, @Query("page") int page);

    @GET("group/pending")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getGroupPending(@Query("gid") int gid);

    @GET("group/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getInfoForApply(@Query("gid") int gid);

    @GET("message/comment")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getMessageCommentList(@Query("last_id") int lastId);

    /**
     * Both values are Strings, so passing null drops them from the query instead of sending 0.
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(@Query("type") String type, @Query("last_id") String lastId);

    @GET("group/my")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroupList(@Query("page") int page);

    /**
     * Coordinates go as Strings. gender, age and expirelimit are ints and so are always present in
     * the query.
     */
    @GET("user/nearby-radar")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearByRadarList(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("gender") int gender, @Query("age") int age, @Query("expirelimit") int expirelimit, @Query("page") int page);

    @GET("group/im-detail")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getQfGroupDetail(@Query("im_group_id") String groupId);

    @GET("service/detail")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@Query("sid") int sid, @Query("page") int page);

    @POST("message/admin-message")
    Call<BaseEntity<Void>> getadminMessage();

    @GET("group/profile-list")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> homePageLinkToGroupChat(@Query("page") int page);

    @POST("group/quit")
    Call<BaseEntity<Void>> quitGroup(@Query("gid") int gid);

    @GET("group/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> requestCanAddGroup(@Query("gid") int gid);

    @GET("chat/contacts")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> requestChatContacts();

    /**
     * name, cover and desc travel URL-encoded in the query string, not in a body.
     */
    @POST("group/create")
    Call<BaseEntity<Void>> requestCreateGroup(@Query("name") String name, @Query("cover") String cover, @Query("desc") String desc);

    /**
     * The map is serialized as the request body by the Retrofit converter in use.
     */
    @POST("group/delete-user")
    Call<BaseEntity<Void>> requestDeleteUser(@Body Map<String, Object> params);

    @POST("group/notice")
    Call<BaseEntity<Void>> requestGroupAnnouncement(@Query("gid") int gid, @Query("notice") String notice);

    @GET("group/at-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> requestGroupAtList(@Query("gid") int gid);

    @POST("group/can-search")
    Call<BaseEntity<Void>> requestGroupCanSearch(@Query("gid") int gid, @Query("can_search") int canSearch);

    /**
     * Takes the same four parameters as requestRreateNewGroup; a null name, cover or desc is
     * omitted from the query.
     */
    @POST("group/modify")
    Call<BaseEntity<Void>> requestGroupModify(@Query("gid") int gid, @Query("name") String name, @Query("cover") String cover, @Query("desc") String desc);

    @GET("group/inform")
    Call<BaseEntity<GroupInformEntity.DataEntity>> requestGroupNotice(@Query("page") int page);

    /**
     * Like requestDeleteUser, it posts a map body, but it returns an entity instead of Void.
     */
    @POST("group/invite")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> requestInviteUser(@Body Map<String, Object> params);

    @POST("group/recreate")
    Call<BaseEntity<Void>> requestRreateNewGroup(@Query("gid") int gid, @Query("name") String name, @Query("cover") String cover, @Query("desc") String desc);

    @GET("group/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroup(@Query("page") int page, @Query("keyword") String keyword);

    /**
     * Searching within one group takes no page, unlike getGroupMembers.
     */
    @GET("group/search-members")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupMembers(@Query("gid") int gid, @Query("keyword") String keyword);

    /**
     * Unlike the other action calls, its data is typed as String.
     */
    @POST("group/set-ignore")
    Call<BaseEntity<String>> setGroupNotice(@Query("eid") String eid, @Query("ignore") int ignore);

    @POST("group/switch-profile")
    Call<BaseEntity<RelateEntity.DataBean>> switchProfileChatgroup(@Query("gid") int gid);
}
