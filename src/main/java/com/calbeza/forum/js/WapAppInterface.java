/*
 * Bridges JavaScript on a forum web page to the native app. Each @JavascriptInterface method is
 * called from the page, moves onto the activity's UI thread with runOnUiThread, and then does one
 * of three things: posts an event on the shared MyApplication bus, opens another screen, or shows
 * a toast. Every posted event is stamped by getTag with the tag of the IWebView's view, so
 * listeners can tell which web view raised it. Follow, like, report and comment are gated on
 * login; with no signed-in user they open LoginActivity instead. The host supplies fid, tid,
 * author id, anonymity and tag through setters, and only openUrl reads those values.
 */
package com.calbeza.forum.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.common.appurl.AppUrlPath;
import com.calbeza.forum.event.ForumChangeReadStatusEvent;
import com.calbeza.forum.event.post.Client_cancel_replyEvent;
import com.calbeza.forum.event.post.Client_comment_userEvent;
import com.calbeza.forum.event.post.Client_follow_userEvent;
import com.calbeza.forum.event.post.Client_forum_detail_update_pageEvent;
import com.calbeza.forum.event.post.Client_get_paramsEvent;
import com.calbeza.forum.event.post.Client_get_totalpageEvent;
import com.calbeza.forum.event.post.Client_ping_threadEvent;
import com.calbeza.forum.event.post.Client_report_userpingEvent;
import com.calbeza.forum.event.post.Jump_from_errorEvent;
import com.calbeza.forum.event.post.QFWapH5CommentEvent;
import com.calbeza.forum.event.post.RewardTopListEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.PrivacyUtils;
import com.calbeza.forum.util.Utils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.qfwebview.IWebView;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * Holds the activity used for UI-thread hops, toasts and startActivity, plus the IWebView whose
 * view tag labels outgoing events.
 */
public class WapAppInterface {
    private static final String TAG = "WapAppInterface";

    private Activity activity;
    private IWebView iWebView;
    /**
     * The context values below (fid, tid, author id, anonymity flag and mTag) are set by the host
     * and only copied into the Bundle that openUrl passes to the next web view; the event methods
     * never read them.
     */
    private int mFid;
    /**
     * Starts at 0, so openUrl sends tid 0 until setTid is called. The methods that take a tid
     * parameter shadow this field and leave it unchanged.
     */
    private int tid = 0;
    private int mAuthorId;
    private String mTag;
    private int mIsAnonymous;

    /**
     * The tag given here becomes mTag, sent as the "wap_tag" extra by openUrl; it is separate from
     * the event tag, which getTag reads from the web view each time.
     */
    public WapAppInterface(Activity activity, IWebView iWebView, String tag) {
        this.activity = activity;
        this.iWebView = iWebView;
        this.mTag = tag;
    }

    public void setFid(int fid) {
        this.mFid = fid;
    }

    public void setAuthorId(int authorId) {
        this.mAuthorId = authorId;
    }

    public void setAnonymous(int anonymous) {
        this.mIsAnonymous = anonymous;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    /**
     * Receives the thread's header data from the page and republishes it as a
     * Client_get_paramsEvent. The event constructor takes can_del last, after replynum, not in the
     * order the page sends it, so changing either parameter list means matching the other by hand.
     */
    @Deprecated
    @JavascriptInterface
    public void client_get_params4Android(final int fid,
                                          final int tid,
                                          final int authorid,
                                          final String threadTitle,
                                          final int isping,
                                          final int isfavor,
                                          final int can_del,
                                          final String sharelink,
                                          final String shareimg,
                                          final String sharecontent,
                                          final String replynum) {
        // Calls from JavaScript arrive on a WebView background thread, so the work is posted to
        // the UI thread and the bridge call returns to the page at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Client_get_paramsEvent event = new Client_get_paramsEvent(fid,
                            tid, authorid, threadTitle, isping, isfavor, sharelink,
                            shareimg, sharecontent, replynum, can_del);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);

                    LogUtils.e("client_get_params4Android", "fid==>" + fid
                            + "\nid==>" + tid
                            + "\nauthorid==>" + authorid
                            + "\nthreadTitle==>" + threadTitle
                            + "\nisping==>" + isping
                            + "\nisfavor==>" + isfavor
                            + "\nsharelink==>" + sharelink
                            + "\nshareimg==>" + shareimg
                            + "\nsharecontent==>" + sharecontent
                            + "\nreplynum==>" + replynum
                            + "\ncan_del==>" + can_del);

                } catch (Exception e) {
                    // Any failure while building or posting the event is printed and dropped;
                    // nothing is reported back to the page.
                    e.printStackTrace();
                }
            }
        });
    }

    @Deprecated
    @JavascriptInterface
    public void client_get_totalpage(final int totalpage, final int pingnum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("client_get_totalpage", "收到client_get_totalpage==》"
                            + totalpage + "\npingnum==>" + pingnum);

                    Client_get_totalpageEvent event = new Client_get_totalpageEvent(totalpage, pingnum);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void client_follow_user(final int isfollow, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // When logged out the event is not posted, so jsCallbackName never reaches a
                // listener and the page gets no reply from this path; the user is taken to
                // LoginActivity instead.
                if (UserDataUtils.getInstance().isLogin()) {
                    Client_follow_userEvent event = new Client_follow_userEvent(isfollow, jsCallbackName);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } else {
                    LogUtils.e("client_follow_user", "is not login");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @JavascriptInterface
    public void client_ping_thread(final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Same login gate as client_follow_user: only a signed-in user's like is posted,
                // carrying the page's callback name for the listener to answer.
                if (UserDataUtils.getInstance().isLogin()) {
                    LogUtils.e("client_ping_thread", "点赞");

                    Client_ping_threadEvent event = new Client_ping_threadEvent(jsCallbackName);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @JavascriptInterface
    public void client_report_userping(final String pid, final String r_authorid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The log line runs before the login check, so it appears even when the report
                    // is then redirected to login.
                    LogUtils.e("client_report_thread", "举报当前帖子" + "pid==>" + pid + "==>authorid==>" + r_authorid);

                    if (UserDataUtils.getInstance().isLogin()) {
                        Client_report_userpingEvent event = new Client_report_userpingEvent(pid, r_authorid);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void client_comment_user(final String pid,
                                    final String r_authorid,
                                    final String r_author,
                                    final String r_replyname,
                                    final String extra) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    LogUtils.e("client_comment_user", "评论当前帖子");

                    if (UserDataUtils.getInstance().isLogin()) {
                        // Carries the post id, the replied-to author's id and name, and the reply
                        // name to the listener.
                        Client_comment_userEvent event = new Client_comment_userEvent(pid, r_authorid, r_author, r_replyname);
                        event.setTag(getTag());
                        MyApplication.getBus().post(event);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @JavascriptInterface
    public void client_cancel_reply() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                LogUtils.e("client_cancel_reply", "client_cancel_reply");

                Client_cancel_replyEvent event = new Client_cancel_replyEvent();
                event.setTag(getTag());
                MyApplication.getBus().post(event);
            }
        });
    }

    @JavascriptInterface
    public void jump_from_error(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("jump_from_error", "jump_from_error");
                Jump_from_errorEvent event = new Jump_from_errorEvent(type);
                event.setTag(getTag());
                MyApplication.getBus().post(event);
            }
        });
    }

    @JavascriptInterface
    public void rewardTopList(final int id, final String name, final String avator) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("QfWapJsScope", "rewardTopList");
                    RewardTopListEvent event = new RewardTopListEvent();
                    event.setId(id);
                    event.setName(name);
                    event.setAvator(avator);
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @JavascriptInterface
    public void client_enable_loadmore() {
        LogUtils.e("QfWapJsScope", "收到client_enable_loadmore");
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("QfWapJsScope", "收到openUrl==>" + url);

                // A null or empty url shows a short toast and opens nothing.
                if (!StringUtils.isEmpty(url)) {
                    // A url that starts with the app_name_pinyin string resource is handed to
                    // Utils.jumpIntent; any other url opens in a new web view that carries this
                    // page's context.
                    if (url.startsWith(activity.getString(R.string.app_name_pinyin))) {
                        Utils.jumpIntent(activity, url, false);
                    } else {
                        // Forwards the host-set context under the keys "fid", "tid", "wap_tag",
                        // "fourm_author_id" and "is_anonymous", so the next web view can keep
                        // working on the same thread.
                        Bundle bundle = new Bundle();
                        bundle.putInt("fid", mFid);

                        bundle.putInt("tid", tid);
                        bundle.putString("wap_tag", mTag);
                        bundle.putInt("fourm_author_id", mAuthorId);
                        bundle.putInt("is_anonymous", mIsAnonymous);

                        IntentUtils.goToWebViewActivity(activity, url, bundle);
                    }
                } else {
                    Toast.makeText(activity, "参数不能为空哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpForumComment() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("QfWapH5JsScope", "收到jumpForumComment");

                    QFWapH5CommentEvent event = new QFWapH5CommentEvent();
                    event.setTag(getTag());
                    MyApplication.getBus().post(event);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * update page
     */
    @JavascriptInterface
    public void updatePage(final int page) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tells listeners which page the detail view is now showing; page is passed
                // through unchecked.
                Client_forum_detail_update_pageEvent event = new Client_forum_detail_update_pageEvent();
                event.setTag(getTag());
                event.setPage(page);
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * copy thread content
     */
    @JavascriptInterface
    public void contentCopy(final String content) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Puts the page's text on the system clipboard as plain text labelled "text", then
                // confirms with a toast.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", content);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * change read status
     */
    @JavascriptInterface
    public void changeReadStatus(final int isSeeMaster, final int supportOrder, final int replyOrder) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Packs the page's three read settings (view-author-only, support order and reply
                // order) into one event so listeners get them together.
                ForumChangeReadStatusEvent event = new ForumChangeReadStatusEvent();
                event.setIsSeeMaster(isSeeMaster);
                event.setSupportOrder(supportOrder);
                event.setReplyOrder(replyOrder);
                event.setTag(getTag());
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * manage comment
     */
    @JavascriptInterface
    public void manageComment(final int replyId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any nonzero admin flag in BaseSettingUtils allows it; otherwise the user only
                // sees a toast.
                if (BaseSettingUtils.getInstance().getIs_admin() != 0) {
                    // Builds the admin reply-management URL by appending the reply id as a query,
                    // e.g. replyId 42 gives the full ADMIN_THREAD_REPLY url followed by "?pid=42";
                    // no extra bundle is passed.
                    IntentUtils.goToWebViewActivity(activity, AppUrlPath.getFullUrl(AppUrlPath.ADMIN_THREAD_REPLY)
                            + "?pid=" + replyId, null);
                } else {
                    Toast.makeText(activity, "只有管理员可以进行此操作哦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpThreadTargetReply(final int tid, final int replyId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both ids are sent as strings, not ints, e.g. tid 1001 and replyId 7 become the
                // extras "1001" and "7".
                Intent intent = new Intent(activity, SystemPostActivity.class);
                intent.putExtra("tid", tid + "");
                intent.putExtra("reply_id", replyId + "");
                activity.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void showUnTrust(final String host) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes the page-supplied host to PrivacyUtils.showUnTrust, run on the UI thread
                // because it needs the activity.
                PrivacyUtils.showUnTrust(activity, host);
            }
        });

    }

    /**
     * Returns the web view's view tag as a string, or an empty string when no IWebView was
     * supplied. It is read again for every event, so retagging the view changes the label on later
     * events.
     */
    private String getTag() {
        if (iWebView != null) {
            return iWebView.getIView().getTag().toString() + "";
        }
        return "";
    }

    /**
     * Only affects later openUrl calls, which put this value into the "tid" extra.
     */
    public void setTid(int tid) {
        this.tid = tid;
    }
}
