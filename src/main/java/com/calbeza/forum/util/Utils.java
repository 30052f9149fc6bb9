/*
 * Turns link strings into screen launches, and offers shortcuts that build such links. getIntent
 * trims the link and sends http and https links to the in-app web view. It resolves links of the
 * app's scheme through routeOf, which applies a few parameter-based cases before falling back to
 * the ROUTES table, and hands any other scheme to the system. jumpIntent wraps getIntent with the
 * login gate and the launch itself, and reports one of the JUMP_ codes. The gift, banner, board
 * and publish helpers only compose app-scheme links and pass them to jumpIntent; the rest read
 * settings, user data and device values.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ChannelActivity;
import com.calbeza.forum.activity.ColumnContainerActivity;
import com.calbeza.forum.activity.HomeSpecialTopicActivity;
import com.calbeza.forum.activity.SettingActivity;
import com.calbeza.forum.activity.XiaoETongActivity;
import com.calbeza.forum.activity.Chat.ChatHomeActivity;
import com.calbeza.forum.activity.Chat.GroupsActivity;
import com.calbeza.forum.activity.Chat.JoinGroupConfirmActivity;
import com.calbeza.forum.activity.Chat.NewGroupActivity;
import com.calbeza.forum.activity.Chat.ServiceDetailActivity;
import com.calbeza.forum.activity.Forum.ForumPublishActivity;
import com.calbeza.forum.activity.Forum.ForumPublishSelectActivity;
import com.calbeza.forum.activity.Forum.ForumPlateActivity;
import com.calbeza.forum.activity.Forum.Forum_AllActivity;
import com.calbeza.forum.activity.Forum.SelectTypeActivity;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.My.AuthApplyListActivity;
import com.calbeza.forum.activity.My.EditPersonInfoActivity;
import com.calbeza.forum.activity.My.MyActivity;
import com.calbeza.forum.activity.My.MyCollectionActivity;
import com.calbeza.forum.activity.My.MyDraftActivity;
import com.calbeza.forum.activity.My.MyFriendActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.My.gift.MyGiftActivity;
import com.calbeza.forum.activity.My.myforums.MyForumActivity;
import com.calbeza.forum.activity.My.mypai.MyPaiActivity;
import com.calbeza.forum.activity.My.wallet.MyWalletDetailActivity;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.activity.Pai.New_Pai_WeekorMonthHotWithChooseActivity;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.activity.Pai.PaiFriendActivity;
import com.calbeza.forum.activity.Pai.PaiFriendMeetActivity;
import com.calbeza.forum.activity.Pai.PaiPublishActivity;
import com.calbeza.forum.activity.Pai.PaiSubscribeActivity;
import com.calbeza.forum.activity.Pai.PaiTagActivity;
import com.calbeza.forum.activity.Pai.PaiTopicActivity;
import com.calbeza.forum.activity.Pai.VideoDetailActivity;
import com.calbeza.forum.activity.Setting.SettingEMChatActivity;
import com.calbeza.forum.activity.circle.PartyActivity;
import com.calbeza.forum.activity.photo.CaptureActivity;
import com.calbeza.forum.activity.redpacket.RedPacketDetailsActivity;
import com.calbeza.forum.activity.weather.WeatherDetailActivity;
import com.calbeza.forum.powerfusearch.activity.PowerfulSearchActivity;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.tencent.mmkv.MMKV;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's link router and a few helpers around it. A link is either the app's own scheme
 * ({@code <app scheme>://host?params}, the host naming a screen that reads the params from the
 * link) or a web link, which opens the in-app web view; any other scheme is handed to the system.
 */
public class Utils {

    /** jumpIntent results. */
    public static final int JUMP_SUCCESS = 0;
    /**
     * Also returned when the context is null, the link is empty or unroutable, or no installed app
     * can open the link.
     */
    public static final int JUMP_FAIL = 1;
    /**
     * Returned when the login screen opened instead of the link; the link is not kept here, so the
     * caller decides whether to try again after login.
     */
    public static final int JUMP_NEED_LOGIN = 2;

    /** Hosts of the app scheme and the screens they open. */
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    static {
        // Keys must be lowercase, because routeOf lowercases the host before looking it up; a key
        // with capitals would never match.
        ROUTES.put("thread", SystemPostActivity.class);
        ROUTES.put("side", PaiDetailActivity.class);
        ROUTES.put("video", VideoDetailActivity.class);
        ROUTES.put("user", PersonHomeActivity.class);
        ROUTES.put("webview", SystemWebviewActivity.class);
        ROUTES.put("setting", SettingActivity.class);
        ROUTES.put("scan", CaptureActivity.class);
        ROUTES.put("grouplist", GroupsActivity.class);
        ROUTES.put("newgroup", NewGroupActivity.class);
        ROUTES.put("joingroup", JoinGroupConfirmActivity.class);
        ROUTES.put("chatsetting", SettingEMChatActivity.class);
        ROUTES.put("chathome", ChatHomeActivity.class);
        ROUTES.put("service", ServiceDetailActivity.class);
        ROUTES.put("encounter", PaiFriendMeetActivity.class);
        ROUTES.put("friend", PaiFriendActivity.class);
        ROUTES.put("editfriendinfo", EditPersonInfoActivity.class);
        ROUTES.put("authcenter", AuthApplyListActivity.class);
        // Only the fallback for forumpublish: routeOf sends links with a full board and is_sort=0,
        // or with no fid, to other screens.
        ROUTES.put("forumpublish", SelectTypeActivity.class);
        ROUTES.put("forumpublishselect", ForumPublishSelectActivity.class);
        // Reached only without fid; routeOf sends a link that names a board to ForumPlateActivity.
        ROUTES.put("forumlist", Forum_AllActivity.class);
        ROUTES.put("paipublish", PaiPublishActivity.class);
        // Same screen as paipublish; getIntent tells them apart by adding the extra that opens
        // photo selection first.
        ROUTES.put("paipublishvideo", PaiPublishActivity.class);
        ROUTES.put("topic", PaiTagActivity.class);
        ROUTES.put("topiclist", PaiTopicActivity.class);
        ROUTES.put("paihot", New_Pai_WeekorMonthHotWithChooseActivity.class);
        ROUTES.put("hotuser", PaiSubscribeActivity.class);
        ROUTES.put("special", HomeSpecialTopicActivity.class);
        ROUTES.put("column", ColumnContainerActivity.class);
        ROUTES.put("channel", ChannelActivity.class);
        // Fallback when the link's type is missing or is not a key of MY_LISTS.
        ROUTES.put("my", MyActivity.class);
        ROUTES.put("weather", WeatherDetailActivity.class);
        ROUTES.put("packetdetail", RedPacketDetailsActivity.class);
        ROUTES.put("party", PartyActivity.class);
        ROUTES.put("pay", PayActivity.class);
        ROUTES.put("wallet", MyWalletDetailActivity.class);
        ROUTES.put("xiaoetong", XiaoETongActivity.class);
        ROUTES.put("collect", MyCollectionActivity.class);
        ROUTES.put("gift", MyGiftActivity.class);
        ROUTES.put("powerfulsearch", PowerfulSearchActivity.class);
        ROUTES.put("myfriend", MyFriendActivity.class);
    }

    /** The screens of "my?type=…". */
    private static final Map<String, Class<?>> MY_LISTS = new HashMap<>();

    static {
        // Keys are matched exactly against the type parameter, with no lowercasing, so type=Thread
        // falls back to MyActivity.
        MY_LISTS.put("thread", MyForumActivity.class);
        MY_LISTS.put("pai", MyPaiActivity.class);
        MY_LISTS.put("draft", MyDraftActivity.class);
    }

    /** The app's own link scheme. */
    public static String getScheme() {
        // Read from configuration; getIntent compares it ignoring case, so a link whose scheme
        // differs only in case still routes to a screen.
        return ResourceUtils.getStringFromConfig(R.string.app_name_pinyin);
    }

    /**
     * Builds the intent that opens the link: a web link opens the web view, a link of the app's
     * scheme opens the screen its host names (null for an unknown host), any other scheme goes to
     * the system. The extras, if any, go along.
     */
    public static Intent getIntent(Context context, String url, Bundle extras) {
        // Null and empty links yield null, which jumpIntent reports as JUMP_FAIL.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Trimming first lets a link with surrounding spaces still match the http prefixes and
        // parse its scheme.
        url = url.trim();
        Intent intent;
        // The prefix test is case-sensitive and runs before parsing, so web links never consult
        // the route table.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(context, SystemWebviewActivity.class);
            intent.putExtra("url", url);
        } else {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // A relative string such as "thread?tid=1" has no scheme and cannot be routed.
            if (scheme == null) {
                return null;
            }
            if (scheme.equalsIgnoreCase(getScheme())) {
                Class<?> target = routeOf(uri);
                if (target == null) {
                    return null;
                }
                // The link stays as the intent's data, so the target screen reads its own
                // parameters from it, e.g. tid=5 from "<scheme>://thread?tid=5".
                intent = new Intent(Intent.ACTION_VIEW, uri, context, target);
                if ("paipublishvideo".equals(uri.getHost())) {
                    intent.putExtra(StaticUtil.PaiPublishActivity.NEED_START_PHOTO_SELECT_ACTIVITY, true);
                } else if ("video".equals(uri.getHost())) {
                    // the video screen reads the video to start at from extras
                    intent.putExtra("first_target_id", uri.getQueryParameter("first_target_id"));
                    // Only all-digit values become int extras, so parseInt is never handed text;
                    // e.g. mode=2 adds the int 2, while mode=x or a missing mode adds nothing.
                    for (String key : new String[]{"first_target_type", "mode"}) {
                        String value = uri.getQueryParameter(key);
                        if (value != null && value.matches("\\d+")) {
                            intent.putExtra(key, Integer.parseInt(value));
                        }
                    }
                }
            } else {
                // Other schemes, such as tel: or mailto:, become a plain view intent; when nothing
                // can handle it, jumpIntent catches the failure.
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
        }
        if (extras != null) {
            // Added last, so a caller's extra with the same key replaces the one taken from the
            // link.
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity, such as the
            // application, needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** The screen that a link of the app's scheme opens. */
    static Class<?> routeOf(Uri uri) {
        // An opaque link such as "<scheme>:thread" has no host and routes nowhere.
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        // Lowercasing lets "Thread" and "thread" open the same screen.
        host = host.toLowerCase();
        if ("forumpublish".equals(host)) {
            // with its board given and no type to pick, the publish form opens directly
            if (!TextUtils.isEmpty(uri.getQueryParameter("fid")) && !TextUtils.isEmpty(uri.getQueryParameter("fname"))
                    && "0".equals(uri.getQueryParameter("is_sort"))) {
                return ForumPublishActivity.class;
            }
            // Without fid, the board must be picked first; with fid but without both fname and
            // is_sort=0 (e.g. fid=3&is_sort=1), the flow falls through to the type picker from
            // ROUTES.
            if (TextUtils.isEmpty(uri.getQueryParameter("fid"))) {
                return ForumPublishSelectActivity.class;
            }
        }
        if ("forumlist".equals(host) && !TextUtils.isEmpty(uri.getQueryParameter("fid"))) {
            // a board's link opens its page (ForumPlateFragment reads fid and typeid from it)
            return ForumPlateActivity.class;
        }
        // HashMap.containsKey(null) is false, so a link without type falls back to MyActivity.
        if ("my".equals(host) && MY_LISTS.containsKey(uri.getQueryParameter("type"))) {
            // the user's own lists of the My page: threads, Pai posts or drafts
            return MY_LISTS.get(uri.getQueryParameter("type"));
        }
        // Null for hosts not in the table, which getIntent turns into a null intent.
        return ROUTES.get(host);
    }

    /**
     * Opens the link. A link that needs login (needLogin, or need_login=true in the link) sends a
     * logged-out user to the login screen instead; an empty link with needLogin does just that.
     */
    public static int jumpIntent(Context context, String url, boolean needLogin) {
        // No extras, and the link is treated as coming from inside the app.
        return jumpIntent(context, url, needLogin, null, false);
    }

    /**
     * As {@link #jumpIntent(Context, String, boolean)}, with extras for the screen; fromOutside
     * marks a link that came from another app, whose screen then is the start of a new task.
     */
    public static int jumpIntent(Context context, String url, boolean needLogin, Bundle extras, boolean fromOutside) {
        if (context == null) {
            return JUMP_FAIL;
        }
        boolean linkNeedsLogin = false;
        // The link's own need_login lets it demand login even when the caller passes
        // needLogin=false.
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url.trim());
                linkNeedsLogin = uri.isHierarchical() && "true".equals(uri.getQueryParameter("need_login"));
            } catch (Exception e) {
                linkNeedsLogin = false;
            }
        }
        // Login is checked before the empty-link test, so jumpIntent(ctx, "", true) opens login
        // and returns JUMP_NEED_LOGIN instead of failing; "<scheme>://pay?need_login=true" for a
        // logged-out user also ends here.
        if ((needLogin || linkNeedsLogin) && !UserDataUtils.getInstance().isLogin()) {
            IntentUtils.goLogin(context);
            return JUMP_NEED_LOGIN;
        }
        if (TextUtils.isEmpty(url)) {
            return JUMP_FAIL;
        }
        Intent intent = getIntent(context, url, extras);
        if (intent == null) {
            return JUMP_FAIL;
        }
        if (fromOutside) {
            // Added on top of the flag that getIntent already sets for contexts that are not
            // activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // The catch covers intents that no installed app can handle, typically those of
            // foreign schemes.
            context.startActivity(intent);
            return JUMP_SUCCESS;
        } catch (ActivityNotFoundException e) {
            // A short toast tells the user, and the caller gets JUMP_FAIL.
            Toast.makeText(context, "未安装可以打开此链接的应用", Toast.LENGTH_SHORT).show();
            return JUMP_FAIL;
        }
    }

    /** Gift records: where the gift was given (GiftSourceEntity type). */
    public static final int GIFT_TYPE_THREAD = 1;
    public static final int GIFT_TYPE_SIDE = 2;
    public static final int GIFT_TYPE_USER = 4;
    public static final int GIFT_TYPE_LIVE = 6;

    /**
     * A gift record tapped: a thread's or a post's gift opens it, a live's gift opens the live, a
     * gift given on a user's page opens the chat with that user (userId, userName, avatar).
     */
    public static void myGiftSendIntent(Context context, int type, int targetId, int userId, String userName, String avatar) {
        // Thread and side gifts go through app-scheme links, so they share jumpIntent's routing
        // and error handling; e.g. type 1 with targetId 42 opens "<scheme>://thread?tid=42".
        switch (type) {
            case GIFT_TYPE_THREAD:
                jumpIntent(context, getScheme() + "://thread?tid=" + targetId, false);
                break;
            case GIFT_TYPE_SIDE:
                jumpIntent(context, getScheme() + "://side?sid=" + targetId, false);
                break;
            case GIFT_TYPE_LIVE: {
                // Built directly rather than as a link, so no login check runs; liveId is sent as
                // the string form of the int id.
                Intent intent = new Intent(context, com.calbeza.forum.activity.live.LookLiveActivity.class);
                intent.putExtra("liveId", String.valueOf(targetId));
                context.startActivity(intent);
                break;
            }
            // GIFT_TYPE_USER and any type not listed above both open the chat.
            default:
                IntentUtils.goChat(context, userId, userName, avatar);
                break;
        }
    }

    /** Remembers that the entrance's "new" dot was tapped, so the dot is not shown for it again. */
    public static void setNewClicked(int entranceId) {
        // The key is the prefix plus the id, e.g. entrance 7 gives "entrance_new_clicked_7"; the
        // package-visible KEY_NEW_CLICKED lets code in this package build the same key to read it.
        MMKV.defaultMMKV().putBoolean(KEY_NEW_CLICKED + entranceId, true);
    }

    static final String KEY_NEW_CLICKED = "entrance_new_clicked_";

    /** Opens a link in the in-app web view, whatever its scheme. */
    public static void toWebviewActivity(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Links of the app's own scheme still open their native screen through jumpIntent; this
        // prefix test is case-sensitive.
        if (url.startsWith(getScheme() + "://")) {
            jumpIntent(context, url, false);
        } else {
            IntentUtils.goToWebViewActivity(context, url, null);
        }
    }

    /**
     * Opens what a banner or card points at: a board (1), a topic (2), a link (3, also for unknown
     * types), a thread (4) or a Pai post (5).
     */
    public static void toTypeIntent(Context context, int type, String id, String name, String url, int fromType, String extra) {
        // The id goes into the link as is, e.g. board id "12" gives "<scheme>://forumlist?fid=12",
        // which routeOf sends to ForumPlateActivity.
        switch (type) {
            case StaticUtil.ToType.TO_TYPE_FORUM:
                jumpIntent(context, getScheme() + "://forumlist?fid=" + id, false);
                break;
            case StaticUtil.ToType.TO_TYPE_TOPIC:
                jumpIntent(context, getScheme() + "://topic?tid=" + id, false);
                break;
            case StaticUtil.ToType.TO_TYPE_PLAT:
                // The extra slash leaves the host as "thread", so this routes like the other
                // thread links.
                jumpIntent(context, getScheme() + "://thread/?tid=" + id, false);
                break;
            case StaticUtil.ToType.TO_TYPE_PAI:
                jumpIntent(context, getScheme() + "://side?sid=" + id, false);
                break;
            default:
                // Any other type uses url; an empty url makes jumpIntent return JUMP_FAIL without
                // opening anything.
                jumpIntent(context, url, false);
                break;
        }
    }

    /**
     * Whether a board's threads open in the web view as links: a board set to skip (1) with a link
     * opens that link.
     */
    public static boolean isForumSkipWebview(Context context, int isSkip, String url) {
        // Opening the link here is a side effect: true tells the caller that navigation already
        // happened and that it should not open the board itself.
        if (isSkip == 1 && !TextUtils.isEmpty(url)) {
            jumpIntent(context, url, false);
            return true;
        }
        return false;
    }

    /** Opens the publish flow after login: picking a board comes first. */
    public static void publishForum(Context context) {
        // needLogin is true, so a logged-out user sees the login screen instead; routeOf maps this
        // host to the board picker.
        jumpIntent(context, getScheme() + "://forumpublishselect", true);
    }

    /** Opens the publish flow of a logged-in user. */
    public static void doPublishForum(Context context) {
        // On failure, checkBind shows its own dialog, so returning is enough here.
        if (!checkBind(context, 1)) {
            return;
        }
        // Started directly rather than through a link, so no login check is made here.
        context.startActivity(new Intent(context, ForumPublishSelectActivity.class));
    }

    /** Opens the user's fans list. */
    public static void toFansFragment(Context context) {
        Intent intent = new Intent(context, MyFriendActivity.class);
        // The TOFANS extra asks the friend screen to show the fans list.
        intent.putExtra(StaticUtil.MyFriendActivity.TOFANS, true);
        context.startActivity(intent);
    }

    /**
     * Whether the action of the given type may go on: the site may ask for a bound phone first
     * (base setting bind_phone_types); a user without one then may not.
     */
    public static boolean isBind(int type) {
        // When this type needs no phone, every user may go on, logged in or not.
        if (!BaseSettingUtils.getInstance().isBindPhoneRequired(type)) {
            return true;
        }
        // Any non-empty phone counts as bound; its format is not checked.
        return !TextUtils.isEmpty(UserDataUtils.getInstance().getPhone());
    }

    /**
     * As {@link #isBind(int)}; when the phone is missing the user is asked to bind one.
     */
    public static boolean checkBind(final Context context, int type) {
        if (isBind(type)) {
            return true;
        }
        // The dialog is shown and false is returned at once, without waiting for the user's
        // choice, so callers must stop their action and leave it to the user to try again after
        // binding.
        final Custom2btnDialog dialog = new Custom2btnDialog(context);
        dialog.showInfo("根据相关规定，发布内容前需要绑定手机号", "去绑定", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, then the bind screen opens with the same context.
                ForgetPassWordUtils.jumpBindPhoneActivity(context);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimen by name; the result is 0 when the
        // platform does not define it.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getDeviceId() {
        return DeviceUtil.getQfDeviceId();
    }

    /** The release channel the app was built for. */
    public static String getChannel() {
        return ResourceUtils.getStringFromConfig(R.string.channel);
    }

    public static int getUserId() {
        return UserDataUtils.getInstance().getUid();
    }

    /** The pay password as it is sent: the hex MD5 of the digits. */
    public static String generatePayMD5(String password) {
        try {
            // A null password throws here and ends in the catch, which then returns null.
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two lowercase hex digits, 32 characters in all; %02x prints a
            // negative byte in its unsigned form, e.g. -1 gives "ff".
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // When hashing fails, the input is returned unchanged.
            return password;
        }
    }
}
