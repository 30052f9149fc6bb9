/*
 * Opens the report web page for pai items, posts, their comments, user pages, chats, chat groups,
 * shops and classified listings. Each public method starts from getUrlBuilder(), appends
 * belong_type, belong_id, user_id (except for chat groups) and type as query parameters, and
 * passes the finished URL to doJump, which opens it in the web view screen. Type 1 marks the item
 * itself; type 2 plus extend_id marks a comment under it.
 */
package com.calbeza.forum.common;

import android.content.Context;

import com.calbeza.forum.common.appurl.AppUrlPath;
import com.calbeza.forum.util.IntentUtils;

public class ReportManager {
    private static final String REPORT_URL = "admin/h5report";
    private static final String BELONG_TYPE = "belong_type";
    private static final String BELONG_ID = "belong_id";
    private static final String TYPE = "type";
    private static final String USER_ID = "user_id";
    private static final String EXTEND_ID = "extend_id";

    /**
     * 排-举报
     *
     * @param context
     * @param paiId
     * @param reportUserId
     */
    public static void reportPai(Context context, int paiId, int reportUserId) {
        // The String overload is used for "2" here, but it writes the same text the int overload
        // would.
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, "2")
                .addParam(BELONG_ID, paiId)
                .addParam(USER_ID, reportUserId)
                .addParam(TYPE, 1));
    }

    /**
     * 排-评论举报
     *
     * @param context
     * @param paiId
     * @param reportUserId
     * @param commentId
     */
    public static void reportPaiReply(Context context, int paiId, int reportUserId, int commentId) {
        // Comment reports keep the parent id in belong_id and put the comment id in extend_id.
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 2)
                .addParam(BELONG_ID, paiId)
                .addParam(USER_ID, reportUserId)
                .addParam(TYPE, 2)
                .addParam(EXTEND_ID, commentId));
    }

    /**
     * 帖-举报
     *
     * @param context
     * @param postId
     * @param reportUserId
     */
    public static void reportForum(Context context, int postId, int reportUserId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 1)
                .addParam(BELONG_ID, postId)
                .addParam(USER_ID, reportUserId)
                .addParam(TYPE, 1));
    }

    /**
     * 帖-评论举报
     *
     * @param context
     * @param postId
     * @param reportUserId
     * @param commentId
     */
    public static void reportForumReply(Context context, int postId, int reportUserId, int commentId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 1)
                .addParam(BELONG_ID, postId)
                .addParam(USER_ID, reportUserId)
                .addParam(TYPE, 2)
                .addParam(EXTEND_ID, commentId));
    }

    /**
     * 个人主页-举报
     *
     * @param context
     * @param reportUserId
     */
    public static void reportPersonHome(Context context, int reportUserId) {
        // The reported user's id fills both belong_id and user_id.
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 0)
                .addParam(BELONG_ID, reportUserId)
                .addParam(USER_ID, reportUserId)
                .addParam(TYPE, 1));
    }

    /**
     * 聊天-举报
     *
     * @param context
     * @param reportUserId
     */
    public static void reportChat(Context context, int reportUserId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 3)
                .addParam(BELONG_ID, reportUserId)
                .addParam(USER_ID, reportUserId)
                .addParam(TYPE, 1));
    }

    /**
     * 聊天群组-举报
     *
     * @param context
     * @param reportUserId
     */
    public static void reportChatGroup(Context context, int reportUserId) {
        // Only belong_id carries the argument here; no user_id parameter is added.
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 4)
                .addParam(BELONG_ID, reportUserId)
                .addParam(TYPE, 1));
    }

    /**
     * 商城-举报
     *
     * @param context
     * @param shopId
     * @param reportUserId
     */
    public static void reportShop(Context context, int shopId, int reportUserId) {
        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 5)
                .addParam(BELONG_ID, shopId)
                .addParam(USER_ID, reportUserId)
                .addParam(TYPE, 1));
    }

    /**
     * 分类信息-举报
     *
     * @param context
     * @param classifyId
     * @param reportUserId
     */
    public static void reportClassify(Context context, int classifyId, int reportUserId) {

        doJump(context, getUrlBuilder().addParam(BELONG_TYPE, 6)
                .addParam(BELONG_ID, classifyId)
                .addParam(USER_ID, reportUserId)
                .addParam(TYPE, 1));
    }


    private static UrlBuilder.Builder getUrlBuilder() {
        // The base ends with "?" so the first addParam can append key=value directly.
        return UrlBuilder.newBuilder(AppUrlPath.getFullHost() + REPORT_URL + "?");
    }

    private static void doJump(Context context, UrlBuilder.Builder builder) {
        IntentUtils.goToWebViewActivity(context, builder.build());
    }

    /**
     * Private wrapper whose only entry point is newBuilder; the nested Builder does the work.
     */
    private static class UrlBuilder {

        public static Builder newBuilder(String mUrl) {
            return new Builder(mUrl);
        }

        //链接构造器
        private static class Builder {
            /**
             * Holds the growing URL; each addParam replaces it with a longer string and returns
             * the same builder.
             */
            private String mUrl;

            public Builder(String url) {
                mUrl = url;
            }

            public Builder addParam(String key, String value) {
                // Values are appended as-is without URL encoding, and every pair ends with "&". A
                // finished URL therefore looks like
                // ...h5report?belong_type=1&belong_id=5&user_id=9&type=1& with a trailing
                // ampersand.
                mUrl = mUrl + key + "=" + value + "&";
                return this;
            }

            /**
             * Int values are converted by string concatenation, so a negative id appears with a
             * leading minus sign.
             */
            public Builder addParam(String key, int value) {
                mUrl = mUrl + key + "=" + value + "&";
                return this;
            }

            public String build() {
                return mUrl;
            }
        }
    }
}
