/*
 * Holds the app's shared constants: intent and bundle extra keys, request and result codes,
 * view-type and state numbers, ad slot ids and deep-link paths, grouped into nested classes by the
 * screen or feature whose name they carry. Most members are compile-time constants, which Java
 * copies into every place that reads them, so reading one runs no initializer here. The exceptions
 * are real fields read at run time: the color and drawable tables, PICMIXBG, NEEDS_PROXY,
 * EARTH_WEIGHT and two non-final strings. Reading one of the outer tables first runs StaticUtil's
 * static initialization, which loads seven drawables through ApplicationUtils.getApp(). Many
 * numbers and strings recur across groups, so a value means something only inside the group it
 * came from.
 */
package com.calbeza.forum.util;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.ApplicationUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * Acts purely as a namespace: it declares no instance fields or methods. Its nested classes are
 * not tied to one another, except where values repeat as noted below. The non-static nested
 * classes CaptureActivity, CropImageActivity and MyFriendActivity still expose their constants
 * without any instance, because Java allows compile-time constants as static members of inner
 * classes.
 */
public class StaticUtil {
    /**
     * The photo request is 110 and the crop request is 111. A result handler can only tell the two
     * results apart while the numbers differ, so a new code in this group needs a third distinct
     * value.
     */
    public class CaptureActivity {
        public static final int REQUEST_CODE_CROP = 111;
        public static final int REQUEST_CODE_PHOTO = 110;
    }

    public static final String MD5_PAY_STR = "YOUR_MD5_PAY_SALT";
    /**
     * The stored key is the string "pagettitle", spelled that way, and Bundle lookups match keys
     * exactly. Any code that types the key by hand instead of using this constant must use the
     * same letters, or the lookup returns nothing.
     */
    public static final String PAGETITLE = "pagettitle";
    public static final String TOP_TAB_NAME = "top_tab_name";
    public static final int MAX_SHARE_TO_CHAT_NUM = 9;
    public static final int UPLOAD_SIZE_LIMIT = 960;
    public static final String ACCOUNT_FREEZE = "account_freeze";
    public static final String ACCOUNT_FREEZE_REASON = "account_freeze_reason";
    public static final String ADD = "add";
    /**
     * FRAGMENT, ACTIVITY and COLUMN take 1 to 3, and none of them is 0. An int that was never
     * assigned therefore matches none of the three.
     */
    public static final int FRAGMENT = 1;
    public static final int ACTIVITY = 2;
    public static final int COLUMN = 3;
    /**
     * The bind types run without gaps from 1 (forum) to 6 (classify). Zero is unused, so a bind
     * type left at the int default of 0 matches no case.
     */
    public static final int BindType_Forum = 1;
    public static final int BindType_Pai = 2;
    public static final int BindType_Comment = 3;
    public static final int BindType_Sign = 4;
    public static final int BindType_RedPacket = 5;
    public static final int BindType_Classify = 6;
    /**
     * FOOTVIEW_STATE_SHOW_PRO and FootView_GET_DATA_AGAIN both hold 1103. A switch over footer
     * states cannot list both as separate cases, because Java rejects duplicate case labels, and
     * whichever branch handles 1103 serves both names.
     */
    public static final int FOOTVIEW_STATE_SHOW_PRO = 1103;
    public static final int FootView_GET_DATA_AGAIN = 1103;
    /**
     * From 1103 to 1107 these top-level footer states match the nested FOOTVIEW_STATE class value
     * for value; FOOTVIEW_STATE_HIDDEN here and FOOTVIEW_STATE_HIDE there are both 1107. Changing
     * a number in only one set would stop states from the two sets comparing equal.
     */
    public static final int FOOTVEIW_STATE_GET_MORE = 1104;
    public static final int FOOTVIEW_STATE_NO_DATA = 1105;
    public static final int FOOTVIEW_STATE_RE_GET_DATA = 1106;
    public static final int FOOTVIEW_STATE_HIDDEN = 1107;
    /**
     * 分类发布条目类型
     */
    public static final int NOTICE = 0;
    /**
     * With NOTICE at 0, the classify item types run without gaps from 0 to 14. Any one of them can
     * index a 15-slot array directly, and the next free value is 15. ClassifyPublishType holds
     * string forms under the same names, such as INPUT 1 here and "input" there, but the class
     * contains no conversion between the two.
     */
    public static final int INPUT = 1;
    public static final int MULTI_INPUT = 2;
    public static final int NUMBER = 3;
    public static final int MOBILE = 4;
    public static final int NUMBER_AREA = 5;
    public static final int IMAGE = 6;
    public static final int SINGLE_CHOICE = 7;
    public static final int MULTI_CHOICE = 8;
    public static final int DATETIME = 9;
    public static final int TAG = 10;
    public static final int IMAGE_TOP = 11;
    public static final int PUBLISH = 12;
    public static final int STICKY = 13;
    public static final int ADDRESS = 14;
    /**
     * Filled during class initialization. Each of the seven entries calls
     * ContextCompat.getDrawable with the app context from ApplicationUtils.getApp(), so the result
     * depends on the application that call returns at the first read of any non-constant
     * StaticUtil field. Each slot holds one Drawable object for the life of the process, and every
     * view given that slot receives that same object.
     */
    public static final Drawable[] ChangeColorsDrawable = {ContextCompat.getDrawable(ApplicationUtils.getApp(),
            R.color.color_1), ContextCompat.getDrawable(ApplicationUtils.getApp(), R.color.color_2),
            ContextCompat.getDrawable(ApplicationUtils.getApp(), R.color.color_3),
            ContextCompat.getDrawable(ApplicationUtils.getApp(), R.color.color_4),
            ContextCompat.getDrawable(ApplicationUtils.getApp(), R.color.color_5),
            ContextCompat.getDrawable(ApplicationUtils.getApp(), R.color.color_6),
            ContextCompat.getDrawable(ApplicationUtils.getApp(), R.color.color_7)};
    /**
     * Holds the color resource ids behind ChangeColorsDrawable, in the same order, so index i here
     * and index i there name the same color: index 0 is color_1 and index 6 is color_7. The array
     * has seven entries, so indices run 0 to 6. Adding a color means adding it to both arrays at
     * the same position.
     */
    public static final int[] ChangeColors = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4,
            R.color.color_5, R.color.color_6, R.color.color_7};
    /**
     * 图文混排背景色，按下标取
     */
    public static final HashMap<Integer, Integer> PICMIXBG = new HashMap<>();
    /**
     * A blank final field: Java requires exactly one assignment to it, and that assignment happens
     * in the static block below. Until then, inside the initializer, it still reads as null.
     */
    public static final int[] ChangeGradientDrawable;

    static {
        // Static initializers and field initializers run in textual order. The map is already
        // constructed by its own declaration before these puts run. The keys are 0 through 7. get
        // on any other key, such as 8, returns null, and unboxing that null into an int throws
        // NullPointerException, so a caller picking by position has to keep the key in range.
        PICMIXBG.put(0, R.color.color_FBFAE8);
        PICMIXBG.put(1, R.color.color_F9EEF1);
        PICMIXBG.put(2, R.color.color_EEF5F9);
        PICMIXBG.put(3, R.color.color_EEF9F8);
        PICMIXBG.put(4, R.color.color_EDFBEA);
        PICMIXBG.put(5, R.color.color_E1F6E5);
        PICMIXBG.put(6, R.color.color_E0F8F3);
        PICMIXBG.put(7, R.color.color_FBE8F9);
        // Five gradient drawable ids, so valid indices are 0 to 4. An index of 5 throws
        // ArrayIndexOutOfBoundsException rather than wrapping.
        ChangeGradientDrawable = new int[]{R.drawable.color_gradient_1, R.drawable.color_gradient_2,
                R.drawable.color_gradient_3, R.drawable.color_gradient_4, R.drawable.color_gradient_5};
    }

    /**
     * Both keys are literal extra names, "isPhoto" and "isZxing". Sender and receiver must use the
     * same string for the value to arrive.
     */
    public class CropImageActivity {
        public static final String EXTRA_IS_PHOTO = "isPhoto";
        public static final String EXTRA_IS_ZXING = "isZxing";
    }

    public static final String FRAGMENTATION_ARG_CONTAINER = "fragmentation_arg_container";

    /**
     * HIDE is 0, the value an int holds before assignment, so an item whose divider type was never
     * set reads as HIDE. The other styles take 1 to 5.
     */
    public static class DividerType {
        public static final int HIDE = 0;
        public static final int THREAD = 1;
        public static final int SHORT_THRED = 2;
        public static final int THICK = 3;
        public static final int SHORT_THEED_LEFT = 4;
        public static final int TRANSPARENT_THREAD = 5;
    }

    /**
     * The float button actions run 1 to 8 with no gaps, and 0 matches none of them. The Chinese
     * doc comments name each action.
     */
    public static class FloatBtnDirectType {
        /**
         * 相机拍牌
         */
        public static final int CAMERA_PAI = 1;
        /**
         * 相册拍牌
         */
        public static final int ALBUM_PAI = 2;
        /**
         * 发表帖子
         */
        public static final int PUBLISH_FORUM = 3;
        /**
         * 签到
         */
        public static final int SIGN_IN = 4;
        /**
         * 发布分类信息
         */
        public static final int PUBLISH_CLASSIFY_INFO = 5;
        /**
         * 跳转至其他外链或者scheme
         */
        public static final int CUSTOM_SHCEME_OR_LINK = 6;
        /**
         * 交友
         */
        public static final int MAKE_FRIENDS = 7;
        /**
         * 分享
         */
        public static final int SHARE = 8;
    }

    /**
     * Footer states for list adapters, running 1103 to 1110. The first five equal the top-level
     * FOOTVIEW_STATE_* and FootView_* fields above, and the copies in MyLikeActiivty and
     * PaiFriendActivity, so a state produced with one set compares equal under another only while
     * all the copies keep the same numbers.
     */
    public static class FOOTVIEW_STATE {
        /**
         * 加载更多
         */
        public static final int FOOTVEIW_STATE_GET_MORE = 1104;
        /**
         * 无更多数据
         */
        public static final int FOOTVIEW_STATE_NO_DATA = 1105;
        /**
         * 重新获取数据
         */
        public static final int FOOTVIEW_STATE_RE_GET_DATA = 1106;
        /**
         * 加载进度
         */
        public static final int FOOTVIEW_STATE_SHOW_PRO = 1103;
        /**
         * 隐藏
         */
        public static final int FOOTVIEW_STATE_HIDE = 1107;
        /**
         * 无评论
         */
        public static final int FOOTVIEW_STATE_PAI_NO_REPLY = 1108;
        /**
         * 查看全部
         */
        public static final int FOOTVIEW_STATE_VIEW_ALL = 1109;
        /**
         * 1110 continues the run directly after FOOTVIEW_STATE_VIEW_ALL (1109) and appears in no
         * other footer set, so only code that uses this nested class can produce or recognise it.
         */
        public static final int FOOTVIEW_STATE_IMAGE_NO_DATA = 1110;
    }

    /**
     * Each value differs from its constant's name; for example ORDER_24HOT holds "hits" and
     * ORDER_LATEST_PUBLISH holds "postdate". Code that compares or sends a sort order has to use
     * these strings, not the names.
     */
    public static class ForumFragment {
        /**
         * 最新发布
         */
        public static final String ORDER_LATEST_PUBLISH = "postdate";
        /**
         * 24小时热门
         */
        public static final String ORDER_24HOT = "hits";
        /**
         * 最后回复
         */
        public static final String ORDER_LAST_REPLY = "lastpost";
    }

    /**
     * CHANNEL_ID here is "channel_id", while Channel.CHANNEL_ID further down is "cid". The two
     * constants share a name but not a value, so a value stored under one cannot be read back
     * through the other.
     */
    public static class MultiColFragment {
        public static final String TAB_ID = "tab_id";
        public static final String CHANNEL_ID = "channel_id";
        public static final String IS_IN_CHANNEL = "is_in_channel";
        public static final String SID = "sid";
    }

    /**
     * CLICK_ITEM holds "click_item", the same string as HomeFragment.CLICK_ITEM. Because equal
     * strings make equal Bundle keys, a value stored through either constant can be read back
     * through the other.
     */
    public static class MainTabActivity {
        public static final String BACK_KEY = "back_key";
        public static final String TABINDEX = "tabindex";
        public static final int EVENT_INVALIDATE_VIEW = 1001;
        public static final String NEED_LOGIN = "need_login";
        public static final String CLICK_ITEM = "click_item";
        public static final String CLOSE_PW = "close_popupwindow";
        public static final String DIRECT = "direct";
        public static final String TOGGLE_PAI = "toggle_pai";

    }

    public static class ShortVideoFragment {
        /**
         * A nested enum is static by itself, with or without the keyword. This TYPE and the TYPE
         * in Pai_WeekorMonthHotWithChooseFragment are separate enum types: they have constants
         * with the same names, but neither can be assigned to or compared with the other.
         */
        public static enum TYPE {
            HOME_TAB,
            NEW_PAGE
        }
    }

    public static class ShortVideoListFragment {
        /**
         * Each constant carries an explicit number that differs from its ordinal. RECOMMEND has
         * ordinal 0 but value 1, and FOLLOW has ordinal 1 but value 2, so code that needs the
         * number must call getValue() and not ordinal().
         */
        public enum LIST_TYPE {
            // 推荐
            RECOMMEND(1),
            // 关注
            FOLLOW(2);

            /**
             * Set once by the constructor for each constant and never changed anywhere in this
             * class, so each constant always reports the number written beside it.
             */
            private int value;

            LIST_TYPE(int value) {
                this.value = value;
            }

            /**
             * Returns the number given in the constant's declaration; for example
             * LIST_TYPE.FOLLOW.getValue() is 2.
             */
            public int getValue() {
                return value;
            }
        }
    }

    public static class Pai_WeekorMonthHotWithChooseFragment {
        public static enum TYPE {
            HOME_TAB,
            NEW_PAGE
        }
    }

    /**
     * Ad placement numbers 1 to 5. They are unrelated to the AdPosition ints further down, where 1
     * stands for ONE_IMAGE_BANNER and GLOBAL_POPWINDOW.
     */
    public static class CloudAdPosition {
        public static final int NORMAL_COLUMN = 1;
        public static final int SMALL_GRAPH_MODE = 2;
        public static final int TOP_BOTTOM_BANNER = 3;
        public static final int START_AD = 4;
        public static final int GLOBAL_DIALOG_AD = 5;
    }

    /**
     * HOME_CACHE_KEY and the CLICK_* strings are keys. The ints fall into several separate
     * families: show types, site jump types, target types and plain jump types. Numbers overlap
     * between families, so a value has to be read together with the family it came from.
     */
    public static class HomeFragment {
        public static final String CLICK_ITEM = "click_item";
        public static final String CLICK_BACK = "click_back";
        public static final String CLICK_CLOSE = "click_close";
        /**
         * The show types take 0 to 7. An item whose show type was never set has the int default 0
         * and reads as HOME_SHOW_TYPE_NO_IMAGE.
         */
        public static final int HOME_SHOW_TYPE_NO_IMAGE = 0;
        public static final int HOME_SHOW_TYPE_ONE_IMAGE_NORMAL = 1;
        public static final int HOME_SHOW_TYPE_ONE_IMAGE_LARGE = 2;
        public static final int HOME_SHOW_TYPE_ONE_IMAGE_BANNER = 3;
        public static final int HOME_SHOW_TYPE_THREE_IMAGE = 4;
        public static final int HOME_SHOW_TYPE_TOPIC = 5;
        public static final int HOME_SHOW_TYPE_ACTIVITY = 6;
        public static final int HOME_SHOW_TYPE_VIDEO = 7;
        public static final String HOME_CACHE_KEY = "home_fragment_cache_key";
        /**
         * The site jump types run 1 to 12 in their own order. For example URL is 2 here but
         * HOME_TO_TYPE_URL is 3, so the two families cannot be swapped for one another.
         */
        public static final int HOME_SITE_TO_TYPE_SIGN = 1;
        public static final int HOME_SITE_TO_TYPE_URL = 2;
        public static final int HOME_SITE_TO_TYPE_PLAT = 3;
        public static final int HOME_SITE_TO_TYPE_FORUM = 4;
        public static final int HOME_SITE_TO_TYPE_TOPIC = 5;
        public static final int HOME_SITE_TO_TYPE_PAI = 6;
        public static final int HOME_SITE_TO_TYPE_PUBLISH_FORUM = 7;
        public static final int HOME_SITE_TO_TYPE_PUBLISH_PAI = 8;
        public static final int HOME_SITE_TO_TYPE_URL_OPEN_BROWSER = 9;
        public static final int HOME_SITE_TO_TYPE_ACTIVITY = 10;
        public static final int HOME_SITE_TO_TYPE_INVITE_FRIEND = 11;
        public static final int HOME_SITE_TO_TYPE_SHOPPING_MALL = 12;
        /**
         * Each TARGET_TYPE_n constant simply holds the number n, from 1 to 9.
         */
        public static final int TARGET_TYPE_1 = 1;
        public static final int TARGET_TYPE_2 = 2;
        public static final int TARGET_TYPE_3 = 3;
        public static final int TARGET_TYPE_4 = 4;
        public static final int TARGET_TYPE_5 = 5;
        public static final int TARGET_TYPE_6 = 6;
        public static final int TARGET_TYPE_7 = 7;
        public static final int TARGET_TYPE_8 = 8;
        public static final int TARGET_TYPE_9 = 9;
        /**
         * These seven match ToType.TO_TYPE_* exactly: FORUM 1, TOPIC 2, URL 3, PLAT 4, PAI 5, OUT
         * 6, HOT 7. A value taken from one set therefore reads the same under the other, for as
         * long as both are changed together.
         */
        public static final int HOME_TO_TYPE_FORUM = 1;
        public static final int HOME_TO_TYPE_TOPIC = 2;
        public static final int HOME_TO_TYPE_URL = 3;
        public static final int HOME_TO_TYPE_PLAT = 4;
        public static final int HOME_TO_TYPE_PAI = 5;
        public static final int HOME_TO_TYPE_OUT = 6;
        public static final int HOME_TO_TYPE_HOT = 7;
        /**
         * 998, 999 and 1000 lie far above the content show types 0 to 7, so grid, top and footer
         * rows can share one view-type space with content rows without any collision.
         */
        public static final int HOME_SHOW_TYPE_GRID_ITEM = 999;
        public static final int HOME_SHOW_TYPE_TOP_ITEM = 998;
        public static final int HOME_SHOW_TYPE_FOOTER = 1000;
    }

    /**
     * Every path starts with "/quadalio/". Comparisons on path strings are case-sensitive, so the
     * exact spelling, such as "todayhot" under the constant QF_TOADY_HOT, is what must match.
     */
    public static class MobLink {
        public static final String QF_START_APP = "/quadalio/startapp";
        public static final String QF_SIDE_TAG = "/quadalio/sidetag";
        public static final String QF_SIDE = "/quadalio/side";
        public static final String QF_THREAD_FORUM = "/quadalio/threadforum";
        public static final String QF_THREAD = "/quadalio/thread";

        public static final String QF_LOCAL_LIST = "/quadalio/locallist";
        public static final String QF_TOADY_HOT = "/quadalio/todayhot";
        public static final String QF_USER = "/quadalio/user";
        public static final String QF_WEBVIEW = "/quadalio/webview";
    }

    /**
     * LoginSmsActivity.PHONE and FindPassword.PHONE both hold "phone", so a value put under one
     * key can be read back with the other.
     */
    public static class LoginSmsActivity {
        public static final String PHONE = "phone";
    }

    public static class FindPassword {
        public static final String PHONE = "phone";
    }

    public static class JoinGroupConfirmActivity {
        public static final String GID = "gid";
    }

    /**
     * APPLY_ID stores the uppercase string "APPLY_ID", while the other two keys here are
     * lowercase. Keys are case-sensitive, so "apply_id" would not find it.
     */
    public static class ApplyAddGroupActivity {
        public static final String ADD_GROUP_ID = "add_gid";
        public static final String ADD_TIPS = "add_tips";
        public static final String APPLY_ID = "APPLY_ID";
    }


    public static class GroupQrCodeActivity {
        public static final String GROUP_GROUP_AVATAR = "group_avatar";
        public static final String GROUP_NAME = "group_name";
        public static final String GROUP_DESC = "group_desc";
        public static final String QRCODE_URL = "qrcode_url";
    }

    /**
     * CANCEL is 0, the default for an int, so a result code that was never set reads as a cancel
     * rather than as success or error.
     */
    public static class JsCode {
        public static final int CANCEL = 0;
        public static final int SUCCESS = 1;
        public static final int ERROR = 2;
    }

    public static class POS {

        /**
         * 100 is also PayActivity.REQUEST_ADDRESS_CODE. Two requests with equal codes can only be
         * told apart when the same screen does not start both of them.
         */
        public static final int REQUEST_CODE = 100;
    }

    /**
     * 个人主页
     */
    public static class PersonHomeActivity {

        /**
         * U_ID is "uid", the same string used by ChatActivity.UID, MyLikeActiivty.USER_ID and
         * PaiFriendActivity.USER_ID, so all of them name one Bundle key.
         */
        public static final String U_ID = "uid";
        public static final String U_TYPE = "u_type";
        public static final String FRAGMENT_POSITION = "position";
        /**
         * The follow operations and the blacklist flags both use 0 and 1: FOLLOW_OPERATION and
         * USER_IN_BLACKLIST are both 1. A bare number can only be read with knowledge of which
         * pair it came from.
         */
        public static final int UNFOLLOW_OPERATION = 0;
        public static final int FOLLOW_OPERATION = 1;
        public static final int USER_IN_BLACKLIST = 1;
        public static final int USER_OUT_BLACKLIST = 0;
        public static final String USER_LIST_WHO = "user_list_who";
        public static final String USER_LIST_IS_FANS = "user_list_is_fan";
        public static final String USER_LIST_IS_FOLLOW = "user_list_is_follow";
        public static final String USER_LIST_HOW_LONG = "user_list_how_long";
        public static final String ACTIVE_POSITION = "active_position";
        public static final String ENTER_FROM_TOTAL_ACTIVE = "enter_from_total_active";
        public static final String ENTER_FROM_24_ACTIVE = "enter_from_24_active";
        public static final String ENTER_FROM_ZAN_ACTIVE = "enter_from_zan_active";
        public static final String BUNDLE_USERINFO = "bundle_userinfo";
        public static final String ENTER_TYPE = "enter_type";
        public static final String ENTER_JIAOYOU = "enter_jiayou";
        /**
         * Not a compile-time constant. It is computed from Build.VERSION.SDK_INT when
         * PersonHomeActivity is first initialized, and it is true only on API levels below 11.
         * Reading it initializes this nested class only, not StaticUtil.
         */
        public static final boolean NEEDS_PROXY = (Build.VERSION.SDK_INT < 11);
        /**
         * 从帖子发起（标签是0）
         */
        public static final int USER_DYNAMIC_SOURCE_FORUM = 0;
        /**
         * 从拍发起
         */
        public static final int USER_DYNAMIC_SOURCE_PAI = 1;
    }

    /**
     * NEXT_VISIBLE and NEXT_UN_VISIBLE are 1 and 2, so 0 means neither.
     */
    public static class PersonDetailActivity {
        public static final int NEXT_VISIBLE = 1;//下一页还能看
        public static final int NEXT_UN_VISIBLE = 2;//下一页不能看
        /**
         * The image request codes step by ten, 2020, 2030 and 2040, and the storage permission
         * code is 233. All four are distinct, so one result handler can route each of them.
         */
        public static final int REQUEST_CODE_PICK_IMAGE = 2020;
        public static final int REQUEST_CODE_ZOOM_IMAGE = 2030;
        public static final int REQUEST_CODE_OPEN_CAMERA = 2040;
        public static final int REQUEST_CODE_STORAGE_PERSSION = 233;
    }

    /**
     * These are compared against numeric codes. The Chinese doc comments give the meaning of each
     * code, and the numbers must equal whatever the reply carries to match.
     */
    public static class RET {
        /**
         * 注册码错误
         */
        public static final int REGISTCODEERROR = 704;
        /**
         * 金币不足
         */
        public static final int GIFT_GOLD_LOW = 815;
        /**
         * 请求错误
         */
        public static final int SIDE_ERROR = 1202;
        /**
         * 用户审核中
         */
        public static final int SIDE_IN_REVIEW = 1203;
        /**
         * 审核不通过
         */
        public static final int SIDE_NOT_PASS = 1204;
        /**
         * 用户已删除
         */
        public static final int SIDE_USER_DELETE = 1205;
    }

    public static class MyApplicationUtil {
        /**
         * 65535 is 0xFFFF, the largest value that fits in 16 bits. AndroidX FragmentActivity
         * accepts request codes only within the lower 16 bits, so this code sits exactly at that
         * limit.
         */
        public static final int CODE_MANAGE_OVERLAY_PERMISSION = 65535;
    }

    /**
     * TYPE is "type", a key string that many other groups also use, such as ReportActivity.TYPE
     * and WebviewActivity.TYPE. Values under it from different screens share one key name.
     */
    public static class RankListActivity {
        public static final String TID = "tid";
        public static final String TYPE = "type";
        public static final String TYPE_HEADER = "type_header";
    }

    public static class ViewVideoActivity {
        public static final String POSITION = "position";
        public static final String ALL_VIDEO = "all_video";
    }

    /**
     * CHANNEL_ID is "cid", while MultiColFragment.CHANNEL_ID is "channel_id". Passing a channel id
     * between the two screens needs the key each side reads. CHANNEL_ATUH holds the string
     * "channel_auth".
     */
    public static class Channel {
        public static final String CHANNEL_ID = "cid";
        public static final String COL_ID = "col_id";
        public static final String IS_COLUMN = "isColumn";
        public static final String IS_IN_MODULE = "isFromModule";
        public static final String PARENT_APPBARLAYOUT = "parent_appbarlayout";
        public static final String CHANNEL_ATUH = "channel_auth";
        /**
         * 频道资讯显示样式
         */
        public static final int CHANNEL_ASPECT_LIMIT = 1;
    }

    /**
     * 分享
     */
    public static class Share {
        /**
         * The share actions use 1 to 17 plus 999. SHARE_SAVE_PHOTO and SHARE_CLASSIFY_ADMIN both
         * hold 16, so a switch on the action code cannot give them separate cases, and whichever
         * branch handles 16 serves both.
         */
        public static final int SHARE_JUMP_PAGE = 14;
        public static final int SHARE_EDIT = 15;
        public static final int SHARE_SAVE_PHOTO = 16;
        public static final int SHARE_CLASSIFY_ADMIN = 16;
        public static final int SHARE_LONG_REFRESH = 17;
        public static final int SHARE_ADD_SHARE_PACKET = 5;
        public static final int SHARE_PACKET_RECORD = 6;
        public static final int SHARE_COLLECT = 7;
        public static final int SHARE_COPY = 2;
        public static final int SHARE_DELETE = 4;
        public static final int SHARE_INTO_BLACKLIST = 10;
        public static final int SHARE_ORDER = 13;
        public static final int SHARE_OUT_BLACKLIST = 11;
        public static final int SHARE_REFRESH = 1;
        public static final int SHARE_REMARK_NAME = 8;
        public static final int SHARE_MANAGE = 3;
        public static final int SHARE_REPORT = 9;
        public static final int SHARE_VIEW_MASTER = 12;
        /**
         * 999 lies far above the 1 to 17 action range, so it cannot be mistaken for any share
         * action.
         */
        public static final int SHARE_DISMISS_DIALOG = 999;
    }

    public static class ShareRedPacketStatus {
        /**
         * NO_PACKET is 0, the int default, so a status that was never set reads as having no
         * packet rather than as available or expired.
         */
        public final static int NO_PACKET = 0;          //没有红包
        public final static int PACKET_AVAILABLE = 1;   //红包可领
        public final static int PACKET_UNAVALABLE = 2;  //红包不可领
        public final static int PACKET_OVER_TIME = 3;   //红包已过期
    }

    /**
     * 聊天界面
     */
    public static class ChatActivity {
        /**
         * The constant is USERNAME but the key it holds is "nickname". Readers must use that
         * stored string.
         */
        public static final String USERNAME = "nickname";
        public static final String UID = "uid";
        public static final String TXT_EM_PUSH_TITLE = "em_push_title";
        public static final String TXT_EM_APNS_EXT = "em_apns_ext";
        public static final String TXT_EM_IGNRE_NOTIFICATION = "em_ignore_notification";
        public static final String TXT_LIMITED_VERSION = "limitedVersion";
        public static final String TXT_LIMITED_STR = "limitedStr";
        public static final String ToHeadImageName = "headimagename";
        public static final String SIMPLE_CARD = "simple_card";
        public static final String SIMPLE_CARD_CONTENT = "simple_card_content";
        public static final String SIMPLE_CARD_IMAGE = "simple_card_image";
        public static final String CLASSIFY_INFO = "classify_info";
        public static final String CLASSIFY_INFO_CONTENT = "classify_info_content";
        public static final String CLASSIFY_INFO_IMAGE = "classify_info_image";
        public static final String CLASSIFY_INFO_DIRECT = "classify_info_direct";
        /**
         * ADMIN_DIRECT and ADMIN_DIRECT_URL use the stored spelling "redirct", while
         * ADMIN_DIRECT_NAME uses "redirect_name". These keys must be used through the constants or
         * copied letter for letter.
         */
        public static final String ADMIN_DIRECT = "redirct";
        public static final String ADMIN_DIRECT_NAME = "redirect_name";
        public static final String ADMIN_DIRECT_URL = "redirct_url";
        public static final String CLASSIFY_TEMP = "classify_temp";
        /**
         * CARD_TYPE is the bare key "type", the same string found in many other groups here, so it
         * names that one attribute key.
         */
        public static final String CARD_TYPE = "type";
        public static final String CARD_LIST_MSG = "list_msg";
        public static final String INSERTED_MESSAGE_LOCAL_TIME = "inserted_message_local_time";
        public static final String IS_USER = "is_user";
        public static final String EXT_IS_SERVICE = "is_service";
        public static final String EXT_IS_SERVICE_SEND = "is_service_send";
    }

    public static class Chat {
        /**
         * These are attribute names and message kinds matched as exact strings. NEW_FANS holds
         * "system", and several kinds start with "quadalio_".
         */
        public static final String ATTRIBUTE_FROM_USERNAME = "from";
        public static final String ATTRIBUTE_FROM_HEAD_IMG = "fheadimg";
        public static final String ATTRIBUTE_MESSAGE_ID = "service_message_id";
        public static final String NEW_FANS = "system";
        public static final String LIKE = "like";
        public static final String COMMENT = "comment";
        public static final String AT = "quadalio_at";
        public static final String DAILY_TOPIC = "quadalio_daily_topic";
        public static final String WALLET_NOTICE = "quadalio_wallet_notice";
        public static final String FRIEND_NOTICE = "quadalio_make_friend";
        public static final String GROUP_NOTICE = "quadalio_group_notice";

    }

    public static class PhotoActivity {

        /**
         * The first two keys are uppercase strings equal to their own names. COMP_FORMAT is a file
         * name ending in ".mp4", not a key.
         */
        public static final String VIDEO_MAX_SIZE = "VIDEO_MAX_SIZE";
        public static final String PICTURE_MAX_SIZE = "PICTURE_MAX_SIZE";
        public static final String COMP_FORMAT = "comp.mp4";
        public static final String SHOW_TAKE_PHOTO = "show_take_photo";
        public static final String FROM_CAMERA = "from_camera";
        public static final String FROM_EDIT_INFO = "from_edit_info";
        public static final String FROM_FORUM = "from_forum";
    }

    public static class ChooseFile {
        /**
         * Written in hex: 0x03e9 is 1001 and 0x03ea is 1002. They are consecutive, so the two
         * choosers get distinct request codes.
         */
        public static final int CHOOSE_LOCAL_MUSIC = 0x03e9;
        public static final String LOCAL_MUSIC_KEY = "local_music";
        public static final int CHOOSE_LOCAL_FILES = 0x03ea;
    }

    /**
     * 录制短视频
     */
    public static class RecordVideoActivity {

        /**
         * FROM_EDIT_INFO and FROM_FORUM equal the PhotoActivity keys of the same names
         * ("from_edit_info" and "from_forum"), so one Bundle entry satisfies either group.
         */
        public static final String FROM_EDIT_INFO = "from_edit_info";
        public static final String IS_RECORD_VIDEO = "is_record_video";
        public static final String TYPE_WEBVIEW = "type_webview";
        public static final String FROM_TYPE = "from_type";
        public static final String FROM_FORUM = "from_forum";
    }

    public static class MyLikeActiivty {
        public static final String USER_ID = "uid";
        /**
         * The four footer states repeat the top-level values 1103 to 1106. The item view types
         * 1204 and 1203 differ from those four and from each other, so all six can share one
         * adapter's view-type space.
         */
        public static final int FOOTVEIW_STATE_GET_MORE = 1104;
        public static final int FOOTVIEW_STATE_NO_DATA = 1105;
        public static final int FOOTVIEW_STATE_RE_GET_DATA = 1106;
        public static final int FOOTVIEW_STATE_SHOW_PRO = 1103;
        public static final int ITEM_TYPE_NORMAL = 1204;
        public static final int ITEM_TYPE_FOOTVIEW = 1203;
    }


    /**
     * 分类搜索界面
     */
    public static class ClassifySearch {
        /**
         * SEARCH (1) and CHANGE_CATEGORY (2) are the only ints here; the rest are keys.
         * IS_FROM_HOME holds just "home", which differs from its name.
         */
        public static final String SEARCH_KW = "kw";
        public static final String SEARCH_FROM = "search_from";
        public static final int SEARCH = 1;
        public static final int CHANGE_CATEGORY = 2;
        public static final String CATEGORY_ID = "category_id";
        public static final String CATEGORY_NAME = "category_name";
        public static final String HAS_CHILDREN = "has_children";
        public static final String IS_FROM_HOME = "home";
        public static final String FROM_SECOND = "from_second";
        public static final String SEARCH_TOTAL = "search_total";
    }


    /**
     * 分类发布界面
     */
    public static class ClassifyPublishType {
        /**
         * String forms of the classify item kinds. Most share a name with an int type at the top
         * of StaticUtil, for example NUMBER is "number" here and 3 there. PUBLISH and NEW_REFRESH
         * are not among the values allowed by ClassifyPublishItem.
         */
        public static final String PUBLISH = "publish";
        public static final String INPUT = "input";
        public static final String MULTI_INPUT = "multi_input";
        public static final String NUMBER = "number";
        public static final String MOBILE = "mobile";
        public static final String NUMBER_AREA = "number_area";
        public static final String ADDRESS = "address";
        public static final String DATETIME = "datetime";
        public static final String TAG = "tag";
        public static final String IMAGE = "image";
        public static final String MULTI_CHOICE = "multi_choice";
        public static final String SINGLE_CHOICE = "single_choice";
        public static final String STICKY = "sticky";
        public static final String NEW_REFRESH = "new_refresh";

        /**
         * These keys report upload progress and results for classify images. Each is distinct from
         * the item-kind strings above, so the two uses cannot clash under one key.
         */
        public static final String CLASSIFY_QINIU_KEY_SUCCESS = "classify_qiniu_key";
        public static final String CLASSIFY_UPLOAD_IMAGE_PROGRESS = "upload_image_progress";
        public static final String IMAGE_UPLOAD_FAIL = "image_upload_fail";
        public static final String EDIT_DRAFT_FORUM = "forum_draft";
        public static final String EDIT_DRAFT_DATABASE_ID = "edit_draft_database_id";
        public static final String EDIT_FROM_EDIT = "from_edit";
    }


    @StringDef({ClassifyPublishType.INPUT,
                ClassifyPublishType.MULTI_INPUT,
                ClassifyPublishType.NUMBER,
                ClassifyPublishType.MOBILE,
                ClassifyPublishType.NUMBER_AREA,
                ClassifyPublishType.ADDRESS,
                ClassifyPublishType.DATETIME,
                ClassifyPublishType.TAG,
                ClassifyPublishType.IMAGE,
                ClassifyPublishType.MULTI_CHOICE,
                ClassifyPublishType.SINGLE_CHOICE,
                ClassifyPublishType.STICKY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClassifyPublishItem {

    }

    /**
     * 个人信息编辑界面
     */
    public static class EditPersonInfoActivity {
        /**
         * ENTER_TYPE is the key "type", and the int values put under it are 1 to 3 as listed
         * below. ENTER_DETAIL, AUDIO_RECORD and ENTER_REFRESH are strings, not values for that
         * key.
         */
        public static final String ENTER_TYPE = "type";

        /**
         * 基本资料
         */
        public static final int ENTER_BASIC = 1;
        /**
         * 交友资料
         */
        public static final int ENTER_JIAOYOU_HOME = 2;
        /**
         * 个人主页
         */
        public static final int ENTER_MY_HOME = 3;

        public static final String ENTER_DETAIL = "detail";
        /**
         * 拍圈交友摘录
         */
        public static final String ENTER_PAI_FRIEND = "enter_pai_friend";
        /**
         * 录制音频界面
         */
        public static final String AUDIO_RECORD = "audio";
        /**
         * 刷新音频
         */
        public static final String ENTER_REFRESH = "refresh";

        /**
         * The edit states run without gaps from 1 to 19. A new state takes 20, and 0 matches none
         * of them.
         */
        public static final int STATE_STATURE = 1;
        public static final int STATE_WEIGHT = 2;
        public static final int STATE_EDUCATION = 3;
        public static final int STATE_PROFESSION = 4;
        public static final int STATE_INICOME = 5;
        public static final int STATE_HOUSE = 6;
        public static final int STATE_CAR = 7;
        public static final int STATE_FEELING = 8;
        public static final int STATE_hope = 9;
        public static final int STATE_DECLARATION = 10;
        public static final int STATE_DELETE_PHOTO = 11;
        public static final int STATE_ADD_PHOTO = 12;
        public static final int STATE_MOVE_PHOTO = 13;
        public static final int STATE_SET_SYNC = 14;
        public static final int STATE_SET_AUDIO = 15;
        public static final int STATE_SHARE_URL = 16;
        public static final int STATE_GENDER = 17;
        public static final int STATE_BASIC_MODIFY = 18;
        public static final int STATE_ADD_PHOTO_FAIL = 19;
    }


    /**
     * 分类发布列表界面
     */
    public static class FormPublishActivity {
        /**
         * TYPE_SINGLE and TYPE_MULTIPLE (1 and 2) match NewFormPublishActivity. IMAGE_KEY and
         * COMMENT_IMAGE_KEY both hold "qiniu_image_key", so a value stored through one is read
         * back through the other, while the two failure keys differ.
         */
        public static final String TYPE = "type";
        /**
         * 单选
         */
        public static final int TYPE_SINGLE = 1;
        /**
         * 多选
         */
        public static final int TYPE_MULTIPLE = 2;
        /**
         * 单选数据
         */
        public static final String SINGLE_SELECT = "single_select";
        /**
         * 多选选中结果(默认)
         */
        public static final String MU_SELECT = "mu_select";
        /**
         * 多选选中结果(等级)
         */
        public static final String MU_LEV_SELECT = "mu_lev_select";
        /**
         * 多类/等级数据提交
         */
        public static final String MU_COMMITE = "mu_commite";
        /**
         * 存放照片地址key
         */
        public static final String IMAGE_KEY = "qiniu_image_key";
        /**
         * 存放照片失败结果
         */
        public static final String IMAGE_FAIL = "qiniu_image_fail";
        /**
         * 存放评论照片地址key
         */
        public static final String COMMENT_IMAGE_KEY = "qiniu_image_key";
        /**
         * 存放评论照片失败结果
         */
        public static final String COMMENT_IMAGE_FAIL = "comment_image_fail";
        /**
         * 聚焦
         */
        public static final String TYPE_FOCUS = "type_focus";
        /**
         * 隐藏表情
         */
        public static final String TYPE_HIDE_EMOJI = "type_hide_emoji";
        /**
         * 隐藏键盘
         */
        public static final String TYPE_HIDE_KEYBOARD = "type_hide_keyboard";
        /**
         * 聚焦Item
         */
        public static final String TYPE_FIRST_ITEM = "TYPE_FIRST_ITEM";
        /**
         * 开启选择数字界面
         */
        public static final String TYPE_SELECT = "type_select";
        /**
         * 开启选择地址界面
         */
        public static final String TYPE_SELECT_ADDRESS = "type_select_address";
        /**
         * TYPE_EMOJI is "type_emoji", the same string as NewFormPublishActivity.TYPE_EMOJI, so
         * events keyed by either constant compare equal.
         */
        public static final String TYPE_EMOJI = "type_emoji";
        /**
         * 单类
         */
        public static final String CLASSIFY_TYPE_RADIO = "radio";
        /**
         * 多类
         */
        public static final String CLASSIFY_TYPE_CHECKBOX = "checkbox";
        /**
         * 等级
         */
        public static final String CLASSIFY_TYPE_RANGE = "range";
        /**
         * 下拉
         */
        public static final String CLASSIFY_TYPE_SELECT = "select";
        /**
         * 日历
         */
        public static final String CLASSIFY_TYPE_CALENDAR = "calendar";
        /**
         * 图片
         */
        public static final String CLASSIFY_TYPE_IMAGE = "image";

        /**
         * These field-type strings are compared by value. CLASSIFY_TYPE_NUM is "number" and
         * CLASSIFY_TYPE_IMAGE is "image", which equal ClassifyPublishType.NUMBER and
         * ClassifyPublishType.IMAGE, so a check against either constant accepts the same string.
         */
        public static final String CLASSIFY_TYPE_TEXT = "text";
        public static final String CLASSIFY_TYPE_URL = "url";
        public static final String CLASSIFY_TYPE_TEXTAREA = "textarea";
        public static final String CLASSIFY_TYPE_EMAIL = "email";
        public static final String CLASSIFY_TYPE_NUM = "number";
        /**
         * Holds "classify_qiniu_image_key", which differs from
         * ClassifyPublishType.CLASSIFY_QINIU_KEY_SUCCESS ("classify_qiniu_key"). Values stored
         * under one are not found under the other.
         */
        public static final String CLASSIFY_IMAGE_KEY = "classify_qiniu_image_key";
    }


    /**
     * Repeats a subset of FormPublishActivity with identical values: TYPE "type", 1 and 2 for
     * single and multiple choice, "type_focus" and "type_emoji". Either class's constants can be
     * read against the other.
     */
    public static class NewFormPublishActivity {
        /**
         * 开启界面类型
         */
        public static final String TYPE = "type";
        /**
         * 单选
         */
        public static final int TYPE_SINGLE = 1;
        /**
         * 多选
         */
        public static final int TYPE_MULTIPLE = 2;
        /**
         * 聚焦
         */
        public static final String TYPE_FOCUS = "type_focus";
        public static final String TYPE_EMOJI = "type_emoji";
    }

    /**
     * 动态
     */
    public static class DataListFragment {
        /**
         * 喜欢量
         */
        public static final int STATE_LIKE_NUM = 2;
        /**
         * 距离
         */
        public static final int STATE_DISTANCE = 3;
    }

    /**
     * The shortcut ids run 0 to 4 without gaps, so each one can index a five-slot array directly.
     */
    public static class Shortcuts {
        public static final int FORUM_PUBLISH = 0;
        public static final int PAI_PUBLISH = 1;
        public static final int RADAR = 2;
        public static final int NEARBY = 3;
        public static final int QR_CODE = 4;

    }

    /**
     * 充值界面
     */
    public static class PayActivity {
        /**
         * Key strings for the pay screen. PAY_CLASSIFY holds "from_classify" and PAY_FROMJS holds
         * "from_js", the latter equal to MyShippingAddressActivity.FROM_JS.
         */
        public static final String PAY_INFO = "pay_info";
        public static final String BUY_GOLD_STR = "buy_gold_str";
        public static final String BUY_GOLD_CASH = "buy_gold_cash";
        public static final String PAY_CLASSIFY = "from_classify";
        public static final String PAY_FROMJS = "from_js";
        public static final String ASSET_DETAIL_ID = "asset_detail_id";
        /**
         * Result codes 0 to 5 come from this class. ERRCODE_NETWORK, ERRCODE_ALI and ERRCODE_PAY
         * stand apart at 6002, 6003 and 9000, so a handler can tell the two groups apart by size
         * alone.
         */
        public static final int ERRCODE_NO_ACTION = 0;
        public static final int ERRCODE_SUCCESS = 1;
        public static final int ERRCODE_CANCEL = 2;
        public static final int ERRCODE_DENY = 3;
        public static final int ERRCODE_UNKNOWN = 4;
        public static final int ERRCODE_NETWORK = 6002;
        public static final int ERRCODE_ALI = 6003;
        public static final int ERRCODE_PHP = 5;
        public static final int ERRCODE_PAY = 9000;
        /**
         * The row types take 1 to 8 and 10 to 12, with 9 unused. NORMAL_ADDRESS_NONE is 1 and
         * NORMAL_ADDRESS is 2.
         */
        public static final int NORMAL_ADDRESS = 2;
        public static final int NORMAL_ADDRESS_NONE = 1;
        public static final int NORMAL_PAY = 3;
        public static final int NORMAL_BTN = 4;
        public static final int NORMAL_TWO = 5;
        public static final int NORMAL_THREE = 6;
        public static final int NORMAL_TWO_AND_IMAGE = 7;
        public static final int NORMAL_THREE_AND_IMAGE = 8;
        public static final int NORMAL_DISTRIBUTION = 10;
        public static final int NORMAL_BALANCE = 11;
        public static final int NORMAL_ADDRESS_RECEIVE = 12;
        /**
         * REQUEST_ADDRESS_CODE is 100. The address result codes take 101 to 107 and the
         * set-password and set-phone results take 108 and 109, so each result can be routed by its
         * number alone.
         */
        public static final int REQUEST_ADDRESS_CODE = 100;
        public static final int RESULT_ADDRESS_CODE = 107;
        public static final int RESULT_AREA_CODE = 105;
        public static final int RESULT_CITY_CODE = 104;
        public static final int RESULT_PROVINCE_CODE = 103;
        public static final int RESULT_DELETE_CODE = 106;
        public static final int RESULT_INSERT_CODE = 102;
        public static final int RESULT_EDIT_CODE = 101;
        /**
         * The address keys are the fields of one address: province and city codes, their display
         * names, area name, detail and a "none" flag. Each key is a distinct string.
         */
        public static final String ADDRESS_PROVINCE = "address_province";
        public static final String ADDRESS_CITY = "address_city";
        public static final String ADDRESS_PROVINCE_NAME = "address_province_name";
        public static final String ADDRESS_CITY_NAME = "address_city_name";
        public static final String ADDRESS_AREA_NAME = "address_area_name";
        public static final String ADDRESS_DETAIL = "address_detail";
        public static final String ADDRESS_NONE = "address_none";
        public static final String TYPE_ADDRESS_EDIT = "type_address_edit";
        public static final String DATA_ADDRESS_EDIT = "data_address_edit";
        public static final String MY_ASSET_TYPE = "asset_type";
        public static final int RESULT_SET_PAY_PASSWORD_CODE = 108;
        public static final int RESULT_SET_PHONE_CODE = 109;
        public static final String HAS_PASSWORD = "has_password";
        public static final String WITHDRAWAL_PAY_PASSWORD = "withdrawal_pay_password";
        public static final String WITHDRAWAL_NUMBER = "withdrawal_number";
        /**
         * 异步充值返回
         */
        public static final int ASYNC_PAY_RESULT_SUCCESS = 1;
        /**
         * ASYNC_PAY_RESULT_FAIL is 0, the int default, so an asynchronous pay result that was
         * never set reads as a failure and not as success.
         */
        public static final int ASYNC_PAY_RESULT_FAIL = 0;
    }

    /**
     * Keys for the weather screen. CITY_NAME and CURRENT_CITY_NAME are different strings, so a
     * city name under one does not appear under the other.
     */
    public static class WeatherDetailActivity {
        public static final String CITY_NAME = "city_name";
        public static final String CURRENT_CITY_NAME = "current_city_name";
        public static final String CHANGE_CITY = "change_city";
        public static final String REFRESH_ACTION = "refresh_action";
        public static final String REFRESH_DATA = "refresh_data";
    }

    public static class PaiNearActivity {
        public static final String SHOW_DYNAMIC = "show_dynamic";
    }

    /**
     * WebView主界面
     */
    public static class WebViewFragment {
        /**
         * URL is "url", the same string as WebviewActivity.WEBVIEW_URL, and TITLE is "title", the
         * same string as WebviewActivity.WEBVIE_TITLE, so a Bundle filled through one class can be
         * read through the other.
         */
        public static final String URL = "url";
        public static final String TITLE = "title";
        public static final String TOOLBAR_TYPE = "toolbar_type";
        /**
         * As the trailing notes say, the three show flags take 0 or 1. They are keys, so the 0 or
         * 1 is the value stored under them.
         */
        public static final String SHOW_TOOLBAR = "show_toolbar"; //0不显示，1显示
        public static final String SHOW_SHARE = "show_share"; //0不显示，1显示
        public static final String SHOW_BACK = "show_back"; //0不显示，1显示
        public static final String WEBVIEW_CAN_BACK = "webview_can_back";
        /**
         * Not final, unlike its neighbours, so Java does not copy it into callers. Each read
         * fetches the field, and any assignment to it changes what every later reader sees across
         * the app.
         */
        public static String SHOW_SCAN = "show_scan";
    }

    public static class AdPosition {

        /**
         * Slot ids are strings, not numbers, so comparisons must use equals. Some slots carry a
         * sub-slot after an underscore, such as "4_1" or "7_6"; the declaration order is not
         * numeric, since "7_6" comes before "7_1".
         */
        public static final String AD_POSITION_START = "1";//启动广告
        public static final String AD_POSITION_GLOBAL_DIALOG = "2";//全局弹窗
        public static final String AD_POSITION_SHARE_DIALOG = "3";//分享组件
        public static final String AD_POSITION_HOME_VIEWPAGER = "4_1";//首页头部轮播
        public static final String AD_POSITION_HOME_INFO_FLOW = "4_2";//首页资讯流
        public static final String AD_POSITION_HOME_FULL_SCREEN_SLIP = "4_3";//首页资讯流全屏
        public static final String AD_POSITION_PAI_VIEWPAGER = "5_1";//拍公众主页轮播
        public static final String AD_POSITION_PAI_RECOMMEND_LIST = "5_2";//拍资讯流
        public static final String AD_POSITION_PAI_DETAIL_TOP = "5_3";//拍详情
        public static final String AD_POSITION_PAI_COMMENT_TOP = "5_4";//拍评论顶部
        public static final String AD_POSITION_PAI_COMMENT_MIDDLE = "5_5";//拍评论中间
        public static final String AD_POSITION_PAI_FRIEND_RECOMMEND = "6_1";//拍圈交友页
        public static final String AD_POSITION_POST_DETAIL_CONTENT_TOP = "7_6";//帖子阅读内容上面
        public static final String AD_POSITION_POST_DETAIL_TOP = "7_1";//帖子阅读
        public static final String AD_POSITION_POST_DETAIL_CONTENT = "7_2";//帖子阅读内容
        public static final String AD_POSITION_POST_COMMENT_TOP = "7_4";//帖子评论顶部
        public static final String AD_POSITION_POST_COMMENT_middle = "7_5";//帖子评论中间
        public static final String AD_POSITION_POST_TOP = "7_3";//详情顶部广告位
        public static final String AD_POSITION_FORUM_PLATE_VIEWPAGER = "8_1";//版块轮播
        public static final String AD_POSITION_FORUM_PLATE_INFO_FLOW = "8_2";//版块资讯流
        public static final String AD_POSITION_FORUM_PLATE_BOTTOM = "8_3";//版块底部
        public static final String AD_POSITION_ACTIVITY_LIST = "9";//活动广告位
        public static final String AD_POSITION_DISCOVER = "10";//发现广告位
        public static final String AD_POSITION_WEATHER_DETAIL = "11";//天气详情广告位
        public static final String AD_POSITION_SIGN = "12";//签到广告位
        public static final String AD_POSITION_CLASSIFICATION_INFORMATION_POST = "13";//分类信息发布广告位

        /**
         * The int ad types repeat values: ONE_IMAGE_BANNER and GLOBAL_POPWINDOW are both 1, so
         * these two cannot be separate cases in one switch. The other ints are distinct from each
         * other.
         */
        public static final int ONE_IMAGE_BANNER = 1;
        public static final int STARTACTIVITY = 2;
        public static final int GLOBAL_POPWINDOW = 1;//全局弹窗
        public static final int FULL_SCREEN = 3;//全屏滑动
        public static final int HOME_BANNER = 10;//首页头部轮播广告
        public static final int HOME_INFO = 11;//资讯流广告
        public static final int FORUM_INFO_FLOW = 41;//帖子资讯流
        public static final int PAI_BANNER = 20;//拍首页头部轮播广告
        public static final int PAI_DETAIL_TOP = 23;//拍详情
        public static final int PAI_COMMENT_TOP = 24;//拍评论顶部
        public static final int PAI_COMMENT_BETEWEEN = 25;//拍评论中间

    }

    /**
     * The three sources are 1 to 3, and 0 matches none of them.
     */
    public static class LikeAndComment {
        public static final int PAI_DETAIL = 1;//拍详情
        public static final int PAI_LIST = 2;//拍列表
        public static final int FORUM_DETAIL = 3;//帖子详情

    }

    /**
     * Keys for login. Several hold values that differ from their names, for example CAN_ST_PRICACY
     * holds "canStPrivacy".
     */
    public static class LoginActivity {
        public static final String MALL_URL = "mall_url";
        public static final String USERNAME = "username";
        public static final String IS_NEW_GIFT_INTENT = "new_gift_intent";
        public static final String NEW_GIFT_GET_DES = "get_des";
        public static final String IS_LOGINED = "is_logined";
        public static final String FILL_ACCOUNT = "fill_account";
        /**
         * 2010 is the only numeric code in this group; it stands apart from the key strings around
         * it.
         */
        public static final int LOGIN_SUCCESS = 2010;
        public static final String CAN_ST_PRICACY = "canStPrivacy";
        public static final String CHECK_LOGIN = "check_login";
        public static final String THIRD_LOGIN_TYPE = "third_login_type";
        public static final String THIRD_LOGIN_NICKNAME = "third_login_nickname";
        public static final String THIRD_LOGIN_OPEN_ID = "third_login_open_id";
        public static final String THIRD_LOGIN_UNIONID = "third_login_unionId";
        public static final String THIRD_LGOIN_USERICON = "third_login_usericon";
        public static final String THIRD_LGOIN_GENDER = "third_login_gender";
        public static final String THIRD_LOGIN_USERNAME = "third_login_username";
        /**
         * Compared as exact strings, so only these Chinese characters match; any other gender
         * text, such as an English word, matches neither constant.
         */
        public static final String THIRD_LOGIN_TYPE_MALE = "男";
        public static final String THIRD_LOGIN_TYPE_FEMALE = "女";
        /**
         * The platform names are lowercase strings; the Weibo one is "sinaweibo", not "weibo", and
         * matching is exact.
         */
        public static final String PLAT_TYPE_QQ = "qq";
        public static final String PLAT_TYPE_WECHAT = "wechat";
        public static final String PLAT_TYPE_WEIBO = "sinaweibo";
        /**
         * Keys for the third-party profile map: "unionid", "gender" and "name". A map built with
         * other spellings, such as "unionId", would not match.
         */
        public static final String MAP_KEY_THIRD_LOGIN_UNIONID = "unionid";
        public static final String MAP_KEY_THIRD_LOGIN_GENDER = "gender";
        public static final String MAP_KEY_THIRD_LOGIN_NICK_NAME = "name";


    }

    /**
     * All key values start with "regist_key_", so they cannot collide with the THIRD_LOGIN_* keys
     * in LoginActivity.
     */
    public static class RegistActivity {
        public static final String KEY_OPEN_ID = "regist_key_open_id";
        public static final String KEY_UNION_ID = "regist_key_union_id";
        public static final String KEY_THIRD_TYPE = "regist_key_third_type";
        public static final String KEY_USERNAME = "regist_key_username";
        public static final String KEY_GENDER = "regist_key_gender";
        public static final String KEY_PASSWORD = "regist_key_password";
        public static final String KEY_PHONE = "regist_key_phone_number";
        public static final String KEY_NEED_BIND_THIRD = "regist_key_need_bind_third";
        /**
         * GENDER_DEFAULT is 0, the int default, so an unset gender reads as default rather than
         * male (1) or female (2).
         */
        public static final int GENDER_DEFAULT = 0;
        public static final int GENDER_MALE = 1;
        public static final int GENDER_FEMALE = 2;
        public static final int REGIST_SAVE_DEFAULT_BITMAP_SUCCESS = 1002;

    }

    /**
     * The source ids run 1 to 25, then 28, 32 and 33. The action ids reuse 1 to 3, so a source and
     * an action have to be read from their own fields.
     */
    public static class AdvertisingStatistics {
        public static final int SOURCE_AD_HOME_DYNAMIC = 1;//首页动态
        public static final int SOURCE_AD_TOPIC_RANK = 2;//话题排行榜
        public static final int SOURCE_AD_HOME_HOT = 3;//首页热门
        public static final int SOURCE_AD_HOME_ACTIVITY = 4;//首页活动
        public static final int SOURCE_AD_FORUM_LIST = 5;//帖子列表
        public static final int SOURCE_AD_PERSON_HOME = 6;//个人主页
        public static final int SOURCE_AD_PUSH = 7;//推送栏
        public static final int SOURCE_AD_SHARE = 8;//分享
        public static final int SOURCE_AD_FORUM_HOT_PLAT = 9;//最热板块
        public static final int SOURCE_AD_FORUM_COLLECTED_PLAT = 10;//我的收藏
        public static final int SOURCE_AD_FORUM_ALL_PLAT = 11;//全部板块
        public static final int SOURCE_AD_CONTENT = 12;//帖子正文
        public static final int SOURCE_AD_LATEST_TOPIC = 13;//最新话题
        public static final int SOURCE_AD_MY_TOPIC = 14;//我参加的话题
        public static final int SOURCE_AD_RECOMED_TOPIC = 15;//推荐话题
        public static final int SOURCE_AD_PAI_NEW_FORUM = 16;//拍档案栏目中的新帖
        public static final int SOURCE_AD_PAI_NEARBY = 17;//拍附近下的动态
        public static final int SOURCE_AD_QQ = 18;//QQ
        public static final int SOURCE_AD_WECHAT = 19;//微信
        public static final int SOURCE_AD_WEIBO = 20;//微博
        public static final int SOURCE_AD_PAI = 21;//拍档案-方块
        public static final int SOURCE_AD_START = 22;//启动
        public static final int SOURCE_AD_HOME_CYCLE = 23;//首页轮播
        public static final int SOURCE_AD_PAI_CYCLE = 24;//拍轮播
        public static final int SOURCE_AD_DISCOVERY = 25;//发现广告
        public static final int SOURCE_AD_JIAOYOU = 28;//交友中心
        public static final int SOURCE_AD_WEATHER = 32;//天气广告
        public static final int SOURCE_AD_GLOBAL = 33;//全局弹窗
        /**
         * ACTION_AD_READ 1, ACTION_AD_CLICK 2 and ACTION_AD_COLLECT 3 share numbers with
         * SOURCE_AD_HOME_DYNAMIC and the next two sources, which is harmless only while the two
         * are never stored in one field.
         */
        public static final int ACTION_AD_READ = 1;//读取
        public static final int ACTION_AD_CLICK = 2;//点击
        public static final int ACTION_AD_COLLECT = 3;//收藏
    }

    public static class BaiduMap {
        /**
         * LOCATION_LATITUDE and LOCATION_LONGITUDE are "latitude" and "longitude", the same
         * strings as UploadService.UPLOAD_LATITUDE and UPLOAD_LONGITUDE.
         */
        public static final String LOCATION_LATITUDE = "latitude";
        public static final String LOCATION_LONGITUDE = "longitude";
        public static final String LOCATION_ADDRESS = "address";
        public static final String CLOSE_CHOOSE_ADDRESS = "close_choose_address";
        /**
         * The map request codes take 3010 to 3013. All four are distinct, so one result handler
         * can route each of them.
         */
        public static final int BAIDU_MAP_LOCATION = 3011;
        public static final String MY_LOCATION = "my_location";

        public static final String HAS_CALCULATE_MY_LOCATION = "iscalculate";
        public static final String CLOSE_SEARCH = "close_search";
        public static final int REQUEST_LOCATION_INFO = 3010;
        public static final int REQUEST_BAIDU_LOCATION = 3012;
        public static final int REQUEST_BAIDU_GAODE = 3013;
        /**
         * final fixes only the array reference; the five floats can still be overwritten, and such
         * a write is seen by every reader. The values rise from 0.1 to 0.8, so index 0 is the
         * smallest and index 4 the largest.
         */
        public static final float[] EARTH_WEIGHT = new float[]{0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
    }

    public static class PaiTag {
        public static final String TAG_NAME = "tag_name";
        public static final String TAG_ID = "tag_id";
        public static final String PAI_FOLLOW_TOPIC = "pai_follow_topic";
        public static final int TRYAGAIN = 1;
        /**
         * The value is spelled "pai_follo_topic_item_position". The key has to be used through
         * this constant or copied exactly, or the lookup misses.
         */
        public static final String PAI_FOLLOW_TOPIC_ITEM_POSITION = "pai_follo_topic_item_position";
        public static final String PAI_NEW_TOPIC_ITEM_POSITION = "pai_new_topic_item_position";
    }

    public static class SeeSelectedPhotoActivity {
        /**
         * 720 appears in no other request-code group in this class, so its result cannot be
         * confused with another request defined here.
         */
        public static final int REQUEST_SEE_SELECTED_PHOTO = 720;
        public static final String SEE_SELECTED_IMAGE_POSITION = "position";
    }

    public static class PhotoSeeAndSaveChatActivity {
        /**
         * 1203 is a message or result code here; the same number appears elsewhere as a request
         * code and an item view type, so it means something only within this group.
         */
        public static final int FINISH_ACTIVITY = 1203;
        public static final String HIDE_NUM = "hide_num";
    }

    /**
     * 拍详情
     */
    public static class PaiDetailActivity {
        /**
         * 头部
         */
        public static final int TYPE_HEAD = 0;
        /**
         * TYPE_HEAD 0, TYPE_ITEM 1, TYPE_FOOTER 2 and ADAPTER_TYPE_ZAN 3 are distinct, as one
         * adapter's view types must be.
         */
        public static final int TYPE_ITEM = 1;
        public static final int TYPE_FOOTER = 2;
        public static final int ADAPTER_TYPE_ZAN = 3;
        /**
         * The four target keys carry a rectangle's x, y, width and height as separate extras; a
         * reader needs all four to rebuild it.
         */
        public static final String TARGET_X = "target_x";
        public static final String TARGET_Y = "target_y";
        public static final String TARGET_WIDTH = "target_width";
        public static final String TARGET_HEIGHT = "target_height";
        public static final String ID = "id";
    }

    /**
     * 发布帖子
     */
    public static class ForumPublishActivity {
        /**
         * The three publish modes are 1 to 3, and 0 matches none of them.
         */
        public static final int TYPE_PUBLISH = 1;
        public static final int TYPE_COMMENT = 2;
        public static final int TYPE_JS_COMMENT = 3;
        /**
         * F_ID is "fid", the same string as ForumListActivity.FID, WebviewActivity.FID and
         * UploadService.PARAM_FID, so all of them name one key.
         */
        public static final String F_ID = "fid";
        public static final String MODE = "mode";
        public static final String BEF_FID = "bef_fid";
        public static final String TAB_TAG = "tag_tab";
        /**
         * 帖子版块名称
         */
        public static final String F_NAME = "fname";
        public static final String F_THEME = "ftheme";
        public static final String F_CHANGE = "fchange";
        public static final String F_IS_SORT = "f_is_sort";
        public static final String BEF_SORT = "bef_sort";
        /**
         * EDIT_DRAFT_DATABASE_ID is "edit_draft_database_id", as in ClassifyPublishType and
         * PaiPublishActivity, but EDIT_DRAFT_FORUM here is "edit_draft_forum" and the
         * ClassifyPublishType one is "forum_draft".
         */
        public static final String EDIT_DRAFT_DATABASE_ID = "edit_draft_database_id";
        public static final String EDIT_DRAFT_FORUM = "edit_draft_forum";
        public static final String EDIT_PUBLISH_FAILED_FORUM = "editPublishFailedForum";
        public static final String EDIT_ITEM_DATABASE_ID = "edit_item_database_id";
    }

    /**
     * 拍朋友
     */
    public static class PaiFriendActivity {
        /**
         * View types 1 to 3. The footer states repeat the top-level values 1103 to 1106. The
         * request codes 1201 to 1203 differ from both of these sets.
         */
        public static final int TYPE_ITEM = 1;
        public static final int TYPE_HEADER = 2;
        public static final int TYPE_FOOTER = 3;

        public static final int FOOTVEIW_STATE_GET_MORE = 1104;
        public static final int FOOTVIEW_STATE_NO_DATA = 1105;
        public static final int FOOTVIEW_STATE_RE_GET_DATA = 1106;
        public static final int FOOTVIEW_STATE_SHOW_PRO = 1103;
        public static final int REQUEST_CODE_PICK_IMAGE = 1201;
        public static final int REQUEST_CODE_ZOOM_IMAGE = 1202;
        public static final int REQUEST_CODE_OPEN_CAMERA = 1203;
        public static final String MSG = "msg";
        /**
         * USER_ID is "uid", and the constant USER_AVATER holds the string "user_avater"; exact
         * spelling matters for both.
         */
        public static final String USER_ID = "uid";
        public static final String USER_NAME = "user_name";
        public static final String HEIGHT = "height";
        public static final String AGE = "age";
        public static final String DISTANCE = "distance";
        public static final String IS_JOIN = "is_join";
        public static final String SAYHI = "sayHi";
        public static final String IMAGE = "image";
        public static final String ENCOUNTER = "encounter";
        public static final String ISFROMPAIFRAGMENT = "IsFromPaiFragment";
        public static final String ISFROMPAIFRIEND = "isFromPaiFriend";
        public static final String USER_AVATER = "user_avater";

    }

    /**
     * All values are key strings. FID "fid" matches ForumPublishActivity.F_ID, while FNAME "FNAME"
     * does not match its "fname" because keys are case-sensitive.
     */
    public static class ForumListActivity {
        /**
         * 版块ID
         */
        public static final String FID = "fid";
        /**
         * 来源类型
         */
        public static final String TYPEID = "typeid";
        /**
         * 标签ID
         */
        public static final String TABID = "tabid";
        /**
         * 排序
         */
        public static final String TYPE_SORT_ID = "sort_id";
        /**
         * 开启筛选界面
         */
        public static final String TYPE_FLITER_SELECT = "fliter_select";
        /**
         * 选择筛选
         */
        public static final String TYPE_FLITER_IMAGE = "fliter_image";
        /**
         * 筛选附加数据
         */
        public static final String TYPE_FLITER_CONFIRM = "fliter_confirm";

        /**
         * 是否有分类信息
         */
        public static final String TYPE_HAS_CLASSIFY = "has_classify";
        /**
         * 版块名字
         */
        public static final String FNAME = "FNAME";
        /**
         * 版块是否有排序
         */
        public static final String TYPE_IS_SORT = "is_sort";
        /**
         * 来自发布页面
         */
        public static final String IS_FROM_PUBLISH = "is_from_publish";
        /**
         * 点击发布帖子入口
         */
        public static final String ENTER_AFTER_PUBLISH_FORUM = "enter_after_publish_forum";
        /**
         * 数据库发布帖子ID
         */
        public static final String POST_IN_DB_ID = "post_in_db_id";
        /**
         * 草稿箱帖子Id
         */
        public static final String DRAFTID = "draftId";
        /**
         * 从全部板块跳转,用于统计广告来源
         */
        public static final String F_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
        /**
         * 默认排序
         */
        public static final String F_DEFAULT_ORDER = "f_default_order";
        /**
         * 全部版块孩子版块下标
         */
        public static final String F_CHILD_PLAT_INDEX = "f_child_plat_index";

    }

    public static class UserService {
        /**
         * MESSAGE_PAI is 1 and MESSAGE_FORUM is 2, so 0 matches neither.
         */
        public static final int MESSAGE_PAI = 1;
        public static final int MESSAGE_FORUM = 2;
    }

    /**
     * 帖子详情
     */
    public static class PostActivity {
        /**
         * T_ID is "tid", as are RankListActivity.TID and WebviewActivity.TID, so all three name
         * the same key.
         */
        public static final String T_ID = "tid";
        public static final String REPLY_CONTENT = "reply_content";
    }

    /**
     * Mixes key strings with numeric upload kinds and message codes. The kinds take small numbers
     * and the message codes take 1030, 1101 to 1110 and 2101 to 2104.
     */
    public static class UploadService {
        /**
         * 草稿箱等手机内存图片
         */
        public static final String LOCAL_PHOTO_PATH = "local_photo_path";
        public static final String UPLOAD_LATITUDE = "latitude";
        public static final String UPLOAD_LONGITUDE = "longitude";
        public static final String PUBLISHPICORVIDEOLIST = "PUBLISHPICORVIDEOLIST";
        public static final String PUBLISHFORUMPAGEDATA = "publishForumPageData";
        /**
         * 上传图片（交友资料，头像等）
         */
        public static final int UPLOAD_INIT_AVATAR = 8;
        /**
         * UPLOAD_FORUM_REPLY 1 and UPLOAD_FORUM_PUBLISH 2 match the post types 1 and 2 in the doc
         * comment above TYPE_EDIT.
         */
        public static final int UPLOAD_FORUM_REPLY = 1;
        public static final int UPLOAD_FORUM_IMGE_FAIL = 12;
        public static final int UPLOAD_FORUM_IMGE_FAIL_TEXT = 14;
        public static final int UPLOAD_FORUM_IMGE_SUCCESS = 13;
        public static final int UPLOAD_PAI_PUBLISH = 3;
        /**
         * 帖子类型 1回复，2发帖，3拍，4交友资料头像
         */
        public static final String TYPE_EDIT = "type_edit";
        public static final String TYPE_DETAIL = "type_detail";
        public static final String TYPE_REGIST = "type_regist";
        public static final String TYPE_REGIST_ADD = "type_regist_add";
        public static final String UPLOAD_TYPE = "type";
        /**
         * The lowercase field forum holds "postid", the same string as PARAM_POSTID, so both name
         * one request parameter.
         */
        public static final String forum = "postid";
        /**
         * 帖子标题
         */
        public static final String PARAM_TITLE = "title";
        /**
         * 帖子版块
         */
        public static final String PARAM_FID = "fid";
        /**
         * PARAM_TYPEID and PARAM_SORTID use camel-case values, "typeId" and "sortId", unlike the
         * all-lowercase "fid" and "cid" around them; a receiver has to match that case.
         */
        public static final String PARAM_TYPEID = "typeId";
        public static final String PARAM_SORTID = "sortId";
        public static final String PARAM_POSTID = "postid";
        public static final String PARAM_CID = "cid";
        /**
         * 分类图片
         */
        public static final String CLASSIFY_IMAGE = "classify_image";

        public static final String PARAM_CLASSIFY_JSON = "classify_json";
        /**
         * 正在发送item序号
         */
        public static final String PUBLISH_ITEM_SENDING_INDEX = "publish_item_sending_index";
        public static final String OPTION_ID = "option_id";
        public static final String UPLOAD_ENTITY_ID = "upload_entity_id";

        /**
         * 公司
         */
        public static final String UPLOAD_COMPANY_PARAMS = "company_params";
        /* 群组 */
        public static final String UPLOAD_GROUP_GID = "gid";
        /**
         * The group keys are the bare words "gid", "name", "desc" and "cover". UPLOAD_GROUP_GID
         * equals JoinGroupConfirmActivity.GID.
         */
        public static final String UPLOAD_GROUP_NAME = "name";
        public static final String UPLOAD_GROUP_DESC = "desc";
        public static final String UPLOAD_GROUP_COVER = "cover";
        /**
         * 本地视频地址路径
         */
        public static final String UPLOAD_VIDEO_PATH = "upload_video_path";

        /**
         * 短视频上传完成
         */
        public static final String UPLOAD_AFTER_COMP = "upload_after_comp";

        /**
         * 分类信息字段参数
         */
        public static final String UPLOAD_CLASSIFY_PARAMS = "field_value";
        /**
         * Together with the kinds above, the upload kinds take 1 to 8, 12 to 18 and 20 to 23, each
         * number used once.
         */
        public static final int UPLOAD_PERSON_AVATAR = 4;
        public static final int UPLOAD_FORUM_PUBLISH = 2;
        public static final int UPLOAD_SYNCH_AVATAR = 7;
        public static final int UPLOAD_JIAOYOU_PHOTO = 5;
        public static final int UPLOAD_JIAOYOU_AUDIO = 6;
        /**
         * REPLY_FORUM_FAILED is 1030 and the file results are 2101 to 2103. None of these collides
         * with the database and toast codes 1101 to 1110 below.
         */
        public static final int REPLY_FORUM_FAILED = 1030;
        public static final int UPLOAD_SINGLE_FILE_SUCCESS = 2101;
        public static final int UPLOAD_FILE_FAILED = 2102;
        /**
         * 所有文件上传成功
         */
        public static final int UPLOAD_ALL_FILE_SUCCESS = 2103;
        /**
         * 发帖成功弹窗tips
         */
        public static final int PUBLISH_FORUM_SUCCESS_TIPS = 2104;
        /**
         * 发表帖子成功--删除数据库帖子
         */
        public static final int PUBLISH_FORUM_SUCCESS_DEL_DB = 1102;
        /**
         * 更新数据库帖子状态
         */
        public static final int UPLOAD_FORUM_DB_STATUS = 1103;
        /**
         * 更新数据库拍状态
         */
        public static final int UPLOAD_PAI_DB_STATUS = 1104;
        /**
         * 发表拍成功--删除数据库拍
         */
        public static final int PUBLISH_PAI_SUCCESS_DEL_DB = 1101;
        /**
         * 上传群头像
         */
        public static final int UPLOAD_GROUP_AVATAR = 15;
        /**
         * 16 follows UPLOAD_GROUP_AVATAR at 15; UPLOAD_CLASSIFY_IMAGE is 18 and UPLOAD_FROM_JS
         * below is 17.
         */
        public static final int UPLOAD_MODIFY_GROUP_AVATAR = 16;
        public static final int UPLOAD_CLASSIFY_IMAGE = 18;
        public static final int UPLOAD_LATEST_FORUM = 22;
        public static final int UPLOAD_LATEST_FORUM_Pic_Video = 23;
        /**
         * 成功提示
         */
        public static final int PUBLISH_SUCCESS_TOAST = 1110;
        /**
         * UPLOAD_FROM_JS 17, UPLOAD_FROM_JSCOMMENT 20 and UPLOAD_FROM_PREVIEW 21 fill the gaps
         * between the other upload kinds without repeating any of them.
         */
        public static final int UPLOAD_FROM_JS = 17;
        public static final int UPLOAD_FROM_PREVIEW = 21;
        public static final int UPLOAD_FROM_JSCOMMENT = 20;
        /**
         * 是否来自资讯编辑*/
        public static final String IS_FROM_INFO_EDIT = "is_from_info_edit";
        public static final String UPLOAD_FORUM_PHOTO = "photo_list";
    }

    public static class UMeng {
        public static final String UMID = "umid";
    }

    /**
     * A non-static inner class, yet TOFANS is still readable as StaticUtil.MyFriendActivity.TOFANS
     * without an instance, because it is a compile-time constant.
     */
    public class MyFriendActivity {
        public static final String TOFANS = "toFans";
    }

    public static class EditVideoActivity {
        public static final String VIDEO = "video";
    }

    /**
     * 举报
     */
    public static class ReportActivity {
        /**
         * BELONG_TYPE is the key and BELONG_TYPE_USER to BELONG_TYPE_USER_CHAT (0 to 3) are its
         * values. The user type is 0, so an unset int reads as a report about a user.
         */
        public static final String BELONG_TYPE = "belong_type";
        public static final int BELONG_TYPE_USER = 0;
        public static final int BELONG_TYPE_FORUM = 1;
        public static final int BELONG_TYPE_PAI = 2;
        public static final int BELONG_TYPE_USER_CHAT = 3;
        public static final String USER_ID = "user_id";
        public static final String TYPE = "type";
        public static final String EXTEND_ID = "extend_id";
        public static final String BELONG_ID = "belong_id";
    }

    public static class MyShippingAddressActivity {
        public static final String FROM_JS = "from_js";
    }

    /**
     * 搜索
     */
    public static class PowerfulSearch {
        /**
         * SEARCH_TYPE is "type". The search modes 1 to 3 are the values put under it.
         */
        public static final String CATEGORY_ID = "category_id";
        public static final String LAST_SEARCH_MODE = "last_search_mode";
        public static final String SEARCH_HINT = "hint";
        public static final String SEARCH_TYPE = "type";
        public static final String SEARCH_WORD = "keyword";
        public static final int NORMAL_SEARCH = 1;
        public static final int POWERFUL_SEARCH = 2;
        public static final int EXTERNAL_SEACH = 3;
        /**
         * SEARCH_HISTORY_MAX_COUNT is 10 and SEARCH_HISTORY_NORMAL_LINE is 2; neither is read by
         * anything in this class.
         */
        public static final int SEARCH_HISTORY_MAX_COUNT = 10;
        public static final int SEARCH_HISTORY_NORMAL_LINE = 2;
    }

    public static class CustomWebview {
        /**
         * The chooser result codes take 1 to 3. MSG_WEBVIEW_LOCATION is also 3, so it has to
         * travel on a different channel from the chooser codes to stay unambiguous.
         */
        public static final int FILECHOOSER_RESULTCODE = 1;
        public static final int NEWFILECHOOSER_RESULTCODE = 2;
        public static final int NEWFILECHOOSER_CAMREA_RESULTCODE = 3;
        public static final int MSG_WEBVIEW_LOCATION = 3;
    }

    public static class LIVE {
        /**
         * LIVE_INTEVERL is 102, distinct from the interval value 60000, so the two cannot be
         * confused when passed as one number.
         */
        public static final int INTEVERL_TIME = 60000;
        public static final int LIVE_INTEVERL = 102;
    }

    public static class RongMedia {
        /**
         * A string, not an int, so code comparing it must use equals.
         */
        public static final String AREAID = "1528";
    }

    /**
     * 通知权限引导
     */
    public static class Notification {
        /**
         * The notification scenes run 0 to 4; MAIN is 0, so a scene never set reads as MAIN.
         */
        public static final int MAIN = 0;
        public static final int PAI_COMMENT = 1;
        public static final int CHAT_OR_FOLLOW = 2;
        public static final int FRIEND_COMPLETE = 3;
        public static final int FORUM_PAI_PUBLISH_OR_COMMENT = 4;
        /**
         * These are stored key names for the dates and time of the notification prompt; each
         * differs from the others so the stored values stay separate.
         */
        public static final String NOTIFICATION_CHATACTIVITY_CLOSE_DATE = "notification_chatactivity_dialog_close_date";
        public static final String NOTIFICATION_CHATHISTORY_CLOSE_DATE = "notification_chathistory_dialog_close_date";
        public static final String NOTIFICATION_DIALOG_OPEN_DATE = "notification_dialog_open_date";
        public static final String NOTIFICATION_TIME = "notificationTime";

        /**
         * Has only SOURCE retention and no list of allowed values, so it is removed at compile
         * time and lint can check nothing with it.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface NotificationScene {
        }
    }

    /**
     * The share sources run 0 to 7. QFShareFromTypeOther is 0, so an unset source reads as Other.
     */
    public static class QFShareFromType {
        public static final int QFShareFromTypeOther = 0;
        public static final int QFShareFromTypeLocal = 1;
        public static final int QFShareFromTypeForum = 2;
        public static final int QFShareFromTypeTopic = 3;
        public static final int QFShareFromTypeImage = 4;
        public static final int QFShareFromTypeHomepage = 5;
        public static final int QFShareFromTypeSpecialTopic = 6;
        public static final int QFShareFromTypeForumDetail = 7;
    }

    /**
     * RUNTIME retention keeps this annotation in class files and readable by reflection while the
     * app runs. It declares no elements.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ClassifyStyleType {
    }

    /**
     * PHONE is 0, the int default, so a verify mode that was never set reads as phone.
     */
    public static class VerifyMode {
        public static final int PHONE = 0;
        public static final int EMAIL = 1;
    }

    /**
     * RED_PACKET_ID holds just "pid", a shorter string than its name.
     */
    public static class RedPacket {
        public static final String RED_PACKET_ENTITY = "red_packet_entity";
        public static final String RED_PACKET_ID = "pid";
    }

    /**
     * 场景还原路径
     */
    public static class RestoreSenceActivity {
        /**
         * Several of these paths are the same strings as in MobLink, for example "/quadalio/thread"
         * and "/quadalio/user". A path changed in one class has to change in the other as well, or
         * they stop matching.
         */
        public static final String QF_MOBLINK_ACTIVITY = "/quadalio/activity";
        /**
         * The paths that also appear in MobLink match its constants letter for letter.
         * FORUMCOMPOSE and LOCALCOMPOSE use camel-case in their paths, and string matching is
         * case-sensitive.
         */
        public static final String QF_MOBLINK_ALLFORUM = "/quadalio/allforum";
        public static final String QF_MOBLINK_ENVELOPELIST = "/quadalio/envelopelist";
        public static final String QF_MOBLINK_FORUMCOMPOSE = "/quadalio/forumCompose";
        public static final String QF_MOBLINK_FRIENDMEET = "/quadalio/friendmeet";
        public static final String QF_MOBLINK_FRIENDRECOMMEND = "/quadalio/friendrecommend";
        public static final String QF_MOBLINK_GROUP = "/quadalio/group";
        public static final String QF_MOBLINK_LOCALCOMPOSE = "/quadalio/localCompose";
        public static final String QF_MOBLINK_LOCALLIST = "/quadalio/locallist";
        public static final String QF_MOBLINK_PAIHOT = "/quadalio/paihot";
        public static final String QF_MOBLINK_SIDE = "/quadalio/side";
        public static final String QF_MOBLINK_SIDETAG = "/quadalio/sidetag";
        public static final String QF_MOBLINK_STARTAPP = "/quadalio/startapp";
        public static final String QF_MOBLINK_THREAD = "/quadalio/thread";
        public static final String QF_MOBLINK_THREADFORUM = "/quadalio/threadforum";
        public static final String QF_MOBLINK_TODAYHOT = "/quadalio/todayhot";
        public static final String QF_MOBLINK_USER = "/quadalio/user";
        public static final String QF_MOBLINK_WEBVIEW = "/quadalio/webview";
        public static final String QF_MOBLINK_ZHUANTI = "/quadalio/zhuanti";
    }

    /**
     * 资讯流模块类型
     */
    public static class InfoFlowModuleType {
        /**
         * Module type numbers. INFO_FLOW_NEARBY_PEOPLE and INFO_FLOW_PRAISE both hold 141, so a
         * switch over module types cannot have separate cases for them. Every other number here is
         * unique.
         */
        public static final int HOME_TOPIC = 126;
        public static final int INFO_ABOVE_PICTURE = 2041;
        public static final int INFO_CONTENT_LIST = 2201;
        public static final int INFO_EVENT_CALENDAR = 2105;
        public static final int INFO_FLOW_ACTIVITY = 504;
        public static final int INFO_FLOW_BANNER = 114;
        public static final int INFO_FLOW_BIGPICBANNER = 2103;
        public static final int INFO_FLOW_CARD = 204;
        public static final int INFO_FLOW_CAR_POOL_STYLE = 315;
        public static final int INFO_FLOW_CIRCLE_ACTIVITY = 506;
        public static final int INFO_FLOW_CIRCLE_ARTICLE = 606;
        public static final int INFO_FLOW_CIRCLE_HEARD = 607;
        public static final int INFO_FLOW_CLASSIFY_INFO = 320;
        public static final int INFO_FLOW_COUNT_DOWN = 2104;
        public static final int INFO_FLOW_FOLLOW = 120;
        public static final int INFO_FLOW_FOLLOW_RECOMMEND = 9002;
        public static final int INFO_FLOW_FORUM_BLOCK_RECOMMEND = 214;
        public static final int INFO_FLOW_FORUM_SEARCH = 131;
        public static final int INFO_FLOW_FRIEND_RECOMMEND = 218;
        public static final int INFO_FLOW_GOODS_RECOMMEND = 215;
        public static final int INFO_FLOW_HOME_FULL_SCREEN = 503;
        public static final int INFO_FLOW_HOT_VIDEO = 219;
        public static final int INFO_FLOW_ICON_ENTRANCE = 201;
        public static final int INFO_FLOW_LOCAL_PAI = 311;
        public static final int INFO_FLOW_MASTER_RECOMMEND = 211;
        public static final int INFO_FLOW_MERCHANT = 319;
        public static final int INFO_FLOW_MESSAGE = 140;
        public static final int INFO_FLOW_NEARBY_PEOPLE = 141;
        public static final int INFO_FLOW_NEW_SEARCH_MODULE = 2204;
        public static final int INFO_FLOW_NO_IMAGE = 111;
        public static final int INFO_FLOW_ONE_IMAGE = 112;
        public static final int INFO_FLOW_PAI = 121;
        public static final int INFO_FLOW_PAI_COMMENT_AD = 502;
        public static final int INFO_FLOW_PAI_CONTENT = 125;
        public static final int INFO_FLOW_PAI_HOT = 213;
        public static final int INFO_FLOW_PAI_RECOMMEND = 122;
        public static final int INFO_FLOW_PAI_REPLY = 123;
        public static final int INFO_FLOW_PAI_TOP_AD = 5021;
        public static final int INFO_FLOW_PERSONAL_DYNAMIC = 138;
        public static final int INFO_FLOW_PERSON_USER_HEAD_INFO = 134;
        public static final int INFO_FLOW_PHONE_STYLE = 313;
        public static final int INFO_FLOW_PICTURE_MIX = 203;
        public static final int INFO_FLOW_PICTURE_MIX_GRID = 210;
        public static final int INFO_FLOW_PIC_NAVIGATION = 2101;
        public static final int INFO_FLOW_PIC_SLIP = 202;
        /**
         * 141 is also INFO_FLOW_NEARBY_PEOPLE, so a module carrying 141 matches both constants.
         */
        public static final int INFO_FLOW_PRAISE = 141;
        public static final int INFO_FLOW_PRICE_STYLE = 312;
        public static final int INFO_FLOW_ROLL_NOTICE = 206;
        public static final int INFO_FLOW_SEARCH_RECOMMEND = 9001;
        public static final int INFO_FLOW_SHORT_VIDEO = 124;
        public static final int INFO_FLOW_SINGLE_IMAGE = 316;
        public static final int INFO_FLOW_SMALL_PIC_CARD = 2042;
        public static final int INFO_FLOW_SPECIAL = 115;
        public static final int INFO_FLOW_START_AD = 500;
        public static final int INFO_FLOW_START_GDT = 501;
        public static final int INFO_FLOW_STATISTICS = 301;
        public static final int INFO_FLOW_STICK_TOP = 116;
        public static final int INFO_FLOW_TASK_RECOMMEND = 216;
        public static final int INFO_FLOW_TEXT_GRID = 2106;
        public static final int INFO_FLOW_THREE_IMAGE = 113;
        public static final int INFO_FLOW_TOPIC_DETAIL = 119;
        public static final int INFO_FLOW_TOPIC_NEW = 118;
        public static final int INFO_FLOW_TOPIC_RANK = 117;
        public static final int INFO_FLOW_TOPIC_RANK_HEARD = 1170;
        public static final int INFO_FLOW_TOPIC_RECOMMEND = 212;
        public static final int INFO_FLOW_TOPSEARCH = 2203;
        public static final int INFO_FLOW_TOP_SINGLE = 110;
        public static final int INFO_FLOW_TXT_ENTRANCE = 205;
        public static final int INFO_FLOW_USER_ASSET = 133;
        public static final int INFO_FLOW_USER_ASSET_CUSTOM_RIGHT_BUTTON = 153;
        public static final int INFO_FLOW_USER_ENTRANCE = 209;
        public static final int INFO_FLOW_USER_GROUP_CHAT = 137;
        public static final int INFO_FLOW_USER_HEADER = 132;
        public static final int INFO_FLOW_USER_HEAD_GIFT = 136;
        public static final int INFO_FLOW_USER_HEAD_INFO = 135;
        public static final int INFO_FLOW_USER_RENZHENG = 139;
        public static final int INFO_FLOW_USER_SETTING = 208;
        public static final int INFO_FLOW_VIEWPAGER_AD = 101;
        public static final int INFO_FLOW_WAIMAI = 321;
        public static final int INFO_FLOW_WEATHER = 207;
        public static final int INFO_FLOW_ZP_STYLE = 314;
        public static final int INFO_HEADLINE_BANNER = 2102;
        public static final int INFO_LEFT_PICTURE = 109;
        public static final int INFO_TEXT_TOPIC = 217;
        public static final int SMART_DELIVERY_AD = 510;

        /**
         * 列表条目类型
         */
        public static class ItemType {
            /**
             * The item types all lie between 1000 and 1040, with 1030 and 1036 unused, and each
             * appears once. No module type number above falls in that band, so the two sets can
             * share one view-type space.
             */
            public static final int CARD_ITEM = 1002;
            public static final int COMPANY_CHAT_INFO = 1022;
            public static final int COMPANY_GIFT_INFO = 1021;
            public static final int COMPANY_HEADER_INFO = 1020;
            public static final int FORUM_BLOCK_RECOMMEND_ITEM = 1005;
            public static final int FRIEND_RECOMMEND = 1033;
            public static final int GOODS_RECOMMEND_ITEM = 1006;
            public static final int ICON_ENTRANCE_ITEM = 1000;
            public static final int INFO_CONTENT_GRID = 1028;
            public static final int INFO_CONTENT_GRID_LIST = 1039;
            public static final int INFO_CONTENT_LIST = 1027;
            public static final int INFO_CONTENT_VERTICAL_LIST = 1040;
            public static final int INFO_EVENT = 1029;
            public static final int INFO_FLOW_COUNT_DOWN_NO_TITLE = 1035;
            public static final int INFO_FLOW_COUNT_DOWN_WITH_TITLE = 1034;
            public static final int INFO_FLOW_FOLLOW_IMAGE = 1038;
            public static final int INFO_FLOW_PAI_REPLY_LIST = 1019;
            public static final int INFO_FLOW_PICTURE_MIX_LEFT = 1015;
            public static final int INFO_FLOW_PICTURE_MIX_RIGHT = 1016;
            public static final int INFO_FLOW_SEARCH = 1024;
            public static final int INFO_FLOW_STATISTICS = 1023;
            public static final int INFO_FLOW_STICK_TOP = 1017;
            public static final int INFO_FLOW_TOP_SEARCH = 1037;
            public static final int INFO_FLOW_USER_SETTING = 1018;
            public static final int INFO_TEXT_IMG = 1025;
            public static final int INFO_TV_TOPIC = 1026;
            public static final int MASTER_RECOMMEND_ITEM = 1003;
            public static final int PAI_FRIEND_EMPTY = 1012;
            public static final int PAI_HOT = 1011;
            public static final int PAI_LOADINGVIEW = 1014;
            public static final int PAI_TABLAYOUT = 1013;
            public static final int PIC_NAVIGATION = 1031;
            public static final int PIC_SLIP_ITEM = 1001;
            public static final int SMALL_PIC_CARD = 1032;
            public static final int SPECIAL_FOOT = 1008;
            public static final int SPECIAL_HEAD = 1007;
            public static final int TOPIC_RECOMMEND_ITEM = 1004;
            public static final int VIEWPAGER_MAIN = 1009;
            public static final int VIEWPAGER_PAI = 1010;
        }
    }

    /**
     * Key strings for the web view screen. WEBVIEW_URL "url" and WEBVIE_TITLE "title" equal
     * WebViewFragment.URL and TITLE, and the constant FORUM_AUTHOR_ID holds "fourm_author_id",
     * which must be matched exactly.
     */
    public static class WebviewActivity {
        public static final String ANIMATE = "animate";
        public static final String FID = "fid";
        public static final String FIRST_RENZHENG = "first_renzheng";
        public static final String FORUM_AUTHOR_ID = "fourm_author_id";
        public static final String FROM_ACCOUNT_SETTING = "from_acc_set";
        public static final String FROM_LONGIN = "from_login";
        public static final String HAS_PRELOAD = "has_preload";
        public static final String IS_ANONYMOUS = "is_anonymous";
        public static final String IS_HOME = "isHome";
        public static final String SHOW_CLEAR_WALLET_NOTICE = "show_clear_wallet_notice";
        public static final String SIGN_TYPE = "sign_type";
        public static final String TID = "tid";
        public static final String TYPE = "type";
        public static final String TYPE_FIND_PASSWORD = "type_find_password";
        public static final String WAP_TAG = "wap_tag";
        public static final String WEBVIEW_BIND_PHONE = "webview_bind_phone";
        public static final String WEBVIEW_DID = "did";
        public static final String WEBVIEW_FROM_MIANZE_NOTICE = "webview_from_mianze_notice";
        public static final String WEBVIEW_PUBLISH_FORUM = "webview_publish_forum";
        public static final String WEBVIEW_PUBLISH_PAI = "webview_publish_pai";
        public static final String WEBVIEW_URL = "url";
        public static final String WEBVIE_TITLE = "title";
    }

    /**
     * 发布拍
     */
    public static class PaiPublishActivity {
        /**
         * VERTICAL and HORIZENTAL (1 and 2) are the only ints here. VIDEO_WIDTH and VIDEO_HEIGHT
         * are the bare keys "width" and "height", and PaiFriendActivity.HEIGHT is also "height".
         */
        public static final String BEFORESELECTLIST = "BEFORESELECTLIST";
        public static final String EDIT_DRAFT_DATABASE_ID = "edit_draft_database_id";
        public static final String EDIT_DRAFT_PAI = "edit_draft_pai";
        public static final String EDIT_ITEM_DATABASE_ID = "edit_item_database_id";
        public static final String EDIT_PUBLISH_FAILED_PAI = "edit_publish_failed_pai";
        public static final String ENTER_AFTER_PAI_PUBLISH = "enter_after_pai_publish";
        public static final String HAS_ADDRESS = "has_address";
        public static final int VERTICAL = 1;
        public static final int HORIZENTAL = 2;
        public static final String ISGOTOMAIN = "isGoToMain";
        public static final String IS_VIDEO_SAVED = "is_video_saved";
        public static final String LONG_CLICK_PUBLISH_TEXT = "long_click_publish_text";
        public static final String NEED_COMPRESS = "compress";
        public static final String NEED_START_PHOTO_SELECT_ACTIVITY = "need_start_photo_select_activity";
        public static final String NETFILEDATA = "NETFILEDATA";
        public static final String PUBLISH_CONTENT = "content";
        public static final String SHARE_FROM = "share_from";
        public static final String SHARE_IMG_LIST = "share_img_list";
        public static final String SHARE_TEXT = "share_text";
        public static final String SHARE_VIDEO_KEY = "share_video_key";
        public static final String VIDEO_COVER_PATH = "COVER_PATH";
        public static final String VIDEO_HEIGHT = "height";
        public static final String VIDEO_ORIENTATION = "orientation";
        public static final String VIDEO_PATH = "VIDEO_PATH";
        public static final String VIDEO_WIDTH = "width";
    }

    /**
     * The same seven numbers as HomeFragment.HOME_TO_TYPE_* in the same order, from FORUM 1 to HOT
     * 7; keeping the two sets in step lets a value from one be read with the other.
     */
    public static class ToType {
        public static final int TO_TYPE_FORUM = 1;
        public static final int TO_TYPE_TOPIC = 2;
        public static final int TO_TYPE_URL = 3;
        public static final int TO_TYPE_PLAT = 4;
        public static final int TO_TYPE_PAI = 5;
        public static final int TO_TYPE_OUT = 6;
        public static final int TO_TYPE_HOT = 7;
    }

    public static class CommonLogTag {
        /**
         * Not final, so the tag is fetched at each use and any assignment changes it for all later
         * readers.
         */
        public static String HTTP_LOG = "http_log";
    }

}
