/*
 * Renders one chat conversation as a RecyclerView list whose rows come either from the Hyphenate
 * conversation or from the QfMessage store, chosen on every call by ChatConfig.IM_MODE. Refresh
 * requests go through a private Handler, which reloads and sorts the messages, rebuilds the
 * image-preview and unread-voice lists, and then redraws every row. getItemViewType turns each
 * message's type, direction and ext keys into a view-type constant, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder passes the holder to a bind method chosen by the
 * holder's class. The bind methods share helpers for time labels, avatars, read receipts, send
 * state and the long-press popup.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.BaiduMapActivity;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.Chat.ServiceDetailActivity;
import com.calbeza.forum.activity.Chat.ShowNormalFileActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.Pai.VideoPlayActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.calbeza.forum.base.VideoDownload.DownloadCallback;
import com.calbeza.forum.base.VideoDownload.VideoDownloader;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.easemob.task.LoadVideoImageTask;
import com.calbeza.forum.easemob.utils.EaseCommonUtils;
import com.calbeza.forum.easemob.utils.ImageCache;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.entity.chat.ChatAdminDirectEntity;
import com.calbeza.forum.entity.chat.ChatRedPacketEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.entity.photo.PhotoPreviewEntity;
import com.calbeza.forum.event.chat.SendClassifyEvent;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.ApiUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ChatUtils;
import com.calbeza.forum.util.DateUtil;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.SmileUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.FullyLinearLayoutManager;
import com.calbeza.forum.wedgit.MaxWidthRecyclerView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.FileUtils;
import com.hyphenate.util.LatLng;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.TextFormater;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfImageMessageContent;
import com.miterix.dbhelper.model.im.content.QfLocationMessageContent;
import com.miterix.dbhelper.model.im.content.QfTextMessageContent;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.time.DateUtils;
import com.miterix.utilslibrary.uri.Path2UriUtils;
import com.miterix.utilslibrary.video.VideoUtils;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.ImDB;
import com.quadalio.qfim.http.download.DownloadListener;
import com.quadalio.qfim.http.download.ImDownloader;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import okhttp3.Call;
import org.json.JSONException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Rows come from one of two sources chosen by ChatConfig.IM_MODE: the EMMessage array when the
 * mode is 1, otherwise the QfMessage list. The view type numbers below are shared by both sources
 * and by onCreateViewHolder.
 *
 * RecyclerView adapter for the chat screen. Each bind method reads the video fields either from an
 * EMMessage body (when ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) or from a QfMessage content object (any other
 * mode), and then shows exactly one of chatting_content_iv and sdvCover.
 *
 * Binds chat rows whose data comes from the Hyphenate EMMessage when ChatConfig.IM_MODE is 1, and
 * from the QfMessage otherwise; each bind method reads only the source for the current mode.
 *
 * Binds chat rows for two IM back ends, chosen per call by ChatConfig.IM_MODE: mode 1 reads
 * EMMessage items and any other mode reads QfMessage items from mQfMessages. Each bind helper must
 * be handed the object for the active mode, because the other one may be null.
 *
 * Base type is RecyclerView.ViewHolder rather than one holder class, so this adapter can hand out
 * any of the holder types below; each row kind needs its own holder and its own layout ids.
 *
 * Every holder below is a static nested class, so it keeps no reference to the adapter. Each one
 * only caches its views with findViewById, which returns null for an id missing from the inflated
 * layout. Each holder must therefore be built from a layout that has all of its ids.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 发送消息TextView
    private static final int MESSAGE_TYPE_SENT_TXT = 1;
    // 发送图片
    private static final int MESSAGE_TYPE_SENT_IMAGE = 2;
    // 发送位置信息
    private static final int MESSAGE_TYPE_SENT_LOCATION = 4;
    // 发送语音
    private static final int MESSAGE_TYPE_SENT_VOICE = 6;
    // 语音通话
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 12;
    // 文件
    private static final int MESSAGE_TYPE_SENT_FILE = 10;
    // 撤回的消息
    private static final int MESSAGE_TYPE_RECALL = 40;
    /**
     * 发送商户token 消息
     */
    private static final int MESSAGE_TYPE_SENT_TXT_CLASSIFY_INFO = 32;
    /**
     * 接收商户token 消息
     */
    private static final int MESSAGE_TYPE_RECV_TXT_CLASSIFY_INFO = 33;
    // 接收的消息
    private static final int MESSAGE_TYPE_RECV_TXT = 0;
    // 接收图片
    private static final int MESSAGE_TYPE_RECV_IMAGE = 3;
    // 接收地理位置信息
    private static final int MESSAGE_TYPE_RECV_LOCATION = 5;
    // 接收语音
    private static final int MESSAGE_TYPE_RECV_VOICE = 7;
    // 语音通话
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 13;
    // 文件
    private static final int MESSAGE_TYPE_RECV_FILE = 11;
    /**
     * 接收分享的商品消息
     */
    private static final int MESSAGE_TYPE_RECV_TXT_SHARE = 28;
    /**
     * 自己发送分享的商品消息
     */
    private static final int MESSAGE_TYPE_SENT_TXT_SHARE = 29;
    /** 群聊发送提示 **/
    private static final int MESSAGE_TYPE_RECV_GROUP_HINT = 22;
    /** 群聊 2V2 自己发送的提示**/
    private static final int MESSAGE_TYPE_SENT_CMD_PAIR = 19;
    /** 群聊 2V2 别人发送的提示**/
    private static final int MESSAGE_TYPE_RECV_CMD_PAIR = 18;
    /** 群聊 2V2 打招呼 自己发送的提示**/
    private static final int MESSAGE_TYPE_SENT_CMD_GREET = 21;
    /** 群聊 2V2 打招呼 别人发送的提示**/
    private static final int MESSAGE_TYPE_RECV_CMD_GREET = 20;
    /**
     * 视频通话
     */
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 14;
    /**
     * Received video-call record, returned for a mode-1 TXT message whose is_video_call attribute
     * is true. The QfMessage branch of getItemViewType never returns it, so bindVideoCallReceive
     * only ever sees EMMessage rows.
     */
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 15;
    private static final String TAG = "ChatActivityAdapter";
    // 发送视频
    private static final int MESSAGE_TYPE_SENT_VIDEO = 8;
    // 接收视频
    private static final int MESSAGE_TYPE_RECV_VIDEO = 9;
    private static final int MESSAGE_TYPE_RECV_ROBOT_MENU = 17;//机器人选项卡
    private static final int MESSAGE_TYPE_SENT_ROBOT_MENU = 16;//机器人选项卡
    /**
     * Service push text (showType 100). It reuses the received-text layout and holder, so
     * bindTextReceive asks getItemViewType again to learn that the text must come from the
     * showData JSON and not from the message body.
     */
    private static final int MESSAGE_TYPE_SERVICE_TEXT = 35;
    /**
     * Shared user card: a shareInfo ext whose shareType is 5. Any other shareType gives the plain
     * share types 28 and 29 instead.
     */
    private static final int MESSAGE_TYPE_SENT_TXT_SHARE_USER = 31;
    private static final int MESSAGE_TYPE_RECV_TXT_SHARE_USER = 30;
    /**
     * Red-packet rows, chosen by the presence of a red_packet ext key. In mode 1 the gift card
     * check runs first, and in other modes the red-packet check runs first.
     */
    private static final int MESSAGE_TYPE_SENT_TXT_RED_PACKET = 26;
    private static final int MESSAGE_TYPE_RECV_TXT_RED_PACKET = 25;
    /**
     * System hint row, returned for any message with a sys_msg ext key whatever its direction.
     * bindRedPacketHint reads the hint type and the text from that key.
     */
    private static final int MESSAGE_TYPE_RECV_TXT_HINT_PACKET = 27;
    /**
     * Gift card rows, chosen by the presence of a card ext key and split by direction.
     */
    private static final int MESSAGE_TYPE_SENT_TXT_GIFT = 24;
    private static final int MESSAGE_TYPE_RECV_TXT_GIFT = 23;
    /**
     * Service push image (showType 200). It reuses the received-picture holder, and the icon from
     * showData serves as both thumbnail and full image. refreshList also adds that icon to the
     * preview lists, so a tap can open it among the conversation's other images.
     */
    private static final int MESSAGE_TYPE_SERVICE_IMG = 36;
    /**
     * Service template card (showType 101), drawn by bindTemplate from the showData JSON.
     */
    private static final int MESSAGE_TYPE_SERVICE_TEMPLATE = 37;
    /**
     * Service mixed list (showType 201). The first entry becomes the header, and the rest go to a
     * nested list.
     */
    private static final int MESSAGE_TYPE_SERVICE_MIXED = 38;
    /**
     * Keyword-reply list (showType 300). Taps on its entries are forwarded to the
     * KeyWordHolderClickListenter.
     */
    private static final int MESSAGE_TYPE_SERVICE_KEYWORD_LIST = 39;
    /**
     * Returned whenever classify_temp is present, whatever the direction, because only that key is
     * tested.
     */
    private static final int MESSAGE_TYPE_SENT_TXT_CLASSIFY_TEMP_INFO = 34;//临时商户token消息

    /**
     * what codes for the internal handler. showPopWindow posts the literal values 0 and 2, so
     * those values must stay equal to REFRESH_LIST and SEEK_TO.
     */
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    /**
     * A SEEK_TO message carries the target adapter position in arg1.
     */
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    /**
     * The same object is also cast to Activity in the constructor, so the adapter has to be built
     * with an Activity context.
     */
    private final Context mContext;
    private final Activity activity;
    /**
     * Id of the other party. It opens the profile in single chats and is the conversation id
     * passed to both IM back ends in the constructor.
     */
    private final String fuid;
    private final String fUsername;
    private final String toEid;
    /**
     * Received-voice holders keyed by EMMessage id, filled by bindVoiceReceive in mode 1. Because
     * an id already present is skipped, the first holder stored for a message stays even after
     * that row is bound again to a recycled holder.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> map = new HashMap<>();
    /**
     * Counterpart of map for modes other than 1, keyed by QfMessage id and filled by
     * bindVoiceReceive.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> qfUnReadVoicesMap = new HashMap<>();
    // 缓存
    private final Map<String, Timer> timers = new Hashtable<>();
    /**
     * Sorted snapshot of the Hyphenate conversation, replaced on each mode-1 refresh. It stays
     * null until the first refresh, and getItemCount and getItem treat null as an empty list.
     */
    private EMMessage[] messages = null;
    /**
     * Preview sources for mode 1, in conversation order: received image thumbnails, sent images
     * (the local file if it still exists, else the remote URL), .GIF files and service-push icons.
     * jumpViewPic finds the tapped image here by an equal string.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Preview sources for modes other than 1. Each QfMessage stores its own index into this list
     * with setImagePosition, so jumpViewPic opens the preview at that index without searching.
     */
    private final List<String> qfImages = new ArrayList<>();

    /**
     * Received mode-1 voice messages not yet listened to, in conversation order. The field is
     * public and each refresh assigns a new list rather than clearing the old one, so anyone
     * holding the old list keeps the previous contents.
     */
    public List<EMMessage> unReadRecVoices;
    /**
     * Unlistened received voice messages for modes other than 1. Like unReadRecVoices, it gets a
     * new list object on every refresh.
     */
    public List<QfMessage> unReadQfVoices;
    private final LayoutInflater inflater;
    /**
     * Handler supplied by the creator. This adapter only posts what 2 to it from showGiftDialog
     * and what 4 from showPacketDialog.
     */
    private final Handler myHandler;

    // 消息体
    private final EMConversation conversation;
    /**
     * Null when ImConversationManager has no conversation for the id. refreshList then keeps the
     * previous mQfMessages instead of reloading it.
     */
    private final QfConversation mQfConversation;
    /**
     * Rows for modes other than 1. refresh assigns whatever getMessageList returns and sorts that
     * list in place, so the sort also reorders the conversation's own list whenever both are the
     * same object.
     */
    private List<QfMessage> mQfMessages = new ArrayList<>();

    /**
     * Fallback avatar for received rows whose message carries no sender avatar. It is also the
     * avatar of the other side in pairing rows.
     */
    private final String mToUserAvatar;
    /**
     * Own avatar URL, loaded into every sent row and sent to the red-packet request for own
     * packets.
     */
    private final String mSelfAvatar;
    private String localFilePath;
    /**
     * Id of the voice message now playing, or null. Voice binders compare it with each row's id to
     * start the playing animation, and isVoicePlaying only tests it for null.
     */
    private String mPlayingVoiceMsgId;
    private VoicePlayClickListener mVoicePlayClickListener = null;

    // 组合服务id
    private int mServiceId = -1;
    /**
     * Shared by all send callbacks of this adapter. It is set by a Hyphenate progress event, or
     * when a sent video binds as SUCCESS, and it is tested and then cleared in onSuccess to decide
     * whether ChatActivity.synMsg runs.
     */
    private boolean isSending = false;
    /**
     * Created by the first video download and then reused for later downloads. Its message text is
     * reset to 0% each time.
     */
    private ProgressDialog progressDialog;
    /**
     * One resend dialog shared by the EMMessage and QfMessage paths. Each show replaces its button
     * listeners, so a tap always acts on the message that opened it last.
     */
    private Custom2btnDialog dialog;
    /**
     * Passed unchanged to every ImCore resend call in resendQfMessage.
     */
    private final ImCore.ImSendMessageStatusListener mSendMessageStatusListener;
    private final ClipboardManager clipboardManager;
    /**
     * Called on a long press of a sender avatar in non-single chats. When it is null, the long
     * press is consumed and nothing happens.
     */
    private OnLongClickAvaterListener avaterListener;

    /**
     * Gets the text of a tapped keyword in a keyword-reply row. When it is null, the tap is
     * ignored.
     */
    private KeyWordHolderClickListenter listenter;
    /**
     * Longest side, in pixels, of a normal image bubble: 145 dp converted by DeviceUtils.dp2px.
     * The four long-image limits below are derived from it in the constructor and are used only by
     * getSendImageSize.
     */
    private final float maxSize;
    private final float maxLongWidth;
    private final float maxLongHeight;
    private final float minLongHeight;
    private final float minLongWidth;

    /**
     * Gets the sender id and nickname when an avatar in a group-type chat is long-pressed.
     */
    public interface OnLongClickAvaterListener {
        void onClick(String id, String name);
    }

    /**
     * Gets the hint text of a tapped keyword-reply entry.
     */
    public interface KeyWordHolderClickListenter {
        void onClick(String hint);
    }

    public void setListenter(KeyWordHolderClickListenter listenter) {
        this.listenter = listenter;
    }

    /**
     * Opens both back-end conversations whatever the mode, so the rest of the adapter can switch
     * on IM_MODE per call. In modes other than 1 it also marks every stored QfMessage read for the
     * current IM id at once. Neither the EMConversation nor the QfConversation is null-checked
     * here, except before the QF mark-read.
     */
    public ChatActivityAdapter(Context context, String userId, String username, String avatarPath, String selfAvatar, int chatType, String toEid, Handler handler, ImCore.ImSendMessageStatusListener sendMessageStatusListener) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.activity = (Activity) context;
        this.fuid = userId;
        this.mToUserAvatar = avatarPath;
        this.mSelfAvatar = selfAvatar;
        this.myHandler = handler;
        this.fUsername = username;
        this.toEid = toEid;
        // ChatUtils.getConversationType maps the caller's chatType to a Hyphenate type, while the
        // same number goes to ImConversationManager unmapped.
        this.conversation = EMClient.getInstance().chatManager().getConversation(userId, ChatUtils.getConversationType(chatType));
        this.mQfConversation = ImConversationManager.INSTANCE.getConversation(userId, chatType);
        if (ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB) {
            if (mQfConversation != null) {
                this.mQfConversation.markAllMessageRead(ImDB.INSTANCE.getImId());
            }
        }
        mSendMessageStatusListener = sendMessageStatusListener;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Worked example, assuming dp2px gives 290 px: maxLongWidth 317.3, maxLongHeight 362.5,
        // minLongHeight 317.3 / 2.5 = 126.9, and minLongWidth 362.5 / 2.5 = 145.
        this.maxSize = DeviceUtils.dp2px(context, 145);
        this.maxLongWidth = maxSize * 1.094f;
        this.maxLongHeight = maxSize * (5.0f / 4.0f);
        this.minLongHeight = maxLongWidth / 2.5f;
        this.minLongWidth = maxLongHeight / 2.5f;
    }


    // 对消息进行时间排序
    public void sortQfMessages(List<QfMessage> mQfMessages) {
        // Sorts the given list in place by send_time, oldest first. Collections.sort is stable, so
        // two messages with equal times keep their stored order. The parameter hides the field of
        // the same name, so callers choose which list is sorted.
        Collections.sort(mQfMessages, new Comparator<QfMessage>() {
            public int compare(QfMessage arg0, QfMessage arg1) {
                // Long.compare gives the sign directly. A subtraction cast to int could overflow
                // for times far apart.
                return Long.compare(arg0.getSend_time(), arg1.getSend_time());
            }
        });
    }

    public QfConversation getQfConversation() {
        return mQfConversation;
    }

    public QfMessage getFirstMessage() {
        // Throws IndexOutOfBoundsException on an empty list. mQfMessages starts empty and is
        // filled only by a refresh in modes other than 1.
        return mQfMessages.get(0);
    }


    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the adapter. Reloads and scrolls therefore happen one message at a time, in queue order, on
     * that thread.
     */
    Handler handler = new Handler() {

        // Rebuilds everything the bind methods read, then redraws every row. Any exception is
        // printed and swallowed, so a failed pass leaves the list on its old or partly rebuilt
        // data.
        private void refreshList() {
            try {
                // 获取message
                images.clear();
                qfImages.clear();
                unReadRecVoices = new ArrayList<>();
                unReadQfVoices = new ArrayList<>();

                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    if (conversation != null) {
                        // Marking the conversation read here means any message that arrived before
                        // this refresh no longer counts as unread.
                        conversation.markAllMessagesAsRead();
                    }

                    // Copies the sorted messages into an array, so getItemCount and getItem read a
                    // fixed snapshot until the next refresh.
                    List<EMMessage> emMessages = conversation.getAllMessages();
                    ChatUtils.sortEMessage(emMessages);
                    messages = emMessages.toArray(new EMMessage[emMessages.size()]);
                    for (int i = 0; i < messages.length; i++) {
                        EMMessage message = messages[i];
                        EMMessage.Type type = message.getType();
                        EMMessage.Direct direct = message.direct();
                        if (type == EMMessage.Type.IMAGE) {
                            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                            // Received images add their thumbnail URL. Sent images add the local
                            // file while it still exists, else the remote URL.
                            if (direct == EMMessage.Direct.RECEIVE) {
                                images.add(body.getThumbnailUrl());
                                LogUtils.d("remote image====>" + body.getThumbnailUrl());
                            } else {
                                if (body.getLocalUrl() != null && new File(body.getLocalUrl()).exists()) {
                                    images.add(body.getLocalUrl());
                                } else {
                                    images.add(body.getRemoteUrl());
                                }
                            }
                        } else if (type == EMMessage.Type.FILE) {
                            EMFileMessageBody body = (EMFileMessageBody) message.getBody();
                            // Only file messages whose name ends in upper-case .GIF count as
                            // images; the suffix test is case-sensitive.
                            if (body.getFileName().endsWith(".GIF")) {
                                if (new File(body.getLocalUrl()).exists()) {
                                    images.add(body.getLocalUrl());
                                } else {
                                    images.add(body.getRemoteUrl());
                                }
                            }
                        } else if (type == EMMessage.Type.TXT) {
                            // A text message with showType 200 is a service image, so its icon
                            // joins the preview list.
                            int showType = message.getIntAttribute("showType", -1);
                            if (showType == 200) {
                                String showData = (String) message.ext().get("showData");
                                ServicePushImageEntity imageEntity = JSONObject.parseObject(showData, ServicePushImageEntity.class);
                                images.add(imageEntity.getIcon());
                            }
                        } else if (type == EMMessage.Type.VOICE && direct == EMMessage.Direct.RECEIVE && !message.isListened()) {
                            unReadRecVoices.add(message);
                        }
                    }
                } else {
                    if (mQfConversation != null) {
                        // The conversation's list is taken as it is and then sorted in place.
                        mQfMessages = mQfConversation.getMessageList();
                        sortQfMessages(mQfMessages);
                        // After the activity is destroyed, the list is still reloaded but the
                        // messages are no longer marked read.
                        if (!activity.isDestroyed()) {
                            mQfConversation.markAllMessageRead(ImDB.INSTANCE.getImId());
                        }
                    }
                    for (QfMessage message : mQfMessages) {
                        // 图片消息
                        if (message.getType() == 2) {
                            QfImageMessageContent body = (QfImageMessageContent) message.getContentObject();
                            // 收到的或已发送成功的用远程地址，其余用本地路径
                            if (message.getDirect() == 0 || (message.getDirect() == 1 && message.getSend_status() == 2)) {
                                qfImages.add(body.getUrl());
                            } else {
                                qfImages.add(body.getLocal_path());
                            }
                            // Stores this image's index in qfImages on the message, so jumpViewPic
                            // can open the preview there. For example, the third image collected
                            // gets 2.
                            message.setImagePosition(qfImages.size() - 1);
                        }
                        // 文本消息
                        if (message.getType() == 1) {
                            if (message.containsKey("showType")) {
                                int showType = message.getIntExt("showType");
                                if (showType == 200) {
                                    String showData = message.getStringExt("showData");
                                    ServicePushImageEntity imageEntity = JSONObject.parseObject(showData, ServicePushImageEntity.class);
                                    qfImages.add(imageEntity.getIcon());
                                }
                            }
                            // Every text message also gets an index: the service image just added,
                            // otherwise the last image collected so far, or -1 when none exists
                            // yet.
                            message.setImagePosition(qfImages.size() - 1);
                        }
                        // 收到的语音消息
                        if (message.getType() == 3 && message.getDirect() == 0) {
                            QfVoiceMessageContent voiceMessageContent = (QfVoiceMessageContent) message.getContentObject();
                            // Only received voices whose content says not yet listened join the
                            // unread list.
                            if (!voiceMessageContent.getListened())
                                unReadQfVoices.add(message);
                        }
                    }
                }
                // Redraws all rows. View types and positions are then computed again from the new
                // data.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {

            // Dispatches on what: 0 reloads, 1 scrolls to the last row, and 2 scrolls to arg1.
            // Scrolling needs the owning activity to be a ChatActivity, and any exception there is
            // printed and ignored.
            switch (msg.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshList();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                                // Uses the row count as it is when this message runs. Because
                                // SELECT_LAST is queued after REFRESH_LIST, it sees the reloaded
                                // data.
                                if (messages.length > 0) {
                                    listView.scrollToPositionWithOffset(messages.length - 1, 0);
                                }
                            } else {
                                if (mQfMessages.size() > 0) {
                                    listView.scrollToPositionWithOffset(mQfMessages.size() - 1, 0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    try {
                        // arg1 holds the target position set by refreshSeekTo or by the delete
                        // button in the popup.
                        int position = msg.arg1;
                        if (activity instanceof ChatActivity) {
                            ((ChatActivity) activity).getListView().scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void refresh() {
        // Merges bursts of calls: if a reload is already queued, another would repeat the same
        // work, so it returns. The reload always runs later on the handler's thread and never
        // inside this call, which also lets SDK callbacks on any thread call it.
        if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            return;
        }
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
        handler.sendMessage(msg);
    }

    public void refreshSelectLast() {
        // Drops any queued reload and scroll, then queues both with the same 50 ms delay. Messages
        // due at the same time run in the order they were queued, so the reload finishes before
        // the scroll reads the new count.
        handler.removeMessages(HANDLER_MESSAGE_REFRESH_LIST);
        handler.removeMessages(HANDLER_MESSAGE_SELECT_LAST);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH_LIST, 50);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 50);
    }

    public void refreshSeekTo(int position) {
        // Unlike refresh, this always queues a reload, even if one is already pending, and puts
        // the scroll right after it so the scroll sees the reloaded rows.
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    /**
     * Searches only the mode-1 message array, which is null until a mode-1 refresh has run. It
     * takes the first message whose id equals eid; a match at index 7, for example, queues a
     * reload followed by SEEK_TO with arg1 7.
     */
    public void refreshMessageId(String eid) {
        int position = -1;
        for (int i = 0; i < messages.length; i++) {
            if (messages[i].getMsgId().equals(eid)) {
                position = i;
                break;
            }
        }
        // 未找到对应消息时不跳转
        if (position < 0) {
            return;
        }
        refreshSeekTo(position);
    }

    /**
     * Grey placeholder for image and video rows in modes other than 1, and transparent for mode-1
     * images and GIFs. The same drawable objects are shared by every row that uses them.
     */
    private final ColorDrawable placeHoldImageGrey = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable placeHoldImageTransparent = new ColorDrawable(Color.parseColor("#00000000"));


    //撤回消息
    class ItemRecallViewHolder extends BaseView {

        /**
         * Filled by bindRecall. tvTime follows the usual time-grouping rule, and tvRecall holds
         * the recall text.
         */
        TextView tvTime;
        TextView tvRecall;


        public ItemRecallViewHolder(View view) {
            super(view);

            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvRecall = (TextView) view.findViewById(R.id.tv_recall);

        }
    }


    /**
     * 接收选择的分区
     */
    static class ItemTxt_RecvClassifyItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by bindClassifyReceive from row_recv_classify_item. row_recv_classify takes both
         * the tap that opens classify_info_direct and the long press.
         */
        TextView tv_content;
        ImageView sdv_classify;
        ImageView iv_userhead;
        LinearLayout row_recv_classify;
        //显示会话时间
        TextView timestamp;

        public ItemTxt_RecvClassifyItemViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            iv_userhead = (ImageView) view.findViewById(R.id.iv_userhead);
            sdv_classify = (ImageView) view.findViewById(R.id.sdv_classify);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            row_recv_classify = (LinearLayout) view.findViewById(R.id.row_recv_classify);
        }
    }


    /**
     * 位置-对方
     */
    static class ItemLocation_ReceivedViewHolder extends RecyclerView.ViewHolder {
        //发送人昵称
        TextView tv_receive_name;
        //显示会话时间
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_location;
        RelativeLayout rel_location;

        /**
         * Filled by bindLocationReceive from row_received_location. rel_location carries the map
         * tap and the long press, and tv_location shows the address.
         */
        public ItemLocation_ReceivedViewHolder(View view) {
            super(view);
            tv_receive_name = (TextView) view.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            iv_userhead = (ImageView) view.findViewById(R.id.iv_userhead);
            tv_location = (TextView) view.findViewById(R.id.tv_location);
            rel_location = (RelativeLayout) view.findViewById(R.id.rel_location);
        }
    }


    /**
     * 视频通话-自己的
     */
    static class ItemVideo_Call_SendViewHolder extends RecyclerView.ViewHolder {
        //显示会话时间
        TextView timestamp;
        ImageView iv_userhead;
        //文字聊天内容
        TextView tv_chatcontent;
        //消息状态
        ImageView msg_status;
        TextView tv_ack;

        /**
         * Mode-1 only holder, filled by bindVideoCallSend from row_sent_video_call. The time,
         * avatar and call summary text are set from the EMMessage.
         */
        public ItemVideo_Call_SendViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            iv_userhead = (ImageView) view.findViewById(R.id.iv_userhead);
            tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
            msg_status = (ImageView) view.findViewById(R.id.msg_status);
            tv_ack = (TextView) view.findViewById(R.id.tv_ack);
        }
    }


    /**
     * 视频通话-对方
     */
    static class ItemVideo_Call_ReceivedViewHolder extends RecyclerView.ViewHolder {
        //显示会话时间
        TextView timestamp;
        ImageView iv_userhead;
        //文字聊天内容
        TextView tv_chatcontent;

        /**
         * Mode-1 only holder for the other side's video-call record, filled by
         * bindVideoCallReceive.
         */
        public ItemVideo_Call_ReceivedViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            iv_userhead = (ImageView) view.findViewById(R.id.iv_userhead);
            tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
        }
    }


    /**
     * 语音通话-自己的
     */
    static class ItemVoice_Call_SendViewHolder extends RecyclerView.ViewHolder {
        //文字聊天内容
        TextView tv_chatcontent;
        //显示会话时间
        TextView timestamp;
        //消息状态
        ImageView msg_status;

        ImageView iv_userhead;
        TextView tv_ack;

        /**
         * Mode-1 only holder for an own voice-call record, filled by bindVoiceCallSend from
         * row_sent_voice_call.
         */
        public ItemVoice_Call_SendViewHolder(View view) {
            super(view);
            tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            iv_userhead = (ImageView) view.findViewById(R.id.iv_userhead);
            msg_status = (ImageView) view.findViewById(R.id.msg_status);
            tv_ack = (TextView) view.findViewById(R.id.tv_ack);
        }
    }


    @Override
    public int getItemViewType(int position) {
        //IM_MODE 为 1 时使用环信消息，否则使用 QfMessage
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            // getItem returns null past the end of the array, or before the first refresh has
            // filled it.
            EMMessage item = getItem(position);
            if (item == null) {
                return -1;
            }
            EMMessage.Type type = item.getType();
            EMMessage.Direct direct = item.direct();
            // Messages this client cannot render, as decided by EaseCommonUtils.checkLimitMessage,
            // are forced into plain text rows, and the text binders then print their limitedStr.
            if (EaseCommonUtils.checkLimitMessage(item)) {
                if (direct == EMMessage.Direct.RECEIVE) {
                    return MESSAGE_TYPE_RECV_TXT;
                }
                return MESSAGE_TYPE_SENT_TXT;
            }
            switch (type) {
                case TXT: {
                    // encounter and sayHi are read before any other test. A missing key or a
                    // HyphenateException leaves them null, which the tests below treat as absent.
                    org.json.JSONObject encounter;
                    try {
                        if (item.ext().containsKey("encounter")) {
                            encounter = item.getJSONObjectAttribute("encounter");
                        } else {
                            encounter = null;
                        }
                    } catch (HyphenateException e) {
                        encounter = null;
                    }
                    org.json.JSONObject sayHi;
                    try {
                        if (item.ext().containsKey("sayHi")) {
                            sayHi = item.getJSONObjectAttribute("sayHi");
                        } else {
                            sayHi = null;
                        }
                    } catch (HyphenateException e) {
                        sayHi = null;
                    }
                    // A group TXT message with no fromid attribute is treated as a system hint
                    // from the group.
                    if (item.getChatType() == EMMessage.ChatType.GroupChat
                            && TextUtils.isEmpty(item.getStringAttribute("fromid", ""))) {
                        return MESSAGE_TYPE_RECV_GROUP_HINT;
                    }
                    // Call records outrank every ext-key check, so a call message never becomes a
                    // share or packet row.
                    if (item.getBooleanAttribute("is_voice_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                    }
                    if (item.getBooleanAttribute("is_video_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                    }
                    // An encounter or sayHi object that is present but empty (length 0) does not
                    // count.
                    if (encounter != null && encounter.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CMD_PAIR : MESSAGE_TYPE_SENT_CMD_PAIR;
                    }
                    if (sayHi != null && sayHi.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CMD_GREET : MESSAGE_TYPE_SENT_CMD_GREET;
                    }
                    if (item.ext().containsKey("card")) {
                        return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT_GIFT : MESSAGE_TYPE_SENT_TXT_GIFT;
                    }
                    if (item.ext().containsKey("red_packet")) {
                        return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT_RED_PACKET : MESSAGE_TYPE_SENT_TXT_RED_PACKET;
                    }
                    // classify_temp always gives the sent-side local row, whatever the direction.
                    if (item.ext().containsKey("classify_temp")) {
                        return MESSAGE_TYPE_SENT_TXT_CLASSIFY_TEMP_INFO;
                    }
                    if (item.ext().containsKey("classify_info")) {
                        return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT_CLASSIFY_INFO : MESSAGE_TYPE_SENT_TXT_CLASSIFY_INFO;
                    }
                    if (item.ext().containsKey("shareInfo")) {
                        //shareType 为 5 时是分享用户
                        boolean isShareUser = false;
                        try {
                            // If shareInfo cannot be read or lacks shareType, the error is printed
                            // and the row falls back to the plain share type.
                            if (item.getJSONObjectAttribute("shareInfo").getInt("shareType") == 5) {
                                isShareUser = true;
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (isShareUser) {
                            return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT_SHARE_USER : MESSAGE_TYPE_SENT_TXT_SHARE_USER;
                        }
                        return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT_SHARE : MESSAGE_TYPE_SENT_TXT_SHARE;
                    }
                    if (item.ext().containsKey("sys_msg")) {
                        return MESSAGE_TYPE_RECV_TXT_HINT_PACKET;
                    }
                    // Known showType values map to service rows: 100 text, 101 template, 200
                    // image, 201 mixed, and 300 keyword list.
                    if (item.ext().containsKey("showType")) {
                        LogUtils.d("EMMessage_Ext", item.ext().toString());
                        int showType = item.getIntAttribute("showType", -1);
                        if (showType == 100) {
                            return MESSAGE_TYPE_SERVICE_TEXT;
                        }
                        if (showType == 101) {
                            return MESSAGE_TYPE_SERVICE_TEMPLATE;
                        }
                        if (showType == 200) {
                            return MESSAGE_TYPE_SERVICE_IMG;
                        }
                        if (showType == 201) {
                            return MESSAGE_TYPE_SERVICE_MIXED;
                        }
                        if (showType == 300) {
                            return MESSAGE_TYPE_SERVICE_KEYWORD_LIST;
                        }
                        // Any other showType breaks out of the switch and so reaches the same
                        // final return that IMAGE messages use.
                        break;
                    }
                    // No special attribute is present, so the row is plain text picked by
                    // direction.
                    return direct != EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_SENT_TXT : MESSAGE_TYPE_RECV_TXT;
                }
                // IMAGE leaves the switch with break and shares the return after it with unmatched
                // showType values.
                case IMAGE:
                    break;
                case LOCATION:
                    return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_LOCATION : MESSAGE_TYPE_SENT_LOCATION;
                case VOICE:
                    return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
                case VIDEO:
                    return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO : MESSAGE_TYPE_SENT_VIDEO;
                case FILE:
                    return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FILE : MESSAGE_TYPE_SENT_FILE;
                // Body types without a row of their own return -1, which onCreateViewHolder maps
                // to the received-text layout.
                default:
                    return -1;
            }
            return direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;
        }
        // In modes other than 1 the list is read directly, so a position past its end throws
        // instead of returning -1.
        QfMessage message = mQfMessages.get(position);
        if (message == null) {
            return -1;
        }
        // Unrenderable QfMessages become plain text rows, split by direction, where 0 means
        // received.
        if (EaseCommonUtils.checkLimitMessage(message)) {
            if (message.getDirect() == 0) {
                return MESSAGE_TYPE_RECV_TXT;
            }
            return MESSAGE_TYPE_SENT_TXT;
        }
        // QfMessage types as handled here: -1 recalled, 0 and 1 continue to the ext checks, 2
        // image, 3 voice, 4 video, 5 location. Any other type is drawn as plain text. For
        // direction, 0 means received and anything else is treated as sent.
        switch (message.getType()) {
            case -1:
                return MESSAGE_TYPE_RECALL;
            case 0:
                // Type 0 with sys_msg returns at once. Without it, type 0 continues exactly like
                // type 1.
                if (message.containsKey("sys_msg")) {
                    return MESSAGE_TYPE_RECV_TXT_HINT_PACKET;
                }
                break;
            case 1:
                break;
            case 2:
                if (message.getDirect() == 0) {
                    return MESSAGE_TYPE_RECV_IMAGE;
                }
                return MESSAGE_TYPE_SENT_IMAGE;
            case 3:
                if (message.getDirect() == 0) {
                    return MESSAGE_TYPE_RECV_VOICE;
                }
                return MESSAGE_TYPE_SENT_VOICE;
            case 4:
                if (message.getDirect() == 0) {
                    return MESSAGE_TYPE_RECV_VIDEO;
                }
                return MESSAGE_TYPE_SENT_VIDEO;
            case 5:
                if (message.getDirect() == 0) {
                    return MESSAGE_TYPE_RECV_LOCATION;
                }
                return MESSAGE_TYPE_SENT_LOCATION;
            default:
                if (message.getDirect() == 0) {
                    return MESSAGE_TYPE_RECV_TXT;
                }
                return MESSAGE_TYPE_SENT_TXT;
        }
        // Only types 0 and 1 get here. The order differs from mode 1: red_packet comes before
        // card, sayHi before encounter, and the group hint test comes after sys_msg.
        if (message.containsKey("red_packet")) {
            if (message.getDirect() == 0) {
                return MESSAGE_TYPE_RECV_TXT_RED_PACKET;
            }
            return MESSAGE_TYPE_SENT_TXT_RED_PACKET;
        }
        if (message.containsKey("card")) {
            if (message.getDirect() == 0) {
                return MESSAGE_TYPE_RECV_TXT_GIFT;
            }
            return MESSAGE_TYPE_SENT_TXT_GIFT;
        }
        // Here sayHi counts when its string form is non-empty, and not as a JSON object with
        // fields.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? MESSAGE_TYPE_RECV_CMD_GREET : MESSAGE_TYPE_SENT_CMD_GREET;
        }
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? MESSAGE_TYPE_RECV_CMD_PAIR : MESSAGE_TYPE_SENT_CMD_PAIR;
        }
        if (message.containsKey("sys_msg")) {
            return MESSAGE_TYPE_RECV_TXT_HINT_PACKET;
        }
        // chat_type 2 is the group case, and a missing from_uid marks a group system hint.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return MESSAGE_TYPE_RECV_GROUP_HINT;
        }
        if (message.containsKey("showType")) {
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return MESSAGE_TYPE_SERVICE_TEXT;
            }
            if (showType == 101) {
                return MESSAGE_TYPE_SERVICE_TEMPLATE;
            }
            if (showType == 200) {
                return MESSAGE_TYPE_SERVICE_IMG;
            }
            if (showType == 201) {
                return MESSAGE_TYPE_SERVICE_MIXED;
            }
            if (showType == 300) {
                return MESSAGE_TYPE_SERVICE_KEYWORD_LIST;
            }
        }
        if (message.containsKey("classify_temp")) {
            return MESSAGE_TYPE_SENT_TXT_CLASSIFY_TEMP_INFO;
        }
        if (message.containsKey("classify_info")) {
            return message.getDirect() == 0 ? MESSAGE_TYPE_RECV_TXT_CLASSIFY_INFO : MESSAGE_TYPE_SENT_TXT_CLASSIFY_INFO;
        }
        if (message.containsKey("shareInfo")) {
            // A shareInfo without shareType makes getInteger return null, so intValue throws here
            // instead of falling back.
            if (message.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5) {
                return message.getDirect() == 0 ? MESSAGE_TYPE_RECV_TXT_SHARE_USER : MESSAGE_TYPE_SENT_TXT_SHARE_USER;
            }
            return message.getDirect() == 0 ? MESSAGE_TYPE_RECV_TXT_SHARE : MESSAGE_TYPE_SENT_TXT_SHARE;
        }
        // group_notice equal to 1 marks a group notice even when from_uid is present.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return MESSAGE_TYPE_RECV_GROUP_HINT;
        }
        if (message.getDirect() == 0) {
            return MESSAGE_TYPE_RECV_TXT;
        }
        return MESSAGE_TYPE_SENT_TXT;
    }


    @Override
    public int getItemCount() {
        // Reads the field once into a local, so the null test and the length come from the same
        // array.
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            EMMessage[] messages = this.messages;
            return messages != null ? messages.length : 0;
        }
        List<QfMessage> mQfMessages = this.mQfMessages;
        return mQfMessages != null ? mQfMessages.size() : 0;
    }


    /**
     * Counts every message the Hyphenate conversation holds, whatever IM_MODE is. The result can
     * differ from getItemCount until the next refresh.
     */
    public int getMsgCount() {
        EMConversation conversation = this.conversation;
        if (conversation != null) {
            return conversation.getAllMessages().size();
        }
        return 0;
    }


    /**
     * A value of 0 or more makes avatar taps open ServiceDetailActivity instead of the profile
     * page; -1 restores the profile page.
     */
    public void setServiceId(int mServiceId) {
        this.mServiceId = mServiceId;
    }


    /**
     * Returns null when the array is missing or the position is at or past its end. A negative
     * position still throws.
     */
    public EMMessage getItem(int position) {
        EMMessage[] messages = this.messages;
        if (messages != null && position < messages.length) {
            return messages[position];
        }
        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Inflates the row layout for a view type without attaching it to the parent. SERVICE_TEXT
        // and SERVICE_IMG share the received text and picture layouts, and any unknown type,
        // including -1, gets the received-text layout.
        switch (viewType) {
            case MESSAGE_TYPE_RECV_TXT:
            case MESSAGE_TYPE_SERVICE_TEXT:
                return new ItemTxt_ReceivedViewHolder(inflater.inflate(R.layout.row_received_message, group, false));
            case MESSAGE_TYPE_SENT_TXT:
                return new ItemTxt_SendViewHolder(inflater.inflate(R.layout.row_sent_message, group, false));
            case MESSAGE_TYPE_SENT_IMAGE:
                return new ItemImage_SendViewHolder(inflater.inflate(R.layout.row_sent_picture, group, false));
            case MESSAGE_TYPE_RECV_IMAGE:
            case MESSAGE_TYPE_SERVICE_IMG:
                return new ItemImage_ReceivedViewHolder(inflater.inflate(R.layout.row_received_picture, group, false));
            case MESSAGE_TYPE_SENT_LOCATION:
                return new ItemLocation_SendViewHolder(inflater.inflate(R.layout.row_sent_location, group, false));
            case MESSAGE_TYPE_RECV_LOCATION:
                return new ItemLocation_ReceivedViewHolder(inflater.inflate(R.layout.row_received_location, group, false));
            case MESSAGE_TYPE_SENT_VOICE:
                return new ItemVoice_SendViewHolder(inflater.inflate(R.layout.row_sent_voice, group, false));
            case MESSAGE_TYPE_RECV_VOICE:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, group, false));
            case MESSAGE_TYPE_SENT_VIDEO:
                return new ItemVideo_SendViewHolder(inflater.inflate(R.layout.row_sent_video, group, false));
            case MESSAGE_TYPE_RECV_VIDEO:
                return new ItemVideo_ReceivedViewHolder(inflater.inflate(R.layout.row_received_video, group, false));
            case MESSAGE_TYPE_SENT_FILE:
                return new ItemFile_SendViewHolder(inflater.inflate(R.layout.row_sent_file, group, false));
            case MESSAGE_TYPE_RECV_FILE:
                return new ItemFile_ReceivedViewHolder(inflater.inflate(R.layout.row_received_file, group, false));
            case MESSAGE_TYPE_SENT_VOICE_CALL:
                return new ItemVoice_Call_SendViewHolder(inflater.inflate(R.layout.row_sent_voice_call, group, false));
            case MESSAGE_TYPE_RECV_VOICE_CALL:
                return new ItemVoice_Call_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice_call, group, false));
            case MESSAGE_TYPE_SENT_VIDEO_CALL:
                return new ItemVideo_Call_SendViewHolder(inflater.inflate(R.layout.row_sent_video_call, group, false));
            case MESSAGE_TYPE_RECV_VIDEO_CALL:
                return new ItemVideo_Call_ReceivedViewHolder(inflater.inflate(R.layout.row_received_video_call, group, false));
            case MESSAGE_TYPE_RECV_CMD_PAIR:
                return new ItemTxt_ReceivedPairViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, group, false));
            case MESSAGE_TYPE_SENT_CMD_PAIR:
                return new ItemTxt_SendPairViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, group, false));
            case MESSAGE_TYPE_RECV_CMD_GREET:
                return new ItemTxt_ReceivedGreetViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, group, false));
            case MESSAGE_TYPE_SENT_CMD_GREET:
                return new ItemTxt_SendGreetViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, group, false));
            case MESSAGE_TYPE_RECV_GROUP_HINT:
                return new ItemTxt_GroupHintViewHolder(inflater.inflate(R.layout.row_group_hint, group, false));
            case MESSAGE_TYPE_RECV_TXT_GIFT:
                return new ItemTxt_ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, group, false));
            case MESSAGE_TYPE_SENT_TXT_GIFT:
                return new ItemTxt_SendGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, group, false));
            case MESSAGE_TYPE_RECV_TXT_RED_PACKET:
                return new ItemTxt_ReceivedPacketViewHolder(inflater.inflate(R.layout.row_received_packet, group, false));
            case MESSAGE_TYPE_SENT_TXT_RED_PACKET:
                return new ItemTxt_SendPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, group, false));
            case MESSAGE_TYPE_RECV_TXT_HINT_PACKET:
                return new ItemTxt_HintPacketViewHolder(inflater.inflate(R.layout.row_hint_red_packet, group, false));
            case MESSAGE_TYPE_RECV_TXT_SHARE:
                return new ItemTxt_ReceivedShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, group, false));
            case MESSAGE_TYPE_SENT_TXT_SHARE:
                return new ItemTxt_SendShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, group, false));
            case MESSAGE_TYPE_RECV_TXT_SHARE_USER:
                return new ItemTxt_ReceivedShareUserViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, group, false));
            case MESSAGE_TYPE_SENT_TXT_SHARE_USER:
                return new ItemTxt_SendShareUserViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, group, false));
            case MESSAGE_TYPE_SENT_TXT_CLASSIFY_INFO:
                return new ItemTxt_SendClassifyItemViewHolder(inflater.inflate(R.layout.row_send_classify_item, group, false));
            case MESSAGE_TYPE_RECV_TXT_CLASSIFY_INFO:
                return new ItemTxt_RecvClassifyItemViewHolder(inflater.inflate(R.layout.row_recv_classify_item, group, false));
            case MESSAGE_TYPE_SENT_TXT_CLASSIFY_TEMP_INFO:
                // The temporary classify row uses raw_local_classify_info and its own holder,
                // whatever the message direction.
                return new ItemTxt_SendLocalClassifyInfoViewHolder(inflater.inflate(R.layout.raw_local_classify_info, group, false));
            case MESSAGE_TYPE_SERVICE_TEMPLATE:
                return new ItemTemplateViewHolder(inflater.inflate(R.layout.row_push_template, group, false));
            case MESSAGE_TYPE_SERVICE_MIXED:
                return new ItemMixedViewHolder(inflater.inflate(R.layout.row_mixed_push, group, false));
            case MESSAGE_TYPE_SERVICE_KEYWORD_LIST:
                return new ItemKeyWordViewHolder(inflater.inflate(R.layout.row_keyword_reply, group, false));
            case MESSAGE_TYPE_RECALL:
                return new ItemRecallViewHolder(inflater.inflate(R.layout.row_recall, group, false));
            default:
                // Fallback for -1 and any type not listed, so onCreateViewHolder never returns
                // null.
                return new ItemTxt_ReceivedViewHolder(inflater.inflate(R.layout.row_received_message, group, false));
        }
    }


    /*

     ================================================================================================================
     ================================================================================================================

                                    -- start 接收文字消息 --

     **/

    /**
     * 绑定文字接收消息
     */
    private void bindTextReceive(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ItemTxt_ReceivedViewHolder viewHolder = (ItemTxt_ReceivedViewHolder) holder;
            // Time, avatar and name are set first, so they still show when the content parsing
            // below fails.
            bindTime(viewHolder.timestamp, position);
            bindToUserAvatar(message, qfMessage, viewHolder.iv_userhead);
            initUserName(message, qfMessage, viewHolder.tv_receive_name);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            String content = "";
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB){
                // The view type tells a normal text body apart from a service push, whose text is
                // the content field of the showData JSON.
                if (getItemViewType(position) == MESSAGE_TYPE_RECV_TXT){
                    content = ((EMTextMessageBody) message.getBody()).getMessage();
                }else {
                    String showData = (String) message.ext().get("showData");
                    ServicePushTextEntity servicePushTextEntity = JSONObject.parseObject(showData,ServicePushTextEntity.class);
                    content = servicePushTextEntity.getContent();
                }
            }else {
                if (getItemViewType(position) == MESSAGE_TYPE_RECV_TXT){
                    // A content object that is not text leaves content as the empty string.
                    if (qfMessage.getContentObject() instanceof QfTextMessageContent){
                        QfTextMessageContent qfTextMessageContent = (QfTextMessageContent) qfMessage.getContentObject();
                        content = qfTextMessageContent.getMessageText();
                    }
                }else {
                    String showData = qfMessage.getStringExt("showData");
                    ServicePushTextEntity servicePushTextEntity = JSONObject.parseObject(showData,ServicePushTextEntity.class);
                    content = servicePushTextEntity.getContent();
                }
            }
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB){
                // Mode 1 only: text that wholly matches one of the chat_* resource patterns has
                // that pattern replaced with replace_chat_error. String.matches needs the whole
                // text to match, while replace works on the literal string.
                if (content.matches(mContext.getResources().getString(R.string.chat_file))) {
                    String answer = content.replace(mContext.getResources().getString(R.string.chat_file),
                            mContext.getResources().getString(R.string.replace_chat_error));
                    spannableString = SmileUtils.getSmiledText(mContext, answer);
                } else if (content.matches(mContext.getResources().getString(R.string.chat_map))) {
                    String answer = content.replace(mContext.getResources().getString(R.string.chat_map),
                            mContext.getResources().getString(R.string.replace_chat_error));
                    spannableString = SmileUtils.getSmiledText(mContext, answer);
                } else if (content.matches(mContext.getResources().getString(R.string.chat_picture))) {
                    String answer = content.replace(mContext.getResources().getString(R.string.chat_picture),
                            mContext.getResources().getString(R.string.replace_chat_error));
                    spannableString = SmileUtils.getSmiledText(mContext, answer);
                } else if (content.matches(mContext.getResources().getString(R.string.chat_voice))) {
                    String answer = content.replace(mContext.getResources().getString(R.string.chat_voice),
                            mContext.getResources().getString(R.string.replace_chat_error));
                    spannableString = SmileUtils.getSmiledText(mContext, answer);
                } else if (content.matches(mContext.getResources().getString(R.string.chat_video))) {
                    String answer = content.replace(mContext.getResources().getString(R.string.chat_video),
                            mContext.getResources().getString(R.string.replace_chat_error));
                    spannableString = SmileUtils.getSmiledText(mContext, answer);
                }else if (EaseCommonUtils.checkLimitMessage(message)) {
                    // Unrenderable messages show their limitedStr attribute, or a built-in notice
                    // when the attribute is absent.
                    spannableString = SmileUtils.getSmiledText(mContext, message.getStringAttribute("limitedStr", "暂不支持此类型消息"));
                } else {
                    // Normal text goes through SmileUtils, which also receives the view and the
                    // link colour it uses to style what it finds.
                    spannableString = SmileUtils.getSmiledText(mContext, content, viewHolder.tv_chatcontent, R.color.color_15bfff);
                }
            }else {
                // Modes other than 1 skip the chat_* replacement and only handle the unrenderable
                // case.
                if (EaseCommonUtils.checkLimitMessage(qfMessage)) {
                    String ext = qfMessage.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(ext)){
                        ext = "暂不支持此类型消息";
                    }
                    spannableString = SmileUtils.getSmiledText(mContext, ext);
                } else {
                    spannableString = SmileUtils.getSmiledText(mContext, content, viewHolder.tv_chatcontent, R.color.color_15bfff);
                }
            }
            //管理员跳转链接
            org.json.JSONArray mJsonArray = null;
            try {
                // The redirct array lists name/URL pairs. Each pair goes to MatcherStringUtils,
                // which makes matching names in the span clickable, and a parse failure only skips
                // the links.
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB){
                    mJsonArray = message.getJSONArrayAttribute("redirct");
                }else {
                    mJsonArray = qfMessage.getJsonArrayExt("redirct");
                }
                if (mJsonArray != null) {
                    String jsonString = mJsonArray.toString();
                    List<ChatAdminDirectEntity> list = com.alibaba.fastjson.JSONArray.parseArray(jsonString, ChatAdminDirectEntity.class);
                    for (int i = 0; i < list.size(); i++) {
                        ChatAdminDirectEntity chatAdminDirectEntity = list.get(i);
                        String admin = chatAdminDirectEntity.getRedirect_name();
                        String adminUrl = chatAdminDirectEntity.getRedirct_url();
                        MatcherStringUtils.getAdminContent(mContext, viewHolder.tv_chatcontent, spannableString, admin, adminUrl, R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // SPANNABLE keeps the spans, and LinkMovementMethod makes clickable spans respond to
            // taps.
            viewHolder.tv_chatcontent.setText(spannableString, TextView.BufferType.SPANNABLE);
            viewHolder.tv_chatcontent.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Popup type 1 offers copy, using the row found again by position.
                    showPopWindow(viewHolder.tv_chatcontent, null, 1, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*

     ================================================================================================================
     ================================================================================================================

                                    -- end 接收文字消息 --

     **/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetches the row from the active source only. The other message argument passed to each
        // binder stays null, so binders must not read it.
        EMMessage emMessage = null;
        QfMessage qfMessage = null;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB){
            emMessage = getItem(position);
        }else {
            qfMessage = mQfMessages.get(position);
        }
        // Dispatch is by holder class rather than view type. Binders that serve two view types ask
        // getItemViewType again.
        if (holder instanceof ItemTxt_SendViewHolder) {
            bindTextSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_ReceivedViewHolder) {
            bindTextReceive(holder, position, emMessage, qfMessage);
            // Received rows also send read receipts. markAck only acts on an EMMessage and
            // markQfAck only on a QfMessage, and each ignores null, so both can be called on any
            // row.
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemImage_SendViewHolder) {
            bindImageSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemImage_ReceivedViewHolder) {
            bindImageReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemVoice_SendViewHolder) {
            bindVoiceSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceive(holder, position, emMessage, qfMessage);
            // Voice rows send only the Hyphenate receipt here.
            markAck(emMessage);
        } else if (holder instanceof ItemVideo_SendViewHolder) {
            bindVideoSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemVideo_ReceivedViewHolder) {
            bindVideoReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
        } else if (holder instanceof ItemLocation_SendViewHolder) {
            bindLocationSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemLocation_ReceivedViewHolder) {
            bindLocationReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemRecallViewHolder) {
            // Recall rows exist only in modes other than 1, so only the QfMessage is passed.
            bindRecall(holder, position, qfMessage);
        } else if (holder instanceof ItemTxt_ReceivedPacketViewHolder) {//接收红包消息
            bindRedPacketReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemTxt_SendPacketViewHolder) {//发送红包消息
            bindRedPacketSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemVoice_Call_ReceivedViewHolder) {//语音
            // Voice-call, video-call and file rows come only from the mode-1 branch of
            // getItemViewType, so their binders take just the EMMessage.
            bindVoiceCallReceive(holder, position, emMessage);
            markAck(emMessage);
        } else if (holder instanceof ItemVoice_Call_SendViewHolder) {//语音
            bindVoiceCallSend(holder, position, emMessage);
        } else if (holder instanceof ItemVideo_Call_ReceivedViewHolder) {//视频通话
            bindVideoCallReceive(holder, position, emMessage);
            markAck(emMessage);
        } else if (holder instanceof ItemVideo_Call_SendViewHolder) {//视频通话
            bindVideoCallSend(holder, position, emMessage);
        } else if (holder instanceof ItemFile_ReceivedViewHolder) {
            bindFileReceive(holder, position, emMessage);
            markAck(emMessage);
        } else if (holder instanceof ItemFile_SendViewHolder) {
            bindFileSend(holder, position, emMessage);
        } else if (holder instanceof ItemTxt_ReceivedGreetViewHolder) {
            bindGreetReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemTxt_SendGreetViewHolder) {
            bindGreetSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_ReceivedPairViewHolder) {
            bindPairReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemTxt_SendPairViewHolder) {
            bindPairSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_GroupHintViewHolder) {
            bindGroupHint(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_HintPacketViewHolder) {
            bindRedPacketHint(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_ReceivedGiftViewHolder) {
            bindGiftReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemTxt_SendGiftViewHolder) {
            bindGiftSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_ReceivedShareViewHolder) {
            bindShareReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemTxt_SendShareViewHolder) {
            bindShareSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_ReceivedShareUserViewHolder) {
            bindShareUserReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemTxt_SendShareUserViewHolder) {
            bindShareUserSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_SendLocalClassifyInfoViewHolder) {
            //文字分类
            bindLocalClassifyInfo(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_RecvClassifyItemViewHolder) {
            //文字分类详情
            bindClassifyReceive(holder, position, emMessage, qfMessage);
            // Received classify rows send only the Hyphenate receipt.
            markAck(emMessage);
        } else if (holder instanceof ItemTxt_SendClassifyItemViewHolder) {
            //文字分类详情
            bindClassifySend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTemplateViewHolder) {
            //聊天模板
            bindTemplate(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemMixedViewHolder) {
            //图文混排
            bindMixed(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemKeyWordViewHolder) {
            //关键词
            bindKeyWords(holder, position, emMessage, qfMessage);
        }
    }


    private void sendStatus(EMMessage message) {
        // Sets this message's Hyphenate status callback so that every event reloads the list.
        // onProgress sets isSending, and onSuccess calls ChatActivity.synMsg only if a progress
        // event came first, then clears the flag. Voice send errors are logged together with the
        // local file path.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refresh();
                if (isSending){
                    ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                }
                isSending = false;
            }
            @Override
            public void onError(int i, String s) {
                refresh();
                // Only voice messages have their error logged, using the voice body's local path.
                if (message.getType() == EMMessage.Type.VOICE) {
                    EMVoiceMessageBody voiceMessageBody = (EMVoiceMessageBody) message.getBody();
                    ChatActivity.saveLog(message.getType(), voiceMessageBody.getLocalUrl(), i, s);
                }
            }
            @Override
            public void onProgress(int i, String s) {
                isSending = true;
                refresh();
            }
        });
    }


    /**
     * Draws an own text row: time, own avatar, receipt labels and send state, then the text. The
     * chat_* pattern replacement applies here in every mode, unlike the received path, and links
     * use a lighter colour.
     */
    private void bindTextSend(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ItemTxt_SendViewHolder viewHolder = (ItemTxt_SendViewHolder) holder;
            bindTime(viewHolder.tvTime, position);
            bindSelfAvatar(viewHolder.sdvHead);
            bindAckDelivery(viewHolder.tv_ack,viewHolder.tv_delivered,message, qfMessage);
            // bindMessageSendStatus looks the row up again by position instead of using the
            // message argument.
            bindMessageSendStatus(position,viewHolder.pbSending,viewHolder.imvSendFail);
            String content = "";
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB){
                content = ((EMTextMessageBody) message.getBody()).getMessage();
            }else {
                content = ((QfTextMessageContent)qfMessage.getContentObject()).getMessageText();
            }
            SpannableStringBuilder spannableString;
            if (content.matches(mContext.getResources().getString(R.string.chat_file))) {
                String answer = content.replace(mContext.getResources().getString(R.string.chat_file),
                        mContext.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(mContext, answer);
            } else if (content.matches(mContext.getResources().getString(R.string.chat_map))) {
                String answer = content.replace(mContext.getResources().getString(R.string.chat_map),
                        mContext.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(mContext, answer);
            } else if (content.matches(mContext.getResources().getString(R.string.chat_picture))) {
                String answer = content.replace(mContext.getResources().getString(R.string.chat_picture),
                        mContext.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(mContext, answer);
            } else if (content.matches(mContext.getResources().getString(R.string.chat_voice))) {
                String answer = content.replace(mContext.getResources().getString(R.string.chat_voice),
                        mContext.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(mContext, answer);
            } else if (content.matches(mContext.getResources().getString(R.string.chat_video))) {
                String answer = content.replace(mContext.getResources().getString(R.string.chat_video),
                        mContext.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(mContext, answer);
            } else {
                // The unrenderable check uses the active mode's message only, because the other
                // argument is null.
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB && EaseCommonUtils.checkLimitMessage(message)){
                    spannableString = SmileUtils.getSmiledText(mContext, message.getStringAttribute("limitedStr", "暂不支持此类型消息"));
                }else if (ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB && EaseCommonUtils.checkLimitMessage(qfMessage)){
                    String ext = qfMessage.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(ext)){
                        ext = "暂不支持此类型消息";
                    }
                    spannableString = SmileUtils.getSmiledText(mContext, ext);
                }else {
                    spannableString = SmileUtils.getSmiledText(mContext, content, viewHolder.tv_chatcontent,
                            R.color.color_b0edff);
                }
            }
            viewHolder.tv_chatcontent.setText(spannableString, TextView.BufferType.SPANNABLE);
            viewHolder.tv_chatcontent.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(viewHolder.tv_chatcontent, null, 1, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sizes and loads an own image. An existing local file is measured and loaded; otherwise
     * remote URLs are used. Then the tap preview, the long-press popup and the upload progress are
     * set up for the active mode.
     */
    private void bindImageSend(RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        try {
            final ItemImage_SendViewHolder holder = (ItemImage_SendViewHolder) holder1;
            bindTime(holder.tvTime, position);
            bindSelfAvatar(holder.sdvHead);
            bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);

            String filePath = null;
            String remoteUrl = null;
            String thumbPicUrl=null;

            EMImageMessageBody imgBody = null;
            QfImageMessageContent content = null;

            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                imgBody = (EMImageMessageBody) message.getBody();
                filePath = imgBody.getLocalUrl();
            } else {
                content = (QfImageMessageContent) qfMessage.getContentObject();
                filePath = content.getLocal_path();
            }

            // A local file that still exists is preferred, so an image can show before its upload
            // completes.
            if (filePath != null && new File(filePath).exists()) {
                LogUtils.e("图片", "文件存在");
                BitmapFactory.Options option = new BitmapFactory.Options();
                // With inJustDecodeBounds, decodeFile only fills outWidth and outHeight; it
                // returns null and allocates no pixels.
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, option);

                ImageSize imageSize = new ImageSize();
                imageSize.width = (float) option.outWidth;
                imageSize.height = (float) option.outHeight;
                LogUtils.e("bitmap", "bitmapWidth==>" + imageSize.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + imageSize.height);

                // An unreadable file reports non-positive sizes, so it gets a fixed 200 x 200 px
                // box instead of the aspect rule.
                if (option.outWidth > 0 && option.outHeight > 0) {
                    imageSize = getSendImageSize(imageSize);
                } else {
                    imageSize.width = 200f;
                    imageSize.height = 200f;
                }
                // Right gravity keeps own images at the right edge of the bubble.
                holder.rel_picture.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                holder.iv_sendPicture.setLayoutParams(layoutParams);

                // Path2UriUtils turns the file path into a media Uri for QfImage.
                Uri uri = Path2UriUtils.getMediaUriFromPath(mContext, filePath);

                QfImage.INSTANCE.loadImage(holder.iv_sendPicture, uri,
                        ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB?placeHoldImageTransparent:placeHoldImageGrey).build());

                final String finalFilePath = filePath;
                holder.iv_sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpViewPic(finalFilePath, qfMessage);
                    }
                });
                bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);
            } else {
                // No local file is left, so remote URLs are used. In modes other than 1 an empty
                // cover falls back to the full image URL.
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    remoteUrl = imgBody.getRemoteUrl();
                    thumbPicUrl = imgBody.getThumbnailUrl();
                } else {
                    remoteUrl = content.getUrl();
                    thumbPicUrl=content.getCover();
                    if(StringUtils.isEmpty(thumbPicUrl)){
                        thumbPicUrl=remoteUrl;
                    }
                }

                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    // Mode 1 stores no size here, so the view starts at 200 x 200 px and is
                    // resized in onResourceReady once the thumbnail's real size is known.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                    holder.iv_sendPicture.setLayoutParams(layoutParams);
                } else {
                    ImageSize imageSize = new ImageSize();
                    imageSize.width = content.getWidth();
                    imageSize.height = content.getHeight();
                    // getSendImageSize writes into imageSize itself, so its return value can be
                    // ignored.
                    getSendImageSize(imageSize);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                    holder.iv_sendPicture.setLayoutParams(layoutParams);
                }
                RequestBuilder builder = Glide.with(holder.iv_sendPicture).load(Uri.parse(thumbPicUrl)).placeholder(ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB?placeHoldImageTransparent:placeHoldImageGrey).centerCrop().error(R.color.color_c3c3c3);
                builder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show its error drawable as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only mode 1 resizes from the decoded drawable; other modes already sized
                        // the view from the content's stored width and height.
                        if(ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB){
                            if(resource==null)
                                return false;

                            if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                                ImageSize imageSize = new ImageSize();
                                imageSize.width = resource.getIntrinsicWidth();
                                imageSize.height = resource.getIntrinsicHeight();
                                getSendImageSize(imageSize);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                                holder.iv_sendPicture.setLayoutParams(layoutParams);
                            }
                        }

                        bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);
                        // Returning false lets Glide put the drawable into the view itself.
                        return false;
                    }
                }).into(holder.iv_sendPicture);

                final String finalRemoteUrl = remoteUrl;
                holder.iv_sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping opens the preview at the remote URL. In mode 1, jumpViewPic
                        // looks that string up in images.
                        jumpViewPic(finalRemoteUrl, qfMessage);
                    }
                });
            }
            holder.iv_sendPicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // Popup type 2 shows cancel plus delete, and recall for own messages in modes
                    // other than 1.
                    showPopWindow(holder.iv_sendPicture, null, 2, position);
                    return true;
                }
            });

            // 发送消息
            bindMessageSendStatus(position, holder.progressBar, holder.msg_status);
            // Only an in-progress message gets a progress callback. The label starts at 0%, and
            // every update is wrapped in runOnUiThread so view changes happen on the UI thread
            // whatever thread calls back.
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                if (message.status() == EMMessage.Status.INPROGRESS) {
                    holder.percentage.setVisibility(View.VISIBLE);
                    holder.percentage.setText("0%");
                    final String finalFilePath = filePath;
                    message.setMessageStatusCallback(new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // 发送成功
                            ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentage.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onError(final int code, String error) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentage.setVisibility(View.GONE);
                                    holder.msg_status.setVisibility(View.VISIBLE);
                                }
                            });
                            // Failures are logged with the local file path, the error code and the
                            // error text.
                            ChatActivity.saveLog(message.getType(), finalFilePath, code, error);
                        }

                        @Override
                        public void onProgress(final int progress, String status) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.percentage.setText(progress + "%");
                                }
                            });
                        }
                    });
                } else {
                    holder.percentage.setVisibility(View.GONE);
                }
            } else {
                // send_status 1 means uploading. Any other state hides the percentage label.
                if (qfMessage.getSend_status() == 1) {
                    holder.percentage.setVisibility(View.VISIBLE);
                    holder.percentage.setText("0%");
                    qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                        @Override
                        public void onSuccess() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentage.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.percentage.setVisibility(View.GONE);
                                    holder.msg_status.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onProgress(final int progress) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.percentage.setText(progress + "%");
                                }
                            });
                        }
                    });
                } else {
                    holder.percentage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {e.printStackTrace();}
    }


    /**
     * Draws a received image or a showType 200 service image at a size from getSendImageSize. The
     * thumbnail is shown, and the full URL is used for the tap preview and the save popup.
     */
    private void bindImageReceive(RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        final ItemImage_ReceivedViewHolder holder = (ItemImage_ReceivedViewHolder) holder1;
        try {
            bindTime(holder.timestamp, position);
            bindToUserAvatar(message, qfMessage, holder.iv_userhead);
            initUserName(message, qfMessage,holder.tv_receive_name);

            holder.progressBar.setTag(position);
            String thumbPicUrl = null;
            String remoteUrl = null;
            int imgWidth = 0, imgHeight = 0;

            // Normal received images read the message body. Service pushes read showData instead,
            // where icon is both thumbnail and full image.
            if (getItemViewType(position) == MESSAGE_TYPE_RECV_IMAGE) {

                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB){
                    EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                    imgWidth = imgBody.getWidth();
                    imgHeight = imgBody.getHeight();
                    thumbPicUrl = imgBody.getThumbnailUrl();
                    remoteUrl = imgBody.getRemoteUrl();
                }else{
                    QfImageMessageContent content = (QfImageMessageContent) qfMessage.getContentObject();
                    imgWidth = content.getWidth();
                    imgHeight = content.getHeight();
                    thumbPicUrl = content.getCover();
                    remoteUrl = content.getUrl();
                    // An empty cover falls back to the full image URL.
                    if(StringUtils.isEmpty(thumbPicUrl)){
                        thumbPicUrl=remoteUrl;
                    }
                }

            } else {
                String servicePushString = "";
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB){
                    servicePushString = (String) message.ext().get("showData");
                } else {
                    servicePushString = qfMessage.getStringExt("showData");
                }
                ServicePushImageEntity servicePush = JSONObject.parseObject(servicePushString, ServicePushImageEntity.class);
                imgWidth = servicePush.getWidth();
                imgHeight = servicePush.getHeight();
                thumbPicUrl = servicePush.getIcon();
                remoteUrl = servicePush.getIcon();
            }

            ImageSize imageSize = new ImageSize();
            imageSize.width = imgWidth;
            imageSize.height = imgHeight;

            // A zero width or height becomes maxSize inside getSendImageSize, so an image with no
            // stored size gets a maxSize square.
            imageSize = getSendImageSize(imageSize);


            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            holder.iv_receive_Picture.setLayoutParams(layoutParams);

            // Concatenating with "" turns a null URL into the text null instead of making
            // Uri.parse throw.
            final Uri thumbPicUri = Uri.parse("" + thumbPicUrl);

            QfImage.INSTANCE.loadImage(holder.iv_receive_Picture, thumbPicUri,
                    ImageOptions.Companion.centerCrop().placeholder(ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB?placeHoldImageTransparent:placeHoldImageGrey).errorImage(R.color.color_c3c3c3).build());

            final String imageUrl = remoteUrl;
            holder.iv_receive_Picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpViewPic(imageUrl, qfMessage);
                }
            });

            holder.iv_receive_Picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // Popup type 3 offers save, using the full image URL.
                    showPopWindow(holder.iv_receive_Picture, Uri.parse(imageUrl), 3, position);
                    return true;
                }
            });
        } catch (Exception e) {e.printStackTrace();}
    }


    /**
     * Own voice row: a length label and a bubble width from the duration, a play listener, the
     * playing animation when this message is the one playing, and the send state. Modes other than
     * 1 reload the list on every send event; mode 1 gets the same behaviour through sendStatus.
     */
    private void bindVoiceSend(RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        final ItemVoice_SendViewHolder holder = (ItemVoice_SendViewHolder) holder1;

        bindTime(holder.tvTime, position);
        bindSelfAvatar(holder.sdvHead);
        bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);

        int length = 0;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
            length = voiceBody.getLength();
        } else {
            QfVoiceMessageContent content = (QfVoiceMessageContent) qfMessage.getContentObject();
            length = content.getLength();
        }

        // 长度小于1s时，不显示长度
        if (length > 0) {
            // Whole seconds are followed by a double quote mark, so a 5 s clip reads 5".
            holder.tv_length.setText(length + "\"");
            holder.tv_length.setVisibility(View.VISIBLE);
        } else {
            holder.tv_length.setVisibility(View.INVISIBLE);
        }
        // The bubble width grows with the duration; see setAudioLenth.
        setAudioLenth(length, holder.ll_voice);

        // The last argument is the flag the receive side passes as the opposite of isListened. Own
        // voices always pass false.
        holder.ll_voice.setOnClickListener(new VoicePlayClickListener(qfMessage, message, holder.iv_voice, holder.msg_status, this,
                false));

        holder.ll_voice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                showPopWindow(holder.ll_voice, null, 2, position);
                return true;
            }
        });

        boolean isPlaying = false;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            isPlaying = getPlayingVoiceMsgId() != null && getPlayingVoiceMsgId().equals(message.getMsgId());
        } else {
            isPlaying = getPlayingVoiceMsgId() != null && getPlayingVoiceMsgId().equals(qfMessage.getId());
        }

        if (isPlaying) {
            // A playing row shows the animated drawable and starts it. Other rows show the static
            // frame, so a recycled view does not keep a running animation drawable.
            holder.iv_voice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.voice_to_icon));
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_voice.getDrawable();
            animationDrawable.start();
        } else {
            holder.iv_voice.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindMessageSendStatus(position, holder.pb_sending, holder.msg_status);

        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            if (message.status() == EMMessage.Status.INPROGRESS) {
                sendStatus(message);
            }
        } else {
            // Only an in-progress send gets a listener. All three events just reload the list,
            // which redraws this row with its new state.
            if (qfMessage.getSend_status() == 1) {
                qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        refresh();
                    }

                    @Override
                    public void onError(int code, String error) {
                        refresh();
                    }

                    @Override
                    public void onProgress(final int progress) {
                        refresh();
                    }
                });
            }
        }

    }


    /**
     * Received voice row. It registers the holder by message id, draws the length, the unread dot
     * and the playing state, and starts a download when the audio file is not yet local.
     */
    private void bindVoiceReceive(RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        final ItemVoice_ReceivedViewHolder holder = (ItemVoice_ReceivedViewHolder) holder1;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            // Only the first holder seen for an id is stored. A later bind of the same message
            // with another holder keeps the older entry.
            if (!map.containsKey(message.getMsgId())) {
                map.put(message.getMsgId(), holder);
            }
            }else {
            if(!qfUnReadVoicesMap.containsValue(qfMessage.getId())){
                qfUnReadVoicesMap.put(qfMessage.getId(), holder);
            }
            }


        bindTime(holder.timestamp, position);
        bindToUserAvatar(message, qfMessage, holder.iv_userhead);
        initUserName(message, qfMessage,holder.tv_receive_name);
        // The avatar moves down 7 dp when the sender name shows above the bubble, and sits at 0
        // otherwise. initUserName, just above, decides that visibility.
        if(holder.tv_receive_name.getVisibility()==View.VISIBLE){
            ((RelativeLayout.LayoutParams) holder.iv_userhead.getLayoutParams()).topMargin = DeviceUtils.dp2px(mContext,7);
        }else{
            ((RelativeLayout.LayoutParams) holder.iv_userhead.getLayoutParams()).topMargin = DeviceUtils.dp2px(mContext,0);
        }
        int length = 0;
        EMVoiceMessageBody voiceBody = null;
        QfVoiceMessageContent content = null;

        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            voiceBody = (EMVoiceMessageBody) message.getBody();
            length = voiceBody.getLength();
        } else {
            content = (QfVoiceMessageContent) qfMessage.getContentObject();
            length = content.getLength();
        }

        // 长度小于1s时，不显示长度
        if (length > 0) {
            holder.tv_length.setText(length + "\"");
            holder.tv_length.setVisibility(View.VISIBLE);
        } else {
            holder.tv_length.setVisibility(View.INVISIBLE);
        }

        boolean isListened = false;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            isListened = message.isListened();
        } else {
            isListened = content.getListened();
        }

        VoicePlayClickListener listener;
        // The last argument is true while the voice is unlistened.
        holder.ll_voice.setOnClickListener(listener = new VoicePlayClickListener(qfMessage, message, holder.iv_voice,
                holder.iv_unread_voice, this, !isListened));

        holder.ll_voice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                showPopWindow(holder.ll_voice, null, 2, position);
                return true;
            }
        });

        boolean isPlaying = false;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            isPlaying = getPlayingVoiceMsgId() != null && getPlayingVoiceMsgId().equals(message.getMsgId());
        } else {
            isPlaying = getPlayingVoiceMsgId() != null && getPlayingVoiceMsgId().equals(qfMessage.getId());
        }

        if (isPlaying) {
            holder.iv_voice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.voice_from_icon));
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_voice.getDrawable();
            animationDrawable.start();
        } else {
            holder.iv_voice.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            if (message.isListened()) {
                // 隐藏自己未播放这条语音消息的标志
                holder.iv_unread_voice.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_unread_voice.setVisibility(View.VISIBLE);
            }
        } else {
            if (content.getListened()) {
                // 隐藏自己未播放这条语音消息的标志
                holder.iv_unread_voice.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_unread_voice.setVisibility(View.VISIBLE);
            }
        }


        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            // PENDING and FAILED start a background download that redraws this position when it
            // ends. DOWNLOADING shows the spinner.
            EMFileMessageBody.EMDownloadStatus status = voiceBody.downloadStatus();
            switch (status) {
                case PENDING:
                case FAILED:
                    holder.pb_sending.setVisibility(View.GONE);
                    // 语音未下载，异步下载
                    asyncDownloadVoice(message, position);
                    break;
                case DOWNLOADING:
                    holder.pb_sending.setVisibility(View.VISIBLE);
                    break;
                case SUCCESSED:
                    holder.pb_sending.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Download status 0 and 3 start a download, 1 shows the spinner and 2 hides it. Any
            // other value leaves the spinner as it was.
            switch (content.getDownload_status()) {
                case 0:
                    holder.pb_sending.setVisibility(View.GONE);
                    // 语音未下载，异步下载
                    downloadVoice(qfMessage, position);
                    break;
                case 1:
                    holder.pb_sending.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.pb_sending.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.pb_sending.setVisibility(View.GONE);
                    downloadVoice(qfMessage, position);
                    break;
            }
        }
    }


    /**
     * Mutable width and height in pixels. getSendImageSize writes its result back into the same
     * object and returns it.
     */
    class ImageSize {
        float width;
        float height;
    }


    /**
     * Own video row. Mode 1 draws chatting_content_iv from a local bitmap or a background task,
     * and other modes draw sdvCover through QfImage and prefer local files on tap. Duration, size,
     * the long press and the send progress follow for both modes.
     */
    private void bindVideoSend(final RecyclerView.ViewHolder baseHolder, final int position, final EMMessage message, final QfMessage qfMessage) {
        final ItemVideo_SendViewHolder holder = (ItemVideo_SendViewHolder) baseHolder;
        bindTime(holder.tvTime, position);
        bindSelfAvatar(holder.sdvHead);
        bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, qfMessage);

        String localFilePath;
        String remoteVideoUrl;
        final String localThumb;
        final String remoteVideoThumbUrl;
        float duration;
        final long videoSize;
        QfVideoMessageContent videoContent = null;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
            localFilePath = videoBody.getLocalUrl();
            remoteVideoUrl = videoBody.getRemoteUrl();
            remoteVideoThumbUrl = videoBody.getThumbnailUrl();
            localThumb = videoBody.getLocalThumb();
            duration = videoBody.getDuration();

            // File.length returns 0 for a missing file, and the size label is then left as it was.
            File file = new File(localFilePath);
            videoSize = file.length();
        } else {
            videoContent = (QfVideoMessageContent) qfMessage.getContentObject();
            localFilePath = videoContent.getLocal_path();
            localThumb = videoContent.getLocal_cover();
            remoteVideoUrl = videoContent.getUrl();
            remoteVideoThumbUrl = videoContent.getCover();
            duration = videoContent.getLength();
            videoSize = videoContent.getSize();
        }
        final String finalLocalFilePath = localFilePath;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            holder.chatting_content_iv.setVisibility(View.VISIBLE);
            holder.sdvCover.setVisibility(View.GONE);
            // With no local thumbnail path, mode 1 draws nothing new into the view.
            if (localThumb != null) {


                Bitmap bitmap;
                // With storage permission, a frame is read from the local video file. Without it,
                // only an in-memory cached thumbnail can be shown.
                if (PermissionUtil.hasReadWritePermission(mContext)) {
                    bitmap = VideoUtils.getCover(finalLocalFilePath);
                } else {

                    bitmap = ImageCache.getInstance().get(localThumb);
                }

                if (bitmap != null) {
                    // show local thumbnail image
                    final Bitmap finalBitmap = bitmap;
                    holder.chatting_content_iv.setImageBitmap(bitmap);
                    holder.chatting_content_iv.setClickable(true);
                    holder.chatting_content_iv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Plays the local file, using the thumbnail as the cover and the
                            // bitmap's pixel size as width and height.
                            Intent intent = new Intent(activity, VideoPlayActivity.class);
                            intent.putExtra("video_path", finalLocalFilePath);
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", localThumb);
                            intent.putExtra("width", finalBitmap.getWidth());
                            intent.putExtra("height", finalBitmap.getHeight());
                            intent.putExtra("no_loop", false);
                            if (message != null && message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked() && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                                try {
                                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            activity.startActivity(intent);


                        }
                    });

                } else {
                    // load the thumbnail in the background

                    new LoadVideoImageTask().execute(localThumb, "" + remoteVideoThumbUrl, holder.chatting_content_iv, activity, message, ChatActivityAdapter.this);
                }
            }
        } else {
            holder.chatting_content_iv.setVisibility(View.GONE);
            holder.sdvCover.setVisibility(View.VISIBLE);
            Uri uri;
            if (!TextUtils.isEmpty(localThumb)) {
                uri = Uri.parse("file://"+ ImageUtils.relpaceJING(localThumb));
            } else {
                uri = Uri.parse(remoteVideoThumbUrl);
            }
            QfImage.INSTANCE.loadImage(holder.sdvCover, uri, ImageOptions.Companion.errorImage(placeHoldImageGrey).placeholder(placeHoldImageGrey).build());

            final String finalRemoteVideoUrl = remoteVideoUrl;
            final QfVideoMessageContent finalVideoContent = videoContent;
            holder.sdvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String videoUrl;
                    String thumbUrl;
                    // Both the video and its cover prefer local paths and fall back to remote
                    // URLs, so a just-sent video can play before it uploads.
                    if (!TextUtils.isEmpty(finalLocalFilePath)) {
                        videoUrl = finalLocalFilePath;
                    } else {
                        videoUrl = finalRemoteVideoUrl;
                    }
                    if (!TextUtils.isEmpty(localThumb)) {
                        thumbUrl = localThumb;
                    } else {
                        thumbUrl = remoteVideoThumbUrl;
                    }
                    Intent intent = new Intent(activity, VideoPlayActivity.class);
                    intent.putExtra("video_path", videoUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", thumbUrl);
                    intent.putExtra("width", finalVideoContent.getWidth());
                    intent.putExtra("height", finalVideoContent.getHeight());
                    intent.putExtra("no_loop", false);
                    activity.startActivity(intent);
                }
            });
        }

        if (duration > 0) {
            // The duration is truncated to whole seconds before formatting, so 12.7 s is passed as
            // 12.
            String length = DateUtils.toTimeBySecond((int) duration);
            holder.chatting_length_iv.setText(length);
        }

        if (videoSize > 0) {
            // TextFormater.getDataSize turns the byte count into a readable size label.
            String size = TextFormater.getDataSize(videoSize);
            holder.chatting_size_iv.setText(size);
        }
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            holder.chatting_content_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.chatting_content_iv, null, 2, position);
                    return true;
                }
            });
        } else {
            holder.sdvCover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.chatting_content_iv, null, 2, position);
                    return true;
                }
            });
        }
        bindMessageSendStatus(position, holder.progressBar, holder.msg_status);
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            // Mode 1 states: SUCCESS hides progress and sets isSending, FAIL shows a button that
            // offers a resend, and anything else shows 0% and sets the status callback.
            switch (message.status()) {
                case SUCCESS: // 发送成功
                    // isSending is shared by the whole adapter, so this also affects the next
                    // onSuccess of any other send callback here.
                    isSending = true;
                    holder.progressBar.setVisibility(View.GONE);
                    holder.msg_status.setVisibility(View.GONE);
                    holder.percentage.setVisibility(View.GONE);
                    break;
                case FAIL: // 发送失败
                    holder.progressBar.setVisibility(View.GONE);
                    holder.percentage.setVisibility(View.GONE);
                    holder.msg_status.setVisibility(View.VISIBLE);
                    holder.msg_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showReSendDialog(message, position);
                        }
                    });
                    break;
                case INPROGRESS: // 发送中
                default:
                    try {
                        message.getTo();

                        holder.msg_status.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.percentage.setVisibility(View.VISIBLE);
                        holder.percentage.setText("0%");
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                activity.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        holder.progressBar.setVisibility(View.GONE);
                                        holder.percentage.setVisibility(View.GONE);

                                    }
                                });
                                // synMsg runs only if isSending was set since the last success,
                                // and the flag is cleared afterwards either way.
                                if (isSending) {
                                    ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                                }
                                isSending = false;

                            }

                            @Override
                            public void onError(int code, String error) {
                                activity.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        holder.progressBar.setVisibility(View.GONE);
                                        holder.percentage.setVisibility(View.GONE);
                                        holder.msg_status.setVisibility(View.VISIBLE);
                                    }
                                });

                            }

                            @Override
                            public void onProgress(final int progress1, String status) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.percentage.setText(progress1 + "%");
                                    }
                                });
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            // In modes other than 1 only an uploading message (send_status 1) gets a listener. Its
            // updates are wrapped in runOnUiThread.
            if (qfMessage.getSend_status() == 1) {
                holder.percentage.setVisibility(View.VISIBLE);
                holder.percentage.setText("0%");
                qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.percentage.setVisibility(View.GONE);

                            }
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.percentage.setVisibility(View.GONE);
                                holder.msg_status.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                    @Override
                    public void onProgress(final int progress) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.percentage.setText(progress + "%");
                            }
                        });
                    }

                });
            } else {
                holder.percentage.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Received video row. Mode 1 shows a placeholder until the SDK thumbnail arrives, then a local
     * frame or a background-loaded thumbnail; other modes load the remote cover. Taps play the
     * remote URL.
     */
    private void bindVideoReceive(RecyclerView.ViewHolder baseHolder, final int position, final EMMessage message, final QfMessage qfMessage) {
        final ItemVideo_ReceivedViewHolder holder = (ItemVideo_ReceivedViewHolder) baseHolder;
        bindTime(holder.timestamp, position);

        bindToUserAvatar(message, qfMessage, holder.iv_userhead);
        initUserName(message, qfMessage, holder.tv_receive_name);

        // Both modes use popup type 4, whose button saves the video.
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            holder.chatting_content_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.chatting_content_iv, null, 4, position);
                    return true;
                }
            });
        } else {
            holder.sdvCover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.chatting_content_iv, null, 4, position);
                    return true;
                }
            });
        }



        String localFilePath;
        String local_cover;
        String remote_url;
        String remote_cover;
        float duration;
        long videoSize;
        QfVideoMessageContent videoContent = null;
        EMVideoMessageBody videoBody = null;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            videoBody = (EMVideoMessageBody) message.getBody();
            localFilePath = videoBody.getLocalUrl();
            remote_url = videoBody.getRemoteUrl();
            remote_cover = videoBody.getThumbnailUrl();
            local_cover = videoBody.getLocalThumb();
            duration = videoBody.getDuration();
            // Mode 1 reads the size reported by the SDK, not the length of a local file.
            videoSize = videoBody.getVideoFileLength();
        } else {
            videoContent = (QfVideoMessageContent) qfMessage.getContentObject();
            localFilePath = videoContent.getLocal_path();
            local_cover = videoContent.getLocal_cover();
            remote_url = videoContent.getUrl();
            remote_cover = videoContent.getCover();
            duration = videoContent.getLength();
            videoSize = videoContent.getSize();
        }

        if (duration > 0) {
            String length = DateUtils.toTimeBySecond((int) duration);
            holder.chatting_length_iv.setText("" + length);
        }

        if (videoSize > 0) {
            String size = TextFormater.getDataSize(videoSize);
            holder.chatting_size_iv.setText(size);
        }

        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            holder.chatting_content_iv.setVisibility(View.VISIBLE);
            holder.sdvCover.setVisibility(View.GONE);
            // While the thumbnail is pending or downloading, a placeholder shows and the status
            // callback redraws this position when the download succeeds.
            if (videoBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                    || videoBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
                // set thumbnail image with "loading" color temporarily
                holder.chatting_content_iv.setImageResource(R.mipmap.preview_default);

                // add callback
                message.setMessageStatusCallback(new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                notifyItemChanged(position);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            } else {
                // set thumbnail image
                String thumbPath = localFilePath;
                holder.chatting_content_iv.setImageResource(R.mipmap.preview_default);
                if (local_cover != null) {

                    Bitmap bitmap;
                    if (PermissionUtil.hasReadWritePermission(mContext)) {
                        bitmap = VideoUtils.getCover(thumbPath);
                    } else {
                        bitmap = ImageCache.getInstance().get(local_cover);
                    }

                    if (bitmap != null) {
                        holder.chatting_content_iv.setImageBitmap(bitmap);

                        holder.chatting_content_iv.setClickable(true);
                        final Bitmap finalBitmap = bitmap;
                        holder.chatting_content_iv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                                Intent intent = new Intent(activity, VideoPlayActivity.class);
                                intent.putExtra("video_path", videoBody.getRemoteUrl());
                                intent.putExtra("show_long_click_dialog", false);
                                intent.putExtra("cover_url", videoBody.getThumbnailUrl());
                                intent.putExtra("width", finalBitmap.getWidth());
                                intent.putExtra("height", finalBitmap.getHeight());
                                intent.putExtra("no_loop", false);

                                activity.startActivity(intent);
                                // A read receipt goes out on tap only when the show-receipt
                                // setting is 1, for a single chat not yet acknowledged.
                                int information_is_show_call = BaseSettingUtils.getInstance().getInformation_is_show_call();
                                if (information_is_show_call == 1) {
                                    if (message != null && message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked() && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                                        try {
                                            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        new LoadVideoImageTask().execute(local_cover, videoBody.getThumbnailUrl(), holder.chatting_content_iv, activity, message, ChatActivityAdapter.this);
                    }
                }
            }
        } else {
            holder.chatting_content_iv.setVisibility(View.GONE);
            holder.sdvCover.setVisibility(View.VISIBLE);
            // Only the remote cover and URL are used for received videos in modes other than 1.
            Uri uri = Uri.parse(remote_cover);
            QfImage.INSTANCE.loadImage(holder.sdvCover, uri, ImageOptions.Companion.placeholder(placeHoldImageGrey).errorImage(placeHoldImageGrey).build());

            final String finalRemoteVideoUrl = remote_url;
            final String finalRemoteVideoThumbUrl = remote_cover;
            final QfVideoMessageContent finalVideoContent = videoContent;
            holder.sdvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String videoUrl = finalRemoteVideoUrl;
                    String thumbUrl = finalRemoteVideoThumbUrl;
                    Intent intent = new Intent(activity, VideoPlayActivity.class);
                    intent.putExtra("video_path", videoUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", thumbUrl);
                    intent.putExtra("width", finalVideoContent.getWidth());
                    intent.putExtra("height", finalVideoContent.getHeight());
                    intent.putExtra("no_loop", false);
                    // onBindViewHolder sends no QfMessage receipt for video rows, so opening the
                    // video is what marks it read here.
                    markQfAck(qfMessage);
                    activity.startActivity(intent);
                }
            });
        }
    }



    /**
     * Mode-1 only: shows the call summary text from the body next to the sender's avatar. The time
     * comes from bindHxTime directly.
     */
    private void bindVoiceCallReceive(RecyclerView.ViewHolder baseHolder, final int position, final EMMessage message) {
        final ItemVoice_Call_ReceivedViewHolder holder = (ItemVoice_Call_ReceivedViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        bindToUserAvatar(message, holder.iv_userhead);

        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
        // The "" prefix turns a null body text into the word null rather than throwing.
        holder.tv_chatcontent.setText("" + textBody.getMessage());
        holder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_chatcontent, null, 2, position);
                return true;
            }
        });
    }


    /**
     * Own voice-call record in mode 1. The avatar is loaded directly and opens the own profile.
     */
    private void bindVoiceCallSend(RecyclerView.ViewHolder baseHolder, final int position, final EMMessage message) {
        final ItemVoice_Call_SendViewHolder holder = (ItemVoice_Call_SendViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        QfImageHelper.INSTANCE.loadAvatar(holder.iv_userhead, Uri.parse("" + mSelfAvatar));
        holder.iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                mContext.startActivity(intent);
            }
        });
        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
        holder.tv_chatcontent.setText("" + textBody.getMessage());
        holder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_chatcontent, null, 2, position);
                return true;
            }
        });
    }


    /**
     * Holder for the other side's voice-call record, filled by bindVoiceCallReceive.
     */
    static class ItemVoice_Call_ReceivedViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_chatcontent;

        public ItemVoice_Call_ReceivedViewHolder(View convertView) {
            super(convertView);
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            iv_userhead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            tv_chatcontent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
        }

    }


    /**
     * Opens BaiduMapActivity at the stored coordinates and address. The result callback is empty,
     * so choosing a place there changes nothing in this row.
     */
    class MapClickListener implements View.OnClickListener {
        LatLng location;
        String address;

        public MapClickListener(LatLng location, String address) {
            this.location = location;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // A second tap that comes too quickly after the first is ignored.
            if (FastClickUtils.isFastDoubleClick()) {
                return;
            }
            //用百度地图打开
            BaiduMapActivity.startWithCallBack(mContext, location.latitude + "", location
                    .longitude + "", address, true, new
                    GetDataListener<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {
                        }
                    });
        }
    }


    /**
     * Mode-1 only. After bindToUserAvatar, the avatar tap is replaced to always open fuid's
     * profile.
     */
    private void bindVideoCallReceive(RecyclerView.ViewHolder baseHolder, int position, final EMMessage message) {
        final ItemVideo_Call_ReceivedViewHolder holder = (ItemVideo_Call_ReceivedViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        //用户头像
        bindToUserAvatar(message, holder.iv_userhead);
        holder.iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", fuid + "");
                mContext.startActivity(intent);
            }
        });
        final EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        holder.tv_chatcontent.setText(body.getMessage() + "");
        holder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_chatcontent, null, 2, position);
                return true;
            }
        });
    }


    /**
     * Own video-call record in mode 1, drawn like the own voice-call record.
     */
    private void bindVideoCallSend(RecyclerView.ViewHolder baseHolder, int position, final EMMessage message) {
        final ItemVideo_Call_SendViewHolder holder = (ItemVideo_Call_SendViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        //用户头像
        QfImageHelper.INSTANCE.loadAvatar(holder.iv_userhead, Uri.parse(mSelfAvatar + ""));
        holder.iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", UserDataUtils.getInstance().getUid() + "");
                mContext.startActivity(intent);
            }
        });

        final EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        holder.tv_chatcontent.setText(body.getMessage() + "");
        holder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_chatcontent, null, 2, position);
                return true;
            }
        });
    }


    /**
     * Received location row. The address and coordinates come from the active source; the text
     * shows the address and the bubble opens the map.
     */
    private void bindLocationReceive(RecyclerView.ViewHolder baseHolder, int position, final EMMessage message, QfMessage msg) {
        final ItemLocation_ReceivedViewHolder holder = (ItemLocation_ReceivedViewHolder) baseHolder;
        String locationAddress = "";
        double latitude = 0;
        double longitude = 0;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            final EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            locationAddress = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();
        } else {
            QfLocationMessageContent content = (QfLocationMessageContent) msg.getContentObject();
            locationAddress = content.getAddress();
            longitude = content.getLng();
            latitude = content.getLat();
        }
        bindTime(holder.timestamp, position);
        //用户头像
        bindToUserAvatar(message, msg, holder.iv_userhead);
        initUserName(message, msg, holder.tv_receive_name);
        holder.tv_location.setText(locationAddress);

        holder.rel_location.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_location, null, 2, position);
                return true;
            }
        });
        // Coordinates default to 0 only if the content lacks them; no check is made for that.
        LatLng latLng = new LatLng(latitude, longitude);
        holder.rel_location.setOnClickListener(new MapClickListener(latLng, locationAddress));
    }


    /**
     * Own location row, the same as the received one plus receipt labels and send state.
     */
    private void bindLocationSend(RecyclerView.ViewHolder baseHolder, int position, EMMessage message, QfMessage msg) {
        final ItemLocation_SendViewHolder holder = (ItemLocation_SendViewHolder) baseHolder;
        bindTime(holder.tvTime, position);
        //用户头像
        bindSelfAvatar(holder.sdvHead);
        bindAckDelivery(holder.tv_ack, holder.tv_delivered, message, msg);
        //加载本地地址位置
        String locationAddress = "";
        double latitude = 0;
        double longitude = 0;
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            final EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            locationAddress = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();
        } else {
            QfLocationMessageContent content = (QfLocationMessageContent) msg.getContentObject();
            locationAddress = content.getAddress();
            longitude = content.getLng();
            latitude = content.getLat();
        }
        holder.tv_location.setText(locationAddress);

        holder.rel_location.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(holder.tv_location, null, 2, position);
                return true;
            }
        });
        LatLng latLng = new LatLng(latitude, longitude);
        holder.rel_location.setOnClickListener(new MapClickListener(latLng, locationAddress));
        bindMessageSendStatus(position, holder.pb_sending, holder.msg_status);
    }


    /**
     * Recall row for modes other than 1. Own recalls (direction 1) show the send_recall string,
     * and others show the message's content text.
     */
    private void bindRecall(RecyclerView.ViewHolder baseHolder, int position, QfMessage message) {
        ItemRecallViewHolder recallHolder = (ItemRecallViewHolder) baseHolder;
        bindTime(recallHolder.tvTime, position);
        if (message.getDirect() == 1) {
            recallHolder.tvRecall.setText(mContext.getString(R.string.send_recall));
        } else {
            String msg = message.getContent();
            recallHolder.tvRecall.setText(msg);
        }
    }


    /**
     * Mode-1 received file row. A name ending in .GIF is drawn as an animated image sized from the
     * name; other files show name and size and open or download on tap. tv_file_state shows
     * whether the local file exists.
     */
    private void bindFileReceive(RecyclerView.ViewHolder baseHolder, int position, final EMMessage message) {
        final ItemFile_ReceivedViewHolder holder = (ItemFile_ReceivedViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        //用户头像
        bindToUserAvatar(message, holder.iv_userhead);
        initUserName(message, holder.tv_receive_name);
        final EMNormalFileMessageBody fileMessageBody = (EMNormalFileMessageBody) message
                .getBody();
        final String filePath = fileMessageBody.getLocalUrl();
        holder.sdv_gif.setVisibility(View.VISIBLE);
        if (fileMessageBody.getFileName().endsWith(".GIF")) {
            holder.ll_file_container.setVisibility(View.GONE);
            holder.sdv_gif.setVisibility(View.VISIBLE);
            // The size is encoded in the name. For example, "{320, 240}.GIF" becomes "320, 240",
            // which splits into "320" and " 240", and the space is removed before parsing.
            String file_name = fileMessageBody.getFileName().replace("{", "").replace("}.GIF", "");
            final ImageSize size = new ImageSize();
            size.height = 0;
            size.width = 0;
            try {
                // A number that fails to parse keeps 0, which getSendImageSize turns into maxSize.
                size.width = Integer.parseInt(file_name.split(",")[0]);
                size.height = Integer.parseInt(file_name.split(",")[1].replace(" ", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            LogUtils.e("adapter", "width==>" + size.width + "==>height==>" + size.height);
            ImageSize imageSize = getSendImageSize(size);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            holder.sdv_gif.setLayoutParams(layoutParams);
            Uri uri;
            // A file that exists locally is preferred; otherwise the remote URL is loaded.
            if (new File(filePath).exists()) {
                uri = Uri.parse("file://" + ImageUtils.relpaceJING(filePath));
            } else {
                uri = Uri.parse(fileMessageBody.getRemoteUrl() + "");
            }
            QfImage.INSTANCE.loadImage(holder.sdv_gif,
                    uri,
                    ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(placeHoldImageTransparent).build());
            holder.sdv_gif.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //gif长按事件
                    LogUtils.e("setOnLongClickListener", "sdv_gif_receive");
                    showPopWindow(holder.sdv_gif, uri, 3, position);
                    return true;
                }
            });

            holder.sdv_gif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url;
                    if (new File(filePath).exists()) {
                        url = filePath;
                    } else {
                        url = fileMessageBody.getRemoteUrl() + "";
                    }
                    // The preview opens only if this GIF's path or URL is in images, and it opens
                    // at that index.
                    if (images.size() > 0 && images.contains(url)) {
                        List<PhotoPreviewEntity> previewList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = images.get(i);
                            previewList.add(entity);
                        }
                        if (previewList.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(mContext, previewList, images.indexOf(url), true);
                        }
                    }
                }
            });
        } else {
            holder.ll_file_container.setVisibility(View.VISIBLE);
            holder.sdv_gif.setVisibility(View.GONE);
            holder.tv_file_name.setText(fileMessageBody.getFileName() + "");
            holder.tv_file_size.setText(TextFormater.getDataSize(fileMessageBody.getFileSize()) + "");
            holder.ll_file_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        // 文件存在，通过打开方式打开
                        FileUtils.openFile(file, (Activity) mContext);
                    } else {
                        // 下载该附件
                        mContext.startActivity(new Intent(mContext, ShowNormalFileActivity.class).putExtra("msgbody", fileMessageBody));
                    }
                    if (BaseSettingUtils.getInstance().getInformation_is_show_call() == 1) { // 已读回执
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            if (!message.isAcked() && message.getChatType() != EMMessage.ChatType.GroupChat
                                    && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                                try {
                                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        }
        String strReceiving = mContext.getResources().getString(R.string.Have_downloaded);
        String strReceivefail = mContext.getResources().getString(R.string.Did_not_download);
        // 受到的附件是否下载
        if (new File(filePath).exists()) {
            holder.tv_file_state.setText(strReceiving);
        } else {
            holder.tv_file_state.setText(strReceivefail);
        }
    }


    /**
     * Mode-1 own file row: the own avatar, receipt labels, a GIF image or a file box, and the send
     * state from message.status().
     */
    private void bindFileSend(RecyclerView.ViewHolder baseHolder, int position, EMMessage message) {
        final ItemFile_SendViewHolder holder = (ItemFile_SendViewHolder) baseHolder;
        bindHxTime(holder.timestamp, position);
        //用户头像
        QfImageHelper.INSTANCE.loadAvatar(holder.iv_userhead, Uri.parse(mSelfAvatar + ""));
        holder.iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", UserDataUtils.getInstance().getUid() + "");
                mContext.startActivity(intent);
            }
        });

        bindHxAckDelivery(holder.tv_ack, holder.tv_delivered, message);
        final EMNormalFileMessageBody fileMessageBody = (EMNormalFileMessageBody) message
                .getBody();
        final String filePath = fileMessageBody.getLocalUrl();
        if (fileMessageBody.getFileName().endsWith(".GIF")) {
            holder.ll_file_container.setVisibility(View.GONE);
            holder.fl_gif.setVisibility(View.VISIBLE);
            String file_name = fileMessageBody.getFileName().replace("{", "").replace("}.GIF", "");
            final ImageSize size = new ImageSize();
            size.height = 0;
            size.width = 0;
            try {
                size.width = Integer.parseInt(file_name.split(",")[0]);
                size.height = Integer.parseInt(file_name.split(",")[1].replace(" ", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            LogUtils.e("adapter", "width==>" + size.width + "==>height==>" + size.height);
            ImageSize imageSize = getSendImageSize(size);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            holder.sdv_gif.setLayoutParams(layoutParams);
            Uri uri;
            // Sent GIFs load from the local path whenever one is recorded, without checking that
            // the file exists.
            if (!StringUtils.isEmpty(filePath)) {
                uri = Uri.parse("file://" + ImageUtils.relpaceJING(filePath));
            } else {
                uri = Uri.parse(fileMessageBody.getRemoteUrl() + "");
            }
            QfImage.INSTANCE.loadImage(holder.sdv_gif, uri, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(placeHoldImageTransparent).build());
            holder.sdv_gif.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //gif长按事件
                    showPopWindow(holder.sdv_gif, null, 2, position);
                    return true;
                }
            });

            holder.sdv_gif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview opens only when images holds the local path, and it starts at
                    // that path's index.
                    if (images.size() > 0 && images.contains(filePath)) {
                        String url;
                        if (!StringUtils.isEmpty(filePath)) {
                            url = filePath;
                        } else {
                            url = fileMessageBody.getRemoteUrl();
                        }
                        int imageIndex = images.indexOf(url);
                        List<PhotoPreviewEntity> previewList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = images.get(i);
                            previewList.add(entity);
                        }
                        if (previewList.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(mContext, previewList, imageIndex, true);
                        }
                    }
                }
            });
        } else {
            holder.fl_gif.setVisibility(View.GONE);
            holder.ll_file_container.setVisibility(View.VISIBLE);
            holder.tv_file_name.setText(fileMessageBody.getFileName());
            holder.tv_file_size.setText(TextFormater.getDataSize(fileMessageBody.getFileSize()));
            holder.ll_file_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        // 文件存在，通过打开方式打开
                        FileUtils.openFile(file, (Activity) mContext);
                    } else {
                        // 下载该附件
                        mContext.startActivity(new Intent(mContext, ShowNormalFileActivity.class).putExtra("msgbody", fileMessageBody));
                    }
                    holder.ll_file_container.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Toast.makeText(mContext, "长按了", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    });

                }
            });
        }
        // 处理进度条和发送状态
        switch (message.status()) {
            // SUCCESS hides progress and the fail button. FAIL shows a button that offers a
            // resend, and any other state shows the spinner.
            case SUCCESS:
                holder.pb_sending.setVisibility(View.GONE);
                holder.percentage.setVisibility(View.INVISIBLE);
                holder.msg_status.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                holder.pb_sending.setVisibility(View.GONE);
                holder.percentage.setVisibility(View.INVISIBLE);
                holder.msg_status.setVisibility(View.VISIBLE);
                holder.msg_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReSendDialog(message, position);
                    }
                });
                break;
            default:
                holder.msg_status.setVisibility(View.GONE);
                holder.pb_sending.setVisibility(View.VISIBLE);
                break;
        }

    }


    /**
     * Greeting card from the sayHi JSON: age, distance, height, image and message. The other
     * side's profile opens from both the avatar and the cover.
     */
    private void bindGreetReceive(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_ReceivedGreetViewHolder greet_receive = (ItemTxt_ReceivedGreetViewHolder) holder;
            bindTime(greet_receive.timestamp, position);
            bindToUserAvatar(message, qfMessage, greet_receive.iv_userhead);
            String age = "";
            String distance = "";
            String height = "";
            String imageLink = "";
            String content = "";
            org.json.JSONObject sayHi = null;
            try {
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    sayHi = message.getJSONObjectAttribute("sayHi");
                } else {
                    sayHi = qfMessage.getJsonObjectExt("sayHi");
                }
            } catch (HyphenateException ignored) {
            }
            if (sayHi != null) {
                // org.json.JSONObject.getString throws when a key is absent, so one missing field aborts
                // the rest of this method through the outer catch, leaving later fields unset.
                age = sayHi.getString("age");
                distance = sayHi.getString("distance");
                height = sayHi.getString("height");
                imageLink = sayHi.getString("image");
                content = sayHi.getString("msg");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
                if (imageLink == null) {
                    imageLink = "";
                }
                if (content == null) {
                    content = "";
                }
            }
            // The image link is passed through relpaceJING before loading, and a failed load shows
            // the friend-failure icon.
            QfImage.INSTANCE.loadImage(greet_receive.iv_receive_Picture, ImageUtils.relpaceJING(imageLink), ImageOptions.Companion
                            .centerCrop()
                            .placeholder(placeHoldImageTransparent)
                            .errorImage(R.mipmap.icon_pai_friend_failure)
                            .build());
            // The cover opens the other side's profile with enter_type set to enter_jiayou.
            greet_receive.smv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(fuid));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });

            greet_receive.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + fuid);
                    mContext.startActivity(intent);
                }
            });
            greet_receive.progressBar.setTag(position);
            greet_receive.tv_age.setText(age);
            greet_receive.tv_distance.setText(distance);
            greet_receive.tv_height.setText(height);
            greet_receive.tv_content.setText(content);
            // The second divider shows only when both height and distance have text.
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(distance)) {
                greet_receive.line2.setVisibility(View.VISIBLE);
            } else {
                greet_receive.line2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pairing notice from the encounter JSON: age, distance and height, plus two avatars. Age text
     * equal to 0岁 hides the age and its divider.
     */
    private void bindPairReceive(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_ReceivedPairViewHolder pairViewHolder = (ItemTxt_ReceivedPairViewHolder) holder;
            bindTime(pairViewHolder.timestamp, position);
            String age = "";
            String distance = "";
            String height = "";
            org.json.JSONObject encounter = null;
            try {
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    encounter = message.getJSONObjectAttribute("encounter");
                } else {
                    encounter = qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException ignored) {
            }
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            String toUserAvatar = "";

            try {
                // Mode 1 reads theadimg and other modes read from_avatar. A HyphenateException
                // leaves the avatar empty.
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    toUserAvatar = message.getStringAttribute("theadimg");
                } else {
                    toUserAvatar = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException ignored) {
            }
            // smv_my_header and iv_userhead both get the other party's stored avatar, while
            // smv_he_header gets the avatar from the message ext.
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.smv_my_header, Uri.parse("" + mToUserAvatar));
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.smv_he_header, Uri.parse("" + toUserAvatar));
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.iv_userhead, Uri.parse("" + mToUserAvatar));

            pairViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + fuid);
                    mContext.startActivity(intent);
                }
            });
            pairViewHolder.smv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(fuid));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // an age of zero is not shown
            if ("0岁".equals(age)) {
                pairViewHolder.tv_age.setVisibility(View.GONE);
                pairViewHolder.line1.setVisibility(View.GONE);
            } else {
                pairViewHolder.tv_age.setVisibility(View.VISIBLE);
                pairViewHolder.line1.setVisibility(View.VISIBLE);
                pairViewHolder.tv_age.setText(age);
            }
            pairViewHolder.tv_distance.setText(distance);
            pairViewHolder.tv_height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Own pairing notice. iv_userhead gets the other party's stored avatar, smv_my_header the own
     * avatar and smv_he_header the ext avatar; the avatar tap opens the own profile and the cover
     * opens the other party's.
     */
    private void bindPairSend(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_SendPairViewHolder pairViewHolder = (ItemTxt_SendPairViewHolder) holder;
            bindTime(pairViewHolder.timestamp, position);
            bindAckDelivery(pairViewHolder.tv_ack, pairViewHolder.tv_delivered, message, qfMessage);
            bindMessageSendStatus(position, pairViewHolder.pb_sending, pairViewHolder.msg_status);
            String age = "";
            String distance = "";
            String height = "";
            org.json.JSONObject encounter = null;
            try {
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    encounter = message.getJSONObjectAttribute("encounter");
                } else {
                    encounter = qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException ignored) {
            }
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            String toUserAvatar = "";

            try {
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    toUserAvatar = message.getStringAttribute("theadimg");
                } else {
                    toUserAvatar = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException ignored) {
            }
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.iv_userhead, Uri.parse("" + mToUserAvatar));
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.smv_my_header, Uri.parse("" + mSelfAvatar));
            QfImageHelper.INSTANCE.loadAvatar(pairViewHolder.smv_he_header, Uri.parse("" + toUserAvatar));

            pairViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                    mContext.startActivity(intent);
                }
            });
            pairViewHolder.smv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(fuid));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // an age of zero is not shown
            if ("0岁".equals(age)) {
                pairViewHolder.tv_age.setVisibility(View.GONE);
                pairViewHolder.line1.setVisibility(View.GONE);
            } else {
                pairViewHolder.tv_age.setVisibility(View.VISIBLE);
                pairViewHolder.line1.setVisibility(View.VISIBLE);
                pairViewHolder.tv_age.setText(age);
            }
            pairViewHolder.tv_distance.setText(distance);
            pairViewHolder.tv_height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Own greeting card from the sayHi JSON. Both the avatar and the cover open the own profile.
     */
    private void bindGreetSend(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_SendGreetViewHolder greet_send = (ItemTxt_SendGreetViewHolder) holder;
            bindTime(greet_send.timestamp, position);
            bindMessageSendStatus(position, greet_send.progressBar, greet_send.msg_status);
            bindAckDelivery(greet_send.tv_ack, greet_send.tv_delivered, message, qfMessage);
            String age = "";
            String distance = "";
            String height = "";
            String imageLink = "";
            String content = "";
            org.json.JSONObject sayHi = null;
            try {
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    sayHi = message.getJSONObjectAttribute("sayHi");
                } else {
                    sayHi = qfMessage.getJsonObjectExt("sayHi");
                }
            } catch (HyphenateException ignored) {
            }
            if (sayHi != null) {
                age = sayHi.getString("age");
                distance = sayHi.getString("distance");
                height = sayHi.getString("height");
                imageLink = sayHi.getString("image");
                content = sayHi.getString("msg");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
                if (imageLink == null) {
                    imageLink = "";
                }
                if (content == null) {
                    content = "";
                }
            }
            QfImageHelper.INSTANCE.loadAvatar(greet_send.iv_userhead,  Uri.parse("" + mSelfAvatar));
            QfImage.INSTANCE.loadImage(greet_send.iv_send_Picture, ImageUtils.relpaceJING(imageLink), ImageOptions.Companion
                            .centerCrop()
                            .placeholder(placeHoldImageTransparent)
                            .errorImage(R.mipmap.icon_pai_friend_failure)
                            .build());
            greet_send.smv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });

            greet_send.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                    mContext.startActivity(intent);
                }
            });
            // an age of zero is not shown
            if ("0岁".equals(age)){
                greet_send.tv_age.setVisibility(View.GONE);
                greet_send.line1.setVisibility(View.GONE);
            }else{
                greet_send.tv_age.setVisibility(View.VISIBLE);
                greet_send.line1.setVisibility(View.VISIBLE);
                greet_send.tv_age.setText(age);
            }

            greet_send.tv_distance.setText(distance);
            greet_send.tv_height.setText(height);
            greet_send.tv_content.setText(content);
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(distance)) {
                greet_send.line2.setVisibility(View.VISIBLE);
            } else {
                greet_send.line2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the group notice text: the body in mode 1 and the content field in other modes.
     */
    private void bindGroupHint(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_GroupHintViewHolder groupHintViewHolder = (ItemTxt_GroupHintViewHolder) holder;
            bindTime(groupHintViewHolder.timestamp, position);
            String content;
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                content = ((EMTextMessageBody) message.getBody()).getMessage();
            } else {
                content = qfMessage.getContent();
            }
            groupHintViewHolder.tv_group_notice.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * System hint row. It starts from the body text; when a sys_msg object exists, its type and
     * text take over, and parse errors keep the body text with type 0. Admin links from redirct
     * are applied before the text is set, and the empty outer catch drops any other failure.
     */
    private void bindRedPacketHint(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ItemTxt_HintPacketViewHolder hintViewHolder = (ItemTxt_HintPacketViewHolder) holder;
            bindTime(hintViewHolder.timestamp, position);
            String content;
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                content = ((EMTextMessageBody) message.getBody()).getMessage();
            } else {
                content = qfMessage.getContent();
            }
            int hintType = 0;
            try {
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    if (message.ext().containsKey("sys_msg")) {
                        org.json.JSONObject sysMsg = message.getJSONObjectAttribute("sys_msg");
                        hintType = sysMsg.getInt("type");
                        content = sysMsg.getString("text");
                    }
                } else if (qfMessage.containsKey("sys_msg")) {
                    org.json.JSONObject sysMsg = qfMessage.getJsonObjectExt("sys_msg");
                    hintType = sysMsg.getInt("type");
                    content = sysMsg.getString("text");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            org.json.JSONArray redirect = null;
            // type 1 shows the red packet icon before the text
            if (hintType == 0) {
                // Type 0 clears drawables left by a recycled view. Types other than 0 and 1 keep
                // whatever drawables the view already had.
                hintViewHolder.tv_group_notice.setCompoundDrawables(null, null, null, null);
            } else if (hintType == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                hintViewHolder.tv_group_notice.setCompoundDrawables(drawable, null, null, null);
                // The padding is 14 pixels, not dp.
                hintViewHolder.tv_group_notice.setCompoundDrawablePadding(14);
            }
            SpannableStringBuilder smiledText = SmileUtils.getSmiledText(mContext, content, hintViewHolder.tv_group_notice, R.color.color_15bfff);
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                if (message.ext().containsKey("redirct")) {
                    redirect = message.getJSONArrayAttribute("redirct");
                }
            } else if (qfMessage.containsKey("redirct")) {
                try {
                    redirect = qfMessage.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (redirect != null) {
                for (ChatAdminDirectEntity entity : com.alibaba.fastjson.JSONArray.parseArray(redirect.toString(), ChatAdminDirectEntity.class)) {
                    MatcherStringUtils.getAdminContent(mContext, hintViewHolder.tv_group_notice, smiledText,
                            entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            hintViewHolder.tv_group_notice.setText(smiledText);
        } catch (Exception e) {
        }
    }


    /**
     * Holder for sys_msg hint rows, bound by bindRedPacketHint.
     */
    static class ItemTxt_HintPacketViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tv_group_notice;

        public ItemTxt_HintPacketViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);

            tv_group_notice = (TextView) view.findViewById(R.id.tv_group_notice);
        }

    }


    /**
     * Holder for group notices, bound by bindGroupHint.
     */
    static class ItemTxt_GroupHintViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tv_group_notice;

        public ItemTxt_GroupHintViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);

            tv_group_notice = (TextView) view.findViewById(R.id.tv_group_notice);
        }

    }


    /**
     * Gift card from the card JSON. Each field is read only if present, so a partial card still
     * draws. Type 1 shows a buy button that asks the activity's handler for the gift dialog.
     */
    private void bindGiftReceive(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage message1) {
        try {
            final ItemTxt_ReceivedGiftViewHolder holder = (ItemTxt_ReceivedGiftViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindToUserAvatar(message, message1, holder.iv_userhead);

            String icon = "", title = "", desc = "", right = "", bottom = "", url = "";
            int type = 0;
            try {
                org.json.JSONObject json;
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    json = message.getJSONObjectAttribute("card");
                } else {
                    json = message1.getJsonObjectExt("card");
                }
                // has() guards each field, so missing keys keep their empty defaults instead of
                // throwing.
                if (json.has("icon")) {
                    icon = json.getString("icon");
                }
                if (json.has("title")) {
                    title = json.getString("title");
                }
                if (json.has("desc")) {
                    desc = json.getString("desc");
                }
                if (json.has("right")) {
                    right = json.getString("right");
                }
                if (json.has("bottom")) {
                    bottom = json.getString("bottom");
                }
                if (json.has("url")) {
                    url = json.getString("url");
                }
                if (json.has("type")) {
                    type = json.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            QfImage.INSTANCE.loadImage(holder.ivReceivePicture,
                    icon, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).
                            errorImage(R.color.color_c3c3c3).build());
            holder.tvGiftName.setText(title);
            holder.tvGiftHot.setText(desc);
            holder.tvGiftValue.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText(bottom);
                holder.detailLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvDetail.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }
            // The jump URL is copied into a local so the click listener can capture it.
            String jumpUrl = url;
            holder.rowRecvPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, jumpUrl, false);
                }
            });
            // Any type other than 1, including an absent type, hides the buy button.
            if (type == 1) {
                holder.flBuyGift.setVisibility(View.VISIBLE);
                holder.tvBuyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGiftDialog();
                    }
                });
            } else {
                holder.flBuyGift.setVisibility(View.GONE);
            }


            holder.rowRecvPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.rowRecvPic, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Own gift card: the same fields as the received card, without a buy button.
     */
    private void bindGiftSend(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage message1) {
        try {
            final ItemTxt_SendGiftViewHolder holder = (ItemTxt_SendGiftViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindSelfAvatar(holder.iv_userhead);
            bindMessageSendStatus(position, holder.pb_sending, holder.msg_status);

            String icon = "", title = "", desc = "", right = "", bottom = "", url = "";
            try {
                org.json.JSONObject json;
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    json = message.getJSONObjectAttribute("card");
                } else {
                    json = message1.getJsonObjectExt("card");
                }
                if (json.has("icon")) {
                    icon = json.getString("icon");
                }
                if (json.has("title")) {
                    title = json.getString("title");
                }
                if (json.has("desc")) {
                    desc = json.getString("desc");
                }
                if (json.has("right")) {
                    right = json.getString("right");
                }
                if (json.has("bottom")) {
                    bottom = json.getString("bottom");
                }
                if (json.has("url")) {
                    url = json.getString("url");
                }
                if (json.has("type")) {
                    json.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            QfImage.INSTANCE.loadImage(holder.ivSendPicture,
                    icon,
                    ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).
                            placeholder(R.color.color_c3c3c3).build());
            holder.tvGiftName.setText(title);
            holder.tvGiftHot.setText(desc);
            holder.tvGiftValue.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                holder.tvSendMore.setVisibility(View.VISIBLE);
                holder.detailLine.setVisibility(View.VISIBLE);
                holder.tvSendMore.setText(bottom);
            } else {
                holder.tvSendMore.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }
            String jumpUrl = url;
            holder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, jumpUrl, false);
                }
            });

            holder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.rowSentPic, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Received red packet. The message text and status come from red_packet, the status picks the
     * label and the colour, and a tap opens the packet flow through showPacketDialog.
     */
    private void bindRedPacketReceive(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        try {
            final ItemTxt_ReceivedPacketViewHolder holder = (ItemTxt_ReceivedPacketViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindToUserAvatar(message, qfMessage, holder.ivUserHead);
            initUserName(message, qfMessage, holder.tvReceiveName);
            String msg = "";
            int status = 0;
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                try {
                    if (message.ext().containsKey("red_packet")) {
                        org.json.JSONObject json = message.getJSONObjectAttribute("red_packet");
                        if (json.has("red_packet_msg")) {
                            msg = json.getString("red_packet_msg");
                        }
                        if (json.has("red_packet_status")) {
                            status = json.getInt("red_packet_status");
                        }
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Modes other than 1 read red_packet through fastjson. getString returns null for
                // a missing red_packet_msg, and setText then shows nothing.
                JSONObject json = qfMessage.getFastJsonObjectExt("red_packet");
                msg = json.getString("red_packet_msg");
                if (json.containsKey("red_packet_status")) {
                    status = json.getIntValue("red_packet_status");
                }
            }

            holder.tvMsg.setText(msg);
            switch (status) {//红包状态 2.已领取 3.已领完 4.已失效
                // Claimed, emptied and expired packets use the faded colour. Any other status,
                // including 0, shows the open prompt in full colour.
                case 2:
                    holder.tvStatus.setText("已领取");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    holder.tvStatus.setText("红包已领完");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    holder.tvStatus.setText("红包已失效");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    holder.tvStatus.setText("查看红包");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }
            holder.rowRecPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPacketDialog(message, qfMessage);
                }
            });

            holder.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Popup type 5 hides the first button, leaving delete and, for own messages in
                    // modes other than 1, recall.
                    showPopWindow(holder.rowRecPic, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Own red packet, with the same status labels and colours as the received one. The empty catch
     * hides every failure.
     */
    private void bindRedPacketSend(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage qfMessage) {
        try {
            final ItemTxt_SendPacketViewHolder holder = (ItemTxt_SendPacketViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindSelfAvatar(holder.iv_userhead);
            bindMessageSendStatus(position, holder.pb_sending, holder.msg_status);
            String msg = "";
            int status = 0;
            try {
                org.json.JSONObject json = null;
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    if (message.ext().containsKey("red_packet")) {
                        json = message.getJSONObjectAttribute("red_packet");
                    }
                } else {
                    if (qfMessage.containsKey("red_packet")) {
                        json = qfMessage.getJsonObjectExt("red_packet");
                    }
                }
                if (json.has("red_packet_msg")) {
                    msg = json.getString("red_packet_msg");
                }
                if (json.has("red_packet_status")) {
                    status = json.getInt("red_packet_status");
                }
                LogUtils.d("绑定红包状态 -->" + json.toString());
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.tvMsg.setText(msg);
            switch (status) {//红包状态 2.已领取 3.已领完 4.已失效
                case 2:
                    holder.tvStatus.setText("已领取");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    holder.tvStatus.setText("红包已领完");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    holder.tvStatus.setText("红包已失效");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    holder.tvStatus.setText("查看红包");
                    holder.clBgPacket.setBackgroundColor(mContext.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }
            holder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPacketDialog(message, qfMessage);
                }
            });
            holder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.rowSentPic, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Received share card from shareInfo: title, content, image and a tap target. Missing fields
     * become empty strings.
     */
    private void bindShareReceive(final RecyclerView.ViewHolder holder1, final int position, final EMMessage message, final QfMessage message1) {
        try {
            final ItemTxt_ReceivedShareViewHolder holder = (ItemTxt_ReceivedShareViewHolder) holder1;
            bindTime(holder.timestamp, position);
            bindToUserAvatar(message, message1, holder.ivUserHead);
            initUserName(message, message1, holder.tvReceiveName);
            try {
                boolean cons = ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? message.ext().containsKey("shareInfo") : message1.containsKey("shareInfo");
                if (cons) {
                    org.json.JSONObject json = null;
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                        json = message.getJSONObjectAttribute("shareInfo");
                    } else {
                        json = message1.getJsonObjectExt("shareInfo");
                    }
                    if (json != null) {
                        String shareTitle = json.has("shareTitle") ? json.getString("shareTitle") : "";
                        String shareContent = json.has("shareContent") ? json.getString("shareContent") : "";
                        String url = json.has("shareImageURL") ? json.getString("shareImageURL") : "";
                        String direct = json.has("shareDirect") ? json.getString("shareDirect") : "";
                        String link = json.has("shareURL") ? json.getString("shareURL") : "";
                        // Empty content shows a fixed hint text, so the card never has a blank
                        // line.
                        if (TextUtils.isEmpty(shareContent)) shareContent = "点击查看详情";
                        holder.tvShareTitle.setText(shareTitle);
                        holder.tvShareContent.setText(shareContent);
                        if (!TextUtils.isEmpty(url)) {
                            QfImage.INSTANCE.loadImage(holder.smvImage, url,
                                    ImageOptions.Companion.centerCrop()
                                            .placeholder(R.color.color_c3c3c3).
                                                    errorImage(R.color.color_c3c3c3).build());
                        } else {
                            // Without an image URL the app launcher icon is shown.
                            QfImage.INSTANCE.loadImage(holder.smvImage, R.mipmap.ic_launcher,
                                    ImageOptions.Companion.centerCrop()
                                            .placeholder(R.color.color_c3c3c3).
                                                    errorImage(R.color.color_c3c3c3).build());
                        }

                        holder.rowRecPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap opens shareDirect when it is set, otherwise shareURL.
                                Utils.jumpIntent(mContext, TextUtils.isEmpty(direct) ? link : direct, false);
                            }
                        });
                    }
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder.rowRecPic, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Own share card. The avatar goes through bindToUserAvatar, so it comes from the sender avatar
     * ext with mToUserAvatar as fallback; the click set there is replaced below to open the own
     * profile.
     */
    private void bindShareSend(final RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_SendShareViewHolder sendShareViewHolder = (ItemTxt_SendShareViewHolder) holder;
            bindTime(sendShareViewHolder.timestamp, position);
            bindToUserAvatar(hxMessage, currentMessage, sendShareViewHolder.iv_userhead);
            bindAckDelivery(sendShareViewHolder.tv_ack, sendShareViewHolder.tv_delivered, hxMessage, currentMessage);
            bindMessageSendStatus(position, sendShareViewHolder.pb_sending, sendShareViewHolder.msg_status);
            try {
                org.json.JSONObject shareInfoJson = null;
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    if (hxMessage.ext().containsKey("shareInfo")) {
                        shareInfoJson = hxMessage.getJSONObjectAttribute("shareInfo");
                    }
                } else {
                    if (currentMessage.containsKey("shareInfo")) {
                        shareInfoJson = currentMessage.getJsonObjectExt("shareInfo");
                    }
                }
                if (shareInfoJson != null) {
                    String contentTitle = shareInfoJson.has("shareTitle") ? shareInfoJson.getString("shareTitle") : "";
                    String content = shareInfoJson.has("shareContent") ? shareInfoJson.getString("shareContent") : "";
                    String icon = shareInfoJson.has("shareImageURL") ? shareInfoJson.getString("shareImageURL") : "";
                    final String shareDirect = shareInfoJson.has("shareDirect") ? shareInfoJson.getString("shareDirect") : "";
                    final String shareUrl = shareInfoJson.has("shareURL") ? shareInfoJson.getString("shareURL") : "";
                    if (TextUtils.isEmpty(content)) {
                        content = "点击查看详情";
                    }
                    sendShareViewHolder.tvShareTitle.setText(contentTitle);
                    sendShareViewHolder.tvShareContent.setText(content);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(sendShareViewHolder.smvImage, icon, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.loadImage(sendShareViewHolder.smvImage, R.mipmap.ic_launcher, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    sendShareViewHolder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, TextUtils.isEmpty(shareDirect) ? shareUrl : shareDirect, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Set after bindToUserAvatar, so this listener replaces the one installed there.
            sendShareViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入自己资料界面
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", UserDataUtils.getInstance().getUid() + "");
                    mContext.startActivity(intent);
                }
            });
            sendShareViewHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(sendShareViewHolder.rowSentPic, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Received user card from shareInfo: title as name, image as avatar, a personal or business
     * label, and a tap to shareDirect.
     */
    private void bindShareUserReceive(final RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_ReceivedShareUserViewHolder holder1 = (ItemTxt_ReceivedShareUserViewHolder) holder;
            bindTime(holder1.timestamp, position);
            bindToUserAvatar(hxMessage, currentMessage, holder1.ivUserHead);
            initUserName(hxMessage, currentMessage, holder1.tvReceiveName);
            try {
                org.json.JSONObject shareInfoJson = null;
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    if (hxMessage.ext().containsKey("shareInfo")) {
                        shareInfoJson = hxMessage.getJSONObjectAttribute("shareInfo");
                    }
                } else {
                    if (currentMessage.containsKey("shareInfo")) {
                        shareInfoJson = currentMessage.getJsonObjectExt("shareInfo");
                    }
                }
                if (shareInfoJson != null) {
                    String contentTitle = shareInfoJson.has("shareTitle") ? shareInfoJson.getString("shareTitle") : "";
                    String icon = shareInfoJson.has("shareImageURL") ? shareInfoJson.getString("shareImageURL") : "";
                    // is_user defaults to 1 (personal card) when absent. Any other value shows the
                    // business-card label.
                    int isUser = shareInfoJson.has("is_user") ? shareInfoJson.getInt("is_user") : 1;
                    if (isUser == 1) {
                        holder1.tv_msg.setText("个人名片");
                    } else {
                        holder1.tv_msg.setText("企业名片");
                    }
                    final String shareDirect = shareInfoJson.has("shareDirect") ? shareInfoJson.getString("shareDirect") : "";
                    holder1.tv_user_name.setText(contentTitle);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(holder1.smv_avatar, icon, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.loadImage(holder1.smv_avatar, R.mipmap.ic_launcher, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    }
                    holder1.rowRecPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, shareDirect, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            holder1.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder1.rowRecPic, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Own user card, filled like the received one, with the own avatar.
     */
    private void bindShareUserSend(RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_SendShareUserViewHolder holder1 = (ItemTxt_SendShareUserViewHolder) holder;
            bindTime(holder1.timestamp, position);
            bindSelfAvatar(holder1.iv_userhead);
            bindMessageSendStatus(position, holder1.pb_sending, holder1.msg_status);
            try {
                boolean hasShareInfo = false;
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    if (hxMessage.ext().containsKey("shareInfo")) {
                        hasShareInfo = true;
                    }
                } else {
                    if (currentMessage.containsKey("shareInfo")) {
                        hasShareInfo = true;
                    }
                }
                if (hasShareInfo) {
                    org.json.JSONObject shareInfoJson = null;
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                        shareInfoJson = hxMessage.getJSONObjectAttribute("shareInfo");
                    } else {
                        shareInfoJson = currentMessage.getJsonObjectExt("shareInfo");
                    }
                    String contentTitle = shareInfoJson.has("shareTitle") ? shareInfoJson.getString("shareTitle") : "";
                    String icon = shareInfoJson.has("shareImageURL") ? shareInfoJson.getString("shareImageURL") : "";
                    int isUser = shareInfoJson.has("is_user") ? shareInfoJson.getInt("is_user") : 1;
                    if (isUser == 1) {
                        holder1.tv_msg.setText("个人名片");
                    } else {
                        holder1.tv_msg.setText("企业名片");
                    }
                    final String shareDirect = shareInfoJson.has("shareDirect") ? shareInfoJson.getString("shareDirect") : "";
                    holder1.tv_user_name.setText(contentTitle);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(holder1.smv_avatar, icon, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.loadImage(holder1.smv_avatar, R.mipmap.ic_launcher, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    holder1.rowSentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, shareDirect, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            holder1.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(holder1.rowSentPic, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Temporary classify card from classify_temp: content and image, plus a send button.
     */
    private void bindLocalClassifyInfo(RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage message1) {
        ItemTxt_SendLocalClassifyInfoViewHolder itemTxt_localClassifyInfoViewHolder = (ItemTxt_SendLocalClassifyInfoViewHolder) holder;
        bindTime(itemTxt_localClassifyInfoViewHolder.timestamp, position);
        try {
            org.json.JSONObject classifyInfo = null;
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                if (hxMessage.ext().containsKey("classify_temp")) {
                    classifyInfo = hxMessage.getJSONObjectAttribute("classify_temp");
                }
            } else {
                if (message1.containsKey("classify_temp")) {
                    classifyInfo = message1.getJsonObjectExt("classify_temp");
                }
            }
            if (classifyInfo != null) {
                String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                String pic = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                if (classifyInfo.has("classify_info_direct")) {
                    classifyInfo.getString("classify_info_direct");
                }
                itemTxt_localClassifyInfoViewHolder.tv_content.setText(content + "");
                QfImage.INSTANCE.loadImage(itemTxt_localClassifyInfoViewHolder.imageView, pic, ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).errorImage(R.mipmap.bg_classify_noimage).centerCrop().build());
                itemTxt_localClassifyInfoViewHolder.btn_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!FastClickUtils.isFastDoubleClick()) {
                            // The send itself is done by whatever listens for SendClassifyEvent on
                            // the app bus.
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Received classify card from classify_info: content, image or a default picture, and a tap to
     * classify_info_direct.
     */
    private void bindClassifyReceive(final RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_RecvClassifyItemViewHolder sendClassifyItemViewHolder = (ItemTxt_RecvClassifyItemViewHolder) holder;
            bindTime(sendClassifyItemViewHolder.timestamp, position);
            bindToUserAvatar(hxMessage, currentMessage, sendClassifyItemViewHolder.iv_userhead);
            try {
                org.json.JSONObject classifyInfoJson = null;
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    if (hxMessage.ext().containsKey("classify_info")) {
                        classifyInfoJson = hxMessage.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (currentMessage.containsKey("classify_info")) {
                        classifyInfoJson = currentMessage.getJsonObjectExt("classify_info");
                    }
                }
                if (classifyInfoJson != null) {
                    String content = classifyInfoJson.has("classify_info_content") ? classifyInfoJson.getString("classify_info_content") : "";
                    String icon = classifyInfoJson.has("classify_info_image") ? classifyInfoJson.getString("classify_info_image") : "";
                    final String shareDirect = classifyInfoJson.has("classify_info_direct") ? classifyInfoJson.getString("classify_info_direct") : "";
                    sendClassifyItemViewHolder.tv_content.setText(content);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(sendClassifyItemViewHolder.sdv_classify, icon, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.loadImage(sendClassifyItemViewHolder.sdv_classify, R.mipmap.bg_classify_noimage, ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    }
                    sendClassifyItemViewHolder.row_recv_classify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, shareDirect, false);
                        }
                    });

                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            sendClassifyItemViewHolder.row_recv_classify.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(sendClassifyItemViewHolder.row_recv_classify, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Own classify card from classify_info, with receipt labels, send state and an avatar that
     * opens the own profile.
     */
    private void bindClassifySend(RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        try {
            ItemTxt_SendClassifyItemViewHolder sendClassifyItemViewHolder = (ItemTxt_SendClassifyItemViewHolder) holder;
            bindTime(sendClassifyItemViewHolder.timestamp, position);
            bindSelfAvatar(sendClassifyItemViewHolder.iv_userhead);
            bindAckDelivery(sendClassifyItemViewHolder.tv_ack, sendClassifyItemViewHolder.tv_delivered, hxMessage, currentMessage);
            bindMessageSendStatus(position, sendClassifyItemViewHolder.pb_sending, sendClassifyItemViewHolder.msg_status);
            try {
                org.json.JSONObject classifyInfoJson = null;
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    if (hxMessage.ext().containsKey("classify_info")) {
                        classifyInfoJson = hxMessage.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (currentMessage.containsKey("classify_info")) {
                        classifyInfoJson = currentMessage.getJsonObjectExt("classify_info");
                    }
                }

                if (classifyInfoJson != null) {
                    String content = classifyInfoJson.has("classify_info_content") ? classifyInfoJson.getString("classify_info_content") : "";
                    String icon = classifyInfoJson.has("classify_info_image") ? classifyInfoJson.getString("classify_info_image") : "";
                    final String shareDirect = classifyInfoJson.has("classify_info_direct") ? classifyInfoJson.getString("classify_info_direct") : "";
                    sendClassifyItemViewHolder.tv_content.setText(content);
                    if (!TextUtils.isEmpty(icon)) {
                        QfImage.INSTANCE.loadImage(sendClassifyItemViewHolder.sdv_classify, icon, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.loadImage(sendClassifyItemViewHolder.sdv_classify, R.mipmap.bg_classify_noimage, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    sendClassifyItemViewHolder.row_sent_classify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, shareDirect, false);
                        }
                    });

                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sendClassifyItemViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入自己资料界面
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", UserDataUtils.getInstance().getUid() + "");
                    mContext.startActivity(intent);
                }
            });
            sendClassifyItemViewHolder.row_sent_classify.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(sendClassifyItemViewHolder.row_sent_classify, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Template card from showData: title, date, a nested settings list, optional content and an
     * optional detail link. This binder has no try/catch, so showData that does not parse into an
     * entity throws out of onBindViewHolder.
     */
    private void bindTemplate(RecyclerView.ViewHolder holder, final int position, EMMessage hxMessage, QfMessage currentMessage) {
        ItemTemplateViewHolder templateViewHolder = (ItemTemplateViewHolder) holder;
        bindTime(templateViewHolder.tvTimestamp, position);
        String showData = "";
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            showData = (String) hxMessage.ext().get("showData");
        } else {
            showData = currentMessage.getStringExt("showData");
        }
        final ServicePushTemplateEntity entity = JSONObject.parseObject(showData, ServicePushTemplateEntity.class);
        templateViewHolder.tvTitle.setText(entity.getTitle());
        templateViewHolder.tvDate.setText(entity.getDate());

        // 设置数据
        if (entity.getSetting() != null && entity.getSetting().size() > 0) {
            templateViewHolder.recyclerView.setVisibility(View.VISIBLE);
            templateViewHolder.getAdapter().setData(entity.getSetting());
        } else {
            templateViewHolder.recyclerView.setVisibility(View.GONE);
        }

        // 设置说明
        if (!TextUtils.isEmpty(entity.getContent())) {
            templateViewHolder.tvContent.setVisibility(View.VISIBLE);
            templateViewHolder.tvContent.setText(entity.getContent());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) templateViewHolder.tvContent.getLayoutParams();
            // Content sits flush at the top when the settings list is hidden, and below the
            // configured margin otherwise.
            if (templateViewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = DeviceUtils.dp2px(mContext, ResourceUtils.getDimensionFromConfig(R.dimen.template_content_margin_top));
            }
        } else {
            templateViewHolder.tvContent.setVisibility(View.GONE);
        }

        // 详情
        if (!TextUtils.isEmpty(entity.getUrl())) {
            templateViewHolder.rlDetail.setVisibility(View.VISIBLE);
            templateViewHolder.divider.setVisibility(View.VISIBLE);
            // The whole row opens the detail URL.
            templateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, entity.getUrl(), false);
                }
            });
        } else {
            templateViewHolder.rlDetail.setVisibility(View.GONE);
            templateViewHolder.divider.setVisibility(View.GONE);
        }
    }



    /**
     * Picks the time source by mode. Both sources show a time on the first row and on any row that
     * DateUtils.isCloseEnough does not match with the row before it.
     */
    private void bindTime(TextView tvTimestamp, int i) {
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            bindHxTime(tvTimestamp, i);
        } else {
            bindQfTime(tvTimestamp, i);
        }
    }


    /**
     * For example, row 0 always shows its time, while row 5 hides it when its time and row 4's are
     * close enough.
     */
    private void bindHxTime(TextView tvTimestamp, int i) {
        EMMessage emMessage = getItem(i);
        long msgTime = emMessage.getMsgTime();
        if (i == 0) {
            tvTimestamp.setText(DateUtil.getTimestampString(new Date(msgTime)));
            tvTimestamp.setVisibility(View.VISIBLE);
        } else {
            // show time stamp unless close enough to the last message
            EMMessage prevMessage = getItem(i - 1);
            if (prevMessage != null && DateUtils.isCloseEnough(msgTime, prevMessage.getMsgTime())) {
                tvTimestamp.setVisibility(View.GONE);
            } else {
                tvTimestamp.setText(DateUtil.getTimestampString(new Date(emMessage.getMsgTime())));
                tvTimestamp.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The same rule as bindHxTime, using send_time from mQfMessages.
     */
    private void bindQfTime(TextView tvTimestamp, int i) {
        QfMessage cMessage = mQfMessages.get(i);
        long msgTime = cMessage.getSend_time();
        if (i == 0) {
            tvTimestamp.setText(DateUtil.getTimestampString(new Date(msgTime)));
            tvTimestamp.setVisibility(View.VISIBLE);
        } else {
            // show time stamp unless close enough to the last message
            QfMessage prevMessage = mQfMessages.get(i - 1);
            if (prevMessage != null && DateUtils.isCloseEnough(msgTime, prevMessage.getSend_time())) {
                tvTimestamp.setVisibility(View.GONE);
            } else {
                tvTimestamp.setText(DateUtil.getTimestampString(new Date(cMessage.getSend_time())));
                tvTimestamp.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Loads the own avatar and makes it open the own profile.
     */
    private void bindSelfAvatar(final ImageView imageview) {
        QfImageHelper.INSTANCE.loadAvatar(imageview, Uri.parse("" + mSelfAvatar));
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Loads the sender avatar from the fheadimg or from_avatar ext, falling back to mToUserAvatar.
     * A tap opens a profile or the service page, and a long press reports the sender to
     * avaterListener in non-single chats.
     */
    private void bindToUserAvatar(final EMMessage message, final QfMessage qfMessage, final ImageView imageview) {
        String showAvatar = "";
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            showAvatar = message.getStringAttribute("fheadimg", "");
        } else {
            showAvatar = qfMessage.getStringExt("from_avatar");
        }
        if (TextUtils.isEmpty(showAvatar)) {
            QfImageHelper.INSTANCE.loadAvatar(imageview, Uri.parse("" + mToUserAvatar));
        } else {
            QfImageHelper.INSTANCE.loadAvatar(imageview, Uri.parse("" + showAvatar));
        }

        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // mServiceId of 0 or more marks a service chat, so the avatar opens the
                    // service page instead of a profile.
                    if (mServiceId < 0) {
                        // 点击聊天头像跳到个人信息主页
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                            if (message.getChatType() == EMMessage.ChatType.Chat) {
                                // Single chats open fuid. Group rows open the fromid attribute,
                                // and a missing fromid throws HyphenateException, which is caught
                                // below.
                                intent.putExtra("uid", "" + fuid);
                            } else {
                                intent.putExtra("uid", message.getStringAttribute("fromid"));
                            }
                        } else {
                            intent.putExtra("uid", qfMessage.getStringExt("from_uid"));
                        }
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                        intent.putExtra("service_id", mServiceId);
                        mContext.startActivity(intent);
                    }

                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });

        imageview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    // The long press reports the sender only outside single chats. In single chats
                    // it is consumed with no effect.
                    if (message.getChatType() != EMMessage.ChatType.Chat) {
                        try {
                            String nickName = message.getStringAttribute("from");
                            if (avaterListener != null) {
                                avaterListener.onClick(message.getFrom(), nickName);
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (qfMessage.getChat_type() != 1) {
                        String nickName = qfMessage.getStringExt("from_nickname");
                        String from_uid = qfMessage.getStringExt("from_uid");
                        if (avaterListener != null) {
                            avaterListener.onClick(from_uid, nickName);
                        }
                    }
                }
                return true;
            }
        });
    }


    /**
     * For the binders that only run in mode 1; the QfMessage passed on is null.
     */
    private void bindToUserAvatar(EMMessage message, ImageView imageview) {
        bindToUserAvatar(message, null, imageview);
    }


    /**
     * The server-side setting that turns read receipts on (1) or off.
     */
    private boolean isShowAck() {
        return BaseSettingUtils.getInstance().getInformation_is_show_call() == 1;
    }


    /**
     * Chooses the receipt rule for the active mode. Either TextView may be null for layouts
     * without it.
     */
    private void bindAckDelivery(TextView ack, TextView delivery, EMMessage message, QfMessage cMessage) {
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            bindHxAckDelivery(ack, delivery, message);
        } else {
            bindQfAck(ack, delivery, cMessage);
        }
    }


    /**
     * Labels show only when the setting is 1 and the chat is not a group: the ack label once the
     * peer has read the message, the delivered label before that.
     */
    private void bindHxAckDelivery(TextView ack, TextView delivery, EMMessage message) {
        if (BaseSettingUtils.getInstance().getInformation_is_show_call() != 1 ||
                message.getChatType() == EMMessage.ChatType.GroupChat) {
            if (ack != null) ack.setVisibility(View.INVISIBLE);
            if (delivery != null) delivery.setVisibility(View.INVISIBLE);
            return;
        }
        if (message.isAcked()) {
            if (delivery != null) delivery.setVisibility(View.INVISIBLE);
            if (ack != null) ack.setVisibility(View.VISIBLE);
        } else {
            if (ack != null) ack.setVisibility(View.INVISIBLE);
            if (delivery != null) delivery.setVisibility(View.VISIBLE);
        }
    }


    /**
     * In modes other than 1, labels show only for single chats (chat_type 1) whose send finished
     * (send_status 2). Message status 2 means the peer read it.
     */
    private void bindQfAck(TextView ack, TextView delivery, QfMessage message) {
        if (BaseSettingUtils.getInstance().getInformation_is_show_call() != 1 ||
                message.getChat_type() != 1 ||
                message.getSend_status() != 2) {
            if (ack != null) ack.setVisibility(View.INVISIBLE);
            if (delivery != null) delivery.setVisibility(View.INVISIBLE);
            return;
        }
        if (message.getStatus() == 2) {
            if (delivery != null) delivery.setVisibility(View.INVISIBLE);
            if (ack != null) ack.setVisibility(View.VISIBLE);
        } else {
            if (ack != null) ack.setVisibility(View.INVISIBLE);
            if (delivery != null) delivery.setVisibility(View.VISIBLE);
        }
    }


    /**
     * message进行标记已读，需要进行下面的判断(是否显示对方已读)：
     * 1.该消息是单聊
     * 2.该消息没有对方标记已读状态
     * <p>
     * 不显示状态，两种情况，
     * 1.未打开服务端对方标记已读设置或者2.某条信息已经是对方了标记状态，则不显示
     */
    private void markAck(EMMessage message) {
        // Also skips voice-call records. A failed ack is printed and ignored.
        if (!isShowAck()) return;
        if (message != null) {
            if (!message.isAcked()) {
                //是否是单聊
                if ((message.getChatType() != EMMessage.ChatType.GroupChat
                        && message.getChatType() != EMMessage.ChatType.ChatRoom)
                        && !message.getBooleanAttribute("is_voice_call", false)) {
                    try {
                        //标记已读
                        EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                        LogUtils.d("标记已读内容" + message.getBody().toString() + "msgId--->" + message.getMsgId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Asks ImCore to mark a single-chat message read unless its status is already 2. Unlike
     * markAck, it does not check the show-receipt setting.
     */
    private void markQfAck(QfMessage message) {
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            ImCore.INSTANCE.markRead(message);
        }
    }


    /**
     * Mixed service list from showData. The first entry is the header image with its title, and
     * the rest fill the nested list. An empty list leaves the recycled row unchanged.
     */
    private void bindMixed(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        ItemMixedViewHolder mixedViewHolder = (ItemMixedViewHolder) holder;
        String strMixed = "";
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            strMixed = (String) emMessage.ext().get("showData");
        } else {
            strMixed = qfMessage.getStringExt("showData");
        }
        List<ServicePushMixedEntity> list = JSONArray.parseArray(strMixed, ServicePushMixedEntity.class);
        bindTime(mixedViewHolder.tvTimestamp, position);
        if (list.size() > 0) {
            final ServicePushMixedEntity topEntity = list.get(0);
            QfImage.INSTANCE.loadImage(mixedViewHolder.sdvTop, topEntity.getIcon(), ImageOptions.Companion.centerCrop()
                    .errorImage(com.calbeza.forum.R.color.color_c3c3c3)
                    .placeholder(com.calbeza.forum.R.color.color_c3c3c3)
                    .crossFadeEnable(true)
                    .build());
            mixedViewHolder.sdvTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, topEntity.getDirect(), false);
                }
            });
            // A single entry shows its title below the image and hides the list. Several entries
            // put the title over the image and list the rest.
            if (list.size() == 1) {
                mixedViewHolder.tvTopInnerTitle.setVisibility(View.GONE);
                mixedViewHolder.tvTopOuterTitle.setVisibility(View.VISIBLE);
                mixedViewHolder.tvTopOuterTitle.setText(topEntity.getTitle());
                mixedViewHolder.tvTopOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, topEntity.getDirect(), false);
                    }
                });
                mixedViewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                mixedViewHolder.tvTopOuterTitle.setVisibility(View.GONE);
                mixedViewHolder.tvTopInnerTitle.setVisibility(View.VISIBLE);
                mixedViewHolder.tvTopInnerTitle.setText(topEntity.getTitle());
                mixedViewHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view of the parsed list from index 1 on. It is handed to the nested
                // adapter while the first entry stays as the header.
                mixedViewHolder.getAdapter().setData(list.subList(1, list.size()));
            }
        }
    }


    /**
     * Keyword-reply row from showData. The parsed entries go to the nested adapter, and its tap
     * callback forwards the text to listenter.
     */
    private void bindKeyWords(final RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        final ItemKeyWordViewHolder keyWordViewHolder = ((ItemKeyWordViewHolder) holder);

        String strkeywords = "";
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            strkeywords = (String) emMessage.ext().get("showData");
        } else {
            strkeywords = qfMessage.getStringExt("showData");
        }
        List<KeyWordReplyEntity> list = JSONArray.parseArray(strkeywords, KeyWordReplyEntity.class);
        bindTime(keyWordViewHolder.timestamp, position);
        bindToUserAvatar(emMessage, qfMessage, keyWordViewHolder.iv_userhead);
        initUserName(emMessage, qfMessage, keyWordViewHolder.tv_receive_name);
        if (list != null && list.size() > 0) {
            keyWordViewHolder.adapter.setKeyWordEntities(list);
            keyWordViewHolder.adapter.setListener(conent -> {
                if (listenter != null) {
                    listenter.onClick(conent);
                }
            });
        }
    }


    /**
     * Picks the send-state rule for the active mode. Both look the row up again by position.
     */
    private void bindMessageSendStatus(final int position, ProgressBar send_load, ImageView send_status) {
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            bindHxMessageSendStatus(position, send_load, send_status);
        } else {
            bindQfMessageSendStatus(position, send_load, send_status);
        }
    }


    /**
     * Only SEND rows are touched; received rows leave the views as they are.
     */
    private void bindHxMessageSendStatus(final int position, ProgressBar send_load, ImageView send_status) {
        final EMMessage emMessage = getItem(position);
        if (emMessage.direct() == EMMessage.Direct.SEND) {
            switch (emMessage.status()) {
                case SUCCESS:
                    send_load.setVisibility(View.GONE);
                    send_status.setVisibility(View.GONE);
                    break;
                case FAIL:
                    send_load.setVisibility(View.GONE);
                    send_status.setVisibility(View.VISIBLE);
                    send_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showReSendDialog(emMessage, position);
                        }
                    });
                    break;
                default:
                    send_load.setVisibility(View.VISIBLE);
                    send_status.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Only rows with direction 1 are touched. send_status 2 hides everything, 3 shows a button
     * that offers a resend, and any other value shows the spinner.
     */
    private void bindQfMessageSendStatus(final int position, ProgressBar send_load, ImageView send_status) {
        QfMessage cMessage = mQfMessages.get(position);
        if (1 == cMessage.getDirect()) {
            switch (cMessage.getSend_status()) {
                case 2:
                    send_load.setVisibility(View.GONE);
                    send_status.setVisibility(View.GONE);
                    break;
                case 3:
                    send_load.setVisibility(View.GONE);
                    send_status.setVisibility(View.VISIBLE);
                    send_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showReSendQfDialog(cMessage, position);
                        }
                    });
                    break;
                default:
                    send_load.setVisibility(View.VISIBLE);
                    send_status.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Reuses one dialog. Each show sets fresh listeners, so OK always resends the message passed
     * in this call.
     */
    private void showReSendDialog(EMMessage message, final int position) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(mContext);
        }
        dialog.showInfo("重发该消息？", "重发", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resendMessage(message, position);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * The same shared dialog as showReSendDialog, resending through ImCore instead.
     */
    private void showReSendQfDialog(QfMessage message, final int position) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(mContext);
        }
        dialog.showInfo("重发该消息？", "重发", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resendQfMessage(message, position);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * For mode-1 binders; passes a null QfMessage.
     */
    private void initUserName(EMMessage emMessage, TextView tv_receive_name) {
        initUserName(emMessage, null, tv_receive_name);
    }


    /**
     * Single chats hide the name. Group-type chats show from (mode 1) or from_nickname (other
     * modes), and a null QfMessage leaves the view untouched.
     */
    private void initUserName(EMMessage emMessage, QfMessage qfMessage, TextView tv_receive_name) {
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            // 单聊不显示用户名
            if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
                tv_receive_name.setVisibility(View.GONE);
            } else {
                tv_receive_name.setVisibility(View.VISIBLE);
                tv_receive_name.setText(emMessage.getStringAttribute("from", ""));
            }
        } else {
            if (qfMessage != null && qfMessage.getChat_type() == 1) {
                tv_receive_name.setVisibility(View.GONE);
            } else if (qfMessage != null) {
                tv_receive_name.setVisibility(View.VISIBLE);
                tv_receive_name.setText(qfMessage.getStringExt("from_nickname"));
            }
        }
    }


    /**
     * Asks the activity's handler (what 2) to show the gift dialog.
     */
    private void showGiftDialog() {
        myHandler.sendEmptyMessage(2);
    }


    /**
     * Posts what 4 to the activity's handler on every tap, before the double-tap check, then
     * builds a ChatRedPacketEntity from red_packet and asks ApiUtils for the packet's status.
     */
    private void showPacketDialog(EMMessage message, QfMessage qfMessage) {
        myHandler.sendEmptyMessage(4);

        if (FastClickUtils.isFastDoubleClick()) return;

        try {
            org.json.JSONObject packetJson = null;
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                if (message.ext().containsKey("red_packet")) {
                    packetJson = message.getJSONObjectAttribute("red_packet");
                }
            } else {
                if (qfMessage.containsKey("red_packet")) {
                    packetJson = qfMessage.getJsonObjectExt("red_packet");
                }
            }

            // Without red_packet data nothing is requested.
            if (packetJson == null) return;

            int pid = 0;
            if (packetJson.has("red_packet_id"))
                pid = packetJson.getInt("red_packet_id");
            String msg = "";
            if (packetJson.has("red_packet_msg"))
                msg = packetJson.getString("red_packet_msg");
            int status = 0;
            if (packetJson.has("red_packet_status"))
                status = packetJson.getInt("red_packet_status");
            String failureMsg = "";
            if (packetJson.has("red_packet_failure_msg"))
                failureMsg = packetJson.getString("red_packet_failure_msg");
            ChatRedPacketEntity entity = new ChatRedPacketEntity();
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                entity.setEmMessageId(message.getMsgId());
            } else {
                entity.setEmMessageId(qfMessage.getId());
            }
            entity.setEid(toEid);
            // Single chats get the chat target type. The owner's uid, name and avatar come from
            // the own account for sent packets and from the other party otherwise.
            if ((ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB && message.getChatType() == EMMessage.ChatType.Chat) || (ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB && qfMessage.getChat_type() == 1)) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if ((ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB && message.direct() == EMMessage.Direct.SEND) || (ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB && qfMessage.getDirect() == 1)) {
                    // 发送的单聊红包
                    entity.setUid(UserDataUtils.getInstance().getUid());
                    entity.setUserName(UserDataUtils.getInstance().getUserName());
                    entity.setUserAvatar(mSelfAvatar);
                } else {
                    // 接收的单聊红包
                    entity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    entity.setUserName(fUsername);
                    entity.setUserAvatar(mToUserAvatar);
                }
            } else {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if ((ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB && message.direct() == EMMessage.Direct.SEND) || (ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB && qfMessage.getDirect() == 1)) {
                    // 发送的群红包
                    entity.setUid(UserDataUtils.getInstance().getUid());
                    entity.setUserName(UserDataUtils.getInstance().getUserName());
                    entity.setUserAvatar(mSelfAvatar);
                } else {
                    // 接收的群红包
                    entity.setUid(Integer.parseInt(ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? message.getStringAttribute("fromid", "") : qfMessage.getStringExt("from_uid")));
                    entity.setUserName(ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? message.getStringAttribute("from", "") : qfMessage.getStringExt("from_nickname"));
                    entity.setUserAvatar(ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? message.getStringAttribute("fheadimg", "") : qfMessage.getStringExt("from_avatar"));
                }
            }
            entity.setPid(pid);
            entity.setStatus(status);
            entity.setMsg(msg);
            entity.setFailureMsg(failureMsg);
            // When the request completes, only this message's row is redrawn; its position is
            // found again in the current data.
            ApiUtils.requestRedPacketStatus(entity, () -> notifyItemChanged(ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? Arrays.asList(messages).indexOf(message) : mQfMessages.indexOf(qfMessage)));
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the full-screen preview on the conversation's image list. Mode 1 finds the start index
     * by looking up path, and other modes use the index refreshList stored on the message.
     */
    private void jumpViewPic(String path, QfMessage qfMessage) {
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            if (images.size() > 0 && images.contains(path)) {
                List<PhotoPreviewEntity> previewlist = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                    photoPreviewEntity.src = images.get(i);
                    previewlist.add(photoPreviewEntity);
                }
                if (previewlist.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(mContext, previewlist, images.indexOf(path), true);
                }
            }
        } else {
            // A stored index of -1 (no image so far) does not open the preview.
            if (qfImages.size() > 0 && qfMessage.getImagePosition() >= 0) {
                List<PhotoPreviewEntity> previewlist = new ArrayList<>();
                for (int i = 0; i < qfImages.size(); i++) {
                    PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                    photoPreviewEntity.src = qfImages.get(i);
                    previewlist.add(photoPreviewEntity);
                }
                if (previewlist.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(mContext, previewlist, qfMessage.getImagePosition(), true);
                }
            }
        }
    }


    //长按消息弹出的PopupWindow（复制、保存、删除、撤回）
    private void showPopWindow(View yAnchorViewView, Uri uri, int type, int position) {
        // The pressed row is looked up again by position from the active source.
        EMMessage copyEmMsg = null;
        QfMessage copyQfMsg = null;

        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            copyEmMsg = getItem(position);
        } else  {
            copyQfMsg = mQfMessages.get(position);
        }

        final QfMessage finalCopyQfMsg = copyQfMsg;

        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_popwindow_choose, null);

        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);

        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        View divier = view.findViewById(R.id.divier);
        // With focusable set, the back key and outside touches reach the popup. A background
        // drawable is set because outside-touch dismissal needs one on older platform versions.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] location = new int[2];
        yAnchorViewView.getLocationOnScreen(location);
        // type picks the first button: 1 copy, 2 and unknown values cancel, 3 save an image from
        // uri, 4 save the video, and 5 hides it. The delete button is always wired.
        switch (type) {
            case 1:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);

                EMMessage finalCopyEmMsg1 = copyEmMsg;
                QfMessage finalCopyQfMsg1 = copyQfMsg;
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clipboardManager != null) {
                            try {
                                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                                    if (finalCopyEmMsg1 != null) {
                                        // Copy in mode 1 reads the message again from the
                                        // conversation by id, passing true to mark it read as it
                                        // loads.
                                        EMMessage message = conversation.getMessage(finalCopyEmMsg1.getMsgId(), true);
                                        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                                        ClipData clipData = ClipData.newPlainText(null, "" + textMessageBody.getMessage());
                                        clipboardManager.setPrimaryClip(clipData);
                                        Toast.makeText(tv_copy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (finalCopyQfMsg1 != null) {
                                        // Modes other than 1 copy getContent directly.
                                        ClipData clipData = ClipData.newPlainText(null, "" + finalCopyQfMsg1.getContent());
                                        clipboardManager.setPrimaryClip(clipData);
                                        Toast.makeText(tv_copy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("保存");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSaveImage(uri);
                        popupWindow.dismiss();
                    }
                });
                break;
            case 4:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("保存");
                EMMessage finalCopyEmMsg2 = copyEmMsg;
                QfMessage finalCopyQfMsg2 = copyQfMsg;
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before the download. Mode 1 keeps the SDK file
                        // name, while other modes name the file qf_im_video_ plus the current
                        // milliseconds.
                        popupWindow.dismiss();
                        String downloadUrl;
                        String saveVideoName;
                        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                            EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) finalCopyEmMsg2.getBody();
                            downloadUrl = videoMessageBody.getRemoteUrl();
                            saveVideoName = videoMessageBody.getFileName();
                        } else {
                            QfVideoMessageContent videoMessageBody = (QfVideoMessageContent) finalCopyQfMsg2.getContentObject();
                            downloadUrl = videoMessageBody.getUrl();
                            saveVideoName = "qf_im_video_" + System.currentTimeMillis();
                        }
                        downloadVideo(downloadUrl, saveVideoName, position);
                    }
                });
                break;
            case 5:
                tv_copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            default:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }

        View dividerRecall = view.findViewById(R.id.divier_recall);
        TextView tvRecall = (TextView) view.findViewById(R.id.tv_recall);

        // Recall exists only in modes other than 1, and only for own messages.
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            dividerRecall.setVisibility(View.GONE);
            tvRecall.setVisibility(View.GONE);
        } else {
            if (finalCopyQfMsg.getDirect() == 1) {
                dividerRecall.setVisibility(View.VISIBLE);
                tvRecall.setVisibility(View.VISIBLE);
                tvRecall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Conversation type 1 uses the single-chat recall, and any other type uses
                        // the group recall.
                        if (mQfConversation.getType() == 1) {
                            ImCore.INSTANCE.reCall(finalCopyQfMsg);
                        } else {
                            ImCore.INSTANCE.reCallGroup(finalCopyQfMsg);
                        }
                        popupWindow.dismiss();
                    }
                });
            } else {
                dividerRecall.setVisibility(View.GONE);
                tvRecall.setVisibility(View.GONE);
            }
        }

        EMMessage finalCopyEmMsg3 = copyEmMsg;
        QfMessage finalCopyQfMsg3 = copyQfMsg;
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                        if (finalCopyEmMsg3 != null) {
                            conversation.removeMessage(finalCopyEmMsg3.getMsgId());
                        }
                    } else {
                        if (finalCopyQfMsg3 != null) {
                            // Removes the item at this adapter position from the conversation's
                            // list, then deletes the message from the database.
                            mQfConversation.getMessageList().remove(position);
                            ImDB.INSTANCE.deleteQfMessage(finalCopyQfMsg3);
                        }
                    }
                    // Queues a reload and then a scroll to the last index, where the count is
                    // taken now, before the reload has run.
                    handler.sendEmptyMessage(0);
                    Message msg = handler.obtainMessage(2);
                    msg.arg1 = getItemCount() - 1;
                    handler.sendMessage(msg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // getHeight here returns the WRAP_CONTENT value (-2) given to the constructor, so the
        // popup opens 2 pixels below the anchor's top edge.
        popupWindow.showAtLocation(yAnchorViewView, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }



    /**
     * ClickableSpan drawn in the link colour without an underline; its click does nothing.
     */
    private class NoLineClickSpan extends ClickableSpan {
        public NoLineClickSpan() {
            super();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }


    /**
     * Saves a remote video to the album, with a spinner dialog showing percent progress. For
     * example, a saveVideoName of abc gives AppConfig.VIDEO_SAVE_PATH + "abc.mp4".
     */
    private void downloadVideo(String downloadUrl, String saveVideoName, int position) {
        String videoname = saveVideoName + ".mp4";
        String savepath =  AppConfig.VIDEO_SAVE_PATH + videoname;
        // An existing file with that name counts as already saved, so no download starts.
        if (new File(savepath).exists()) {
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT) .show();
            return;
        }
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中" + 0 + "%");
        VideoDownloader.getInstance().loadVideo(downloadUrl, new DownloadCallback() {

            @Override
            protected void onStartDownload(Call call) {
                // Download callbacks switch to the UI thread before touching the dialog.
                activity.runOnUiThread(() -> progressDialog.show());

            }

            @Override
            protected void onDownloadSuccess(String path) {
                activity.runOnUiThread(() -> VideoUtils.saveLocalPathToAlbum(mContext, path, new VideoUtils.SaveVideoListener() {
                    @Override
                    public void onSuccess() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }));
            }

            @Override
            protected void onDownloadFailure(String e) {
                activity.runOnUiThread(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            protected void onDownloadProgress(long bytesRead, long contentLength, boolean finish) {
                activity.runOnUiThread(() -> {
                    // For example, 512 of 2048 bytes gives 0.25 * 100, shown as 25%.
                    progressDialog.setMessage("正在下载中" + (int) (bytesRead * 1.0f / contentLength * 100) + "%");
                });
            }

            @Override
            protected void onCancel() {

            }
        });
    }


    /**
     * Saves the image behind uri through ImageUtils and shows the result as a toast.
     */
    private void toSaveImage(Uri uri) {
        ImageUtils.saveImageWithPath(uri.toString(), new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * 按宽高比计算发送图片的显示尺寸
     */
    ChatActivityAdapter.ImageSize getSendImageSize(ChatActivityAdapter.ImageSize oldImageSize) {
        // Fits an image into the bubble limits while keeping its aspect ratio, and writes the
        // result back into the argument. Zero sides are replaced by maxSize first.
        float width = oldImageSize.width;
        float height = oldImageSize.height;

        width = width == 0 ? maxSize : width;
        height = height == 0 ? maxSize : height;

        float endWidth, endHeight;

        // Landscape, with maxSize 290: 800 x 400 has a ratio of 2, giving 290 x 145. 1000 x 200
        // has a ratio of 5, giving 317.3 x 63.5, which is raised to the 126.9 minimum height.
        if (width > height) {
            float scale = width / height;
            if (scale <= 2) {
                endWidth = maxSize;
                endHeight = endWidth / scale;
            } else {
                endWidth = maxLongWidth;
                endHeight = endWidth / scale;
                if (endHeight < minLongHeight)
                    endHeight = minLongHeight;
            }
        } else {
            // Portrait or square, with maxSize 290: 290 x 290 has a ratio of 1, giving 290 x 290.
            // 300 x 900 has a ratio of 3, giving 120.8 x 362.5, and the width is raised to 145. A
            // ratio of exactly 2 uses the long rule here, unlike landscape.
            float scale = height / width;
            if (scale < 2) {
                endHeight = maxSize;
                endWidth = endHeight / scale;
            } else {
                endHeight = maxLongHeight;
                endWidth = endHeight / scale;
                if (endWidth < minLongWidth)
                    endWidth = minLongWidth;
            }
        }

        oldImageSize.height = endHeight;
        oldImageSize.width = endWidth;

        return oldImageSize;
    }


    /**
     * 根据语音的时长设置对应的时长（属于相对长度）
     */
    private void setAudioLenth(int time, RelativeLayout viewHolder) {
        // Bubble width from the duration in seconds. Up to 2 s it is 60 dp, over 60 s it is 180
        // dp, and in between it is 60 dp plus 2 dp per second, so 10 s gives 80 dp and 60 s gives
        // 180 dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.getLayoutParams();
        //默认最小宽度
        int defaultWidht = DeviceUtils.dp2px(mContext, 60);
        //每秒递增两个dp
        int increaseRate = DeviceUtils.dp2px(mContext, 2);
        //时长不超过两秒时不递增，最长递增到60秒
        if (time <= 2) {
            layoutParams.width = defaultWidht;
        } else if (time > 60) {
            layoutParams.width = DeviceUtils.dp2px(mContext, 180);
        } else {
            int width = defaultWidht + time * increaseRate;
            layoutParams.width = width;
        }
        viewHolder.setLayoutParams(layoutParams);
    }


    /**
     * 重新发送失败的消息
     */
    private void resendQfMessage(QfMessage message, int position) {
        // Marks the message as sending and resends it by type (1 text, 2 image, 3 voice, 4 video,
        // 5 location). Other types only get the status change. The list then reloads and scrolls
        // back to this position.
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                ImCore.INSTANCE.getSender().reSendMsg(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            case 2:
                ImCore.INSTANCE.getSender().reSendImage(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            case 3:
                ImCore.INSTANCE.getSender().reSendVoice(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            case 4:
                ImCore.INSTANCE.getSender().reSendVideo(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            case 5:
                ImCore.INSTANCE.getSender().reSendLocation(mQfConversation.getType(), message, mSendMessageStatusListener);
                break;
            default:
                break;
        }
        refreshSeekTo(position);
    }


    /**
     * 重新发送失败的消息
     */
    private void resendMessage(EMMessage message, int position) {
        // Resets the status to CREATE before sending again through the SDK, then reloads and
        // scrolls back to this position.
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshSeekTo(position);
    }


    /**
     * 获取Video在本地存储的路径
     */
    public String getLocalFilePath(String remoteUrl) {
        String localPath;
        if (remoteUrl.contains("/")) {
            localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/"
                    + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1) + ".mp4";
        } else {
            localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/"
                    + remoteUrl + ".mp4";
        }
        return localPath;
    }


    public Context getContext() {
        return mContext;
    }


    public String getPlayingVoiceMsgId() {
        return mPlayingVoiceMsgId;
    }


    public void setPlayingVoiceMsgId(String mPlayingVoiceMsgId) {
        this.mPlayingVoiceMsgId = mPlayingVoiceMsgId;
    }


    /**
     * Returns true while any voice message id is recorded as playing.
     */
    public boolean isVoicePlaying() {
        return mPlayingVoiceMsgId != null;
    }


    /**
     * Holds one VoicePlayClickListener set from outside; the listeners made in the bind methods
     * are not stored here.
     */
    public VoicePlayClickListener getVoicePlayClickListener() {
        return mVoicePlayClickListener;
    }


    public void setVoicePlayClickListener(VoicePlayClickListener mVoicePlayClickListener) {
        this.mVoicePlayClickListener = mVoicePlayClickListener;
    }


    /**
     * 设置长按头像的监听
     */
    public void setOnLongClickAvaterListener(OnLongClickAvaterListener listener) {
        avaterListener = listener;
    }


    /**
     * 异步下载语音
     */
    private synchronized void asyncDownloadVoice(final EMMessage message, final int position) {
        // Downloads the voice attachment on a background thread, then redraws this position on the
        // UI thread. The synchronized modifier only covers creating and starting the task, not the
        // download itself.
        new AsyncTask<Void, Void, Void> () {
            @Override
            protected Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                notifyItemChanged(position);
            }
        }.execute();
    }


    /**
     * 下载语音
     */
    private void downloadVoice(QfMessage message, int position) {
        // Downloads a QfMessage voice file and redraws this position on success. Start, progress
        // and failure events are ignored.
        ImDownloader.INSTANCE.downLoadVoice(message, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String downloadPath) {
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onProgress(int currentProgress) {
            }
        });
    }


    class ItemKeyWordViewHolder extends BaseView {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_receive_name;
        RelativeLayout row_recv_pic;
        MaxWidthRecyclerView rlvKeywordList;
        LinearLayout ll_received_message;

        KeyWordReplyAdapter adapter;
        LinearLayoutManager manager;

        /**
         * Inner rather than static, because it needs the adapter's mContext to build the nested
         * list and its adapter once per holder.
         */
        public ItemKeyWordViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) getView(R.id.timestamp);
            iv_userhead = (ImageView) getView(R.id.iv_userhead);
            tv_receive_name = (TextView) getView(R.id.tv_receive_name);
            row_recv_pic = (RelativeLayout) getView(R.id.row_recv_pic);
            ll_received_message = (LinearLayout) getView(R.id.ll_received_message);
            rlvKeywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);

            manager = new LinearLayoutManager(mContext);
            rlvKeywordList.setLayoutManager(manager);

            adapter = new KeyWordReplyAdapter(mContext);
            rlvKeywordList.setAdapter(adapter);
        }
    }


    class ItemMixedViewHolder extends RecyclerView.ViewHolder {

        TextView tvTimestamp, tvTopOuterTitle, tvTopInnerTitle;
        ImageView sdvTop;
        RecyclerView recyclerView;
        MixedItemAdapter adapter;

        /**
         * Nested scrolling is turned off so the mixed entries scroll with the chat list rather
         * than on their own.
         */
        public ItemMixedViewHolder(View view) {
            super(view);
            tvTimestamp = view.findViewById(R.id.tv_timestamp);
            sdvTop = view.findViewById(R.id.sdv_top);
            tvTopInnerTitle = view.findViewById(R.id.tv_top_inner_title);
            tvTopOuterTitle = view.findViewById(R.id.tv_top_outer_title);
            recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new MixedItemAdapter(mContext);
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(mContext));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getAdapter() {
            return adapter;
        }
    }


    //item内容的ViewHolder,即模板添加在content中
    class ItemTemplateViewHolder extends RecyclerView.ViewHolder{
        TextView tvTimestamp;
        TextView tvTitle;
        TextView tvDate;
        RecyclerView recyclerView;
        TextView tvContent;
        RelativeLayout rlDetail;
        View divider;
        private final TemplateItemAdapter adapter;
        /**
         * FullyLinearLayoutManager, with nested scrolling turned off, lets the settings list take
         * its full height inside the chat row.
         */
        public ItemTemplateViewHolder(View view){
            super(view);
            tvTimestamp=view.findViewById(R.id.tv_timestamp);
            tvTitle=view.findViewById(R.id.tv_title);
            tvDate=view.findViewById(R.id.tv_date);
            recyclerView=view.findViewById(R.id.recyclerView);
            tvContent=view.findViewById(R.id.tv_content);
            rlDetail=view.findViewById(R.id.rl_detail);
            divider=view.findViewById(R.id.divider);

            recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(mContext);
            recyclerView.setAdapter(adapter);
        }
        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }


    static class ItemTxt_SendLocalClassifyInfoViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending ;
        ImageView imageView;
        TextView tv_content;
        Button btn_send;

        /**
         * Holder for raw_local_classify_info. bindLocalClassifyInfo sets the time, image, content
         * and send button.
         */
        public ItemTxt_SendLocalClassifyInfoViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered);
            pb_sending =(ProgressBar)view.findViewById(R.id.pb_sending);
            imageView=(ImageView)view.findViewById(R.id.imageView);
            tv_content =(TextView)view.findViewById(R.id.tv_content);
            btn_send =(Button)view.findViewById(R.id.btn_send);
        }
    }


    static class ItemTxt_SendClassifyItemViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead ;
        LinearLayout row_sent_classify;
        ImageView sdv_classify;
        TextView tv_content;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending ;

        /**
         * Holder for the own classify card, filled by bindClassifySend.
         */
        public ItemTxt_SendClassifyItemViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead =(ImageView)view.findViewById(R.id.iv_userhead);
            row_sent_classify =(LinearLayout)view.findViewById(R.id.row_sent_classify);
            sdv_classify=(ImageView)view.findViewById(R.id.sdv_classify);
            tv_content =(TextView)view.findViewById(R.id.tv_content);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered);
            pb_sending =(ProgressBar)view.findViewById(R.id.pb_sending);
        }
    }


    class ItemTxt_SendPairViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead;
        ImageView smv_my_header;
        ImageView smv_he_header ;
        ImageView smv_cover;
        TextView tv_age;
        TextView tv_height;
        TextView tv_distance;
        ImageView msg_status;
        TextView  tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        View line1;

        /**
         * Holder for own pairing notices, filled by bindPairSend. line1 hides together with the
         * age.
         */
        public ItemTxt_SendPairViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead=(ImageView)view.findViewById(R.id.iv_userhead);
            smv_my_header=(ImageView)view.findViewById(R.id.smv_my_header);
            smv_he_header =(ImageView)view.findViewById(R.id.smv_he_header);
            smv_cover=(ImageView)view.findViewById(R.id.smv_cover);
            tv_age =(TextView)view.findViewById(R.id.tv_age);
            tv_height=(TextView)view.findViewById(R.id.tv_height);
            tv_distance=(TextView)view.findViewById(R.id.tv_distance);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack =(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered);
            pb_sending=(ProgressBar)view.findViewById(R.id.pb_sending);
            line1=view.findViewById(R.id.line1);
        }
    }


    class ItemTxt_ReceivedPairViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead ;
        ImageView smv_my_header;
        ImageView smv_he_header ;
        ImageView smv_cover;
        TextView tv_age;
        View line1;
        TextView tv_height;
        TextView tv_distance;

        /**
         * Holder for the other side's pairing notices, filled by bindPairReceive.
         */
        public ItemTxt_ReceivedPairViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead =(ImageView)view.findViewById(R.id.iv_userhead);
            smv_my_header=(ImageView)view.findViewById(R.id.smv_my_header);
            smv_he_header =(ImageView)view.findViewById(R.id.smv_he_header);
            smv_cover=(ImageView)view.findViewById(R.id.smv_cover);
            tv_age =(TextView)view.findViewById(R.id.tv_age);
            line1=view.findViewById(R.id.line1);
            tv_height=(TextView)view.findViewById(R.id.tv_height);
            tv_distance=(TextView)view.findViewById(R.id.tv_distance);
        }
    }


    class ItemTxt_SendGreetViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead;
        ImageView iv_send_Picture ;
        ImageView smv_cover ;
        TextView tv_age;
        TextView tv_height;
        TextView tv_distance;
        TextView tv_content;
        ProgressBar progressBar ;
        TextView percentage;
        ImageView msg_status;
        TextView tv_ack  ;
        TextView tv_delivered;
        View line2;
        View line1;
        /**
         * Holder for own greeting cards, filled by bindGreetSend. line1 follows the age and line2
         * follows height plus distance.
         */
        ItemTxt_SendGreetViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead  =(ImageView)view.findViewById(R.id.iv_userhead);
            iv_send_Picture =(ImageView)view.findViewById(R.id.iv_send_Picture);
            smv_cover=(ImageView)view.findViewById(R.id.smv_cover);
            tv_age=(TextView)view.findViewById(R.id.tv_age);
            tv_height=(TextView)view.findViewById(R.id.tv_height);
            tv_distance=(TextView)view.findViewById(R.id.tv_distance);
            tv_content=(TextView)view.findViewById(R.id.tv_content );
            progressBar=(ProgressBar)view.findViewById(R.id.progressBar) ;
            percentage=(TextView)view.findViewById(R.id.percentage);
            msg_status =(ImageView)view.findViewById(R.id.msg_status );
            tv_ack =(TextView)view.findViewById(R.id.tv_ack );
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered );
            line2=view.findViewById(R.id.line2);
            line1=view.findViewById(R.id.line1);
        }
    }


    class ItemTxt_ReceivedGreetViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead;
        ImageView iv_receive_Picture ;
        ImageView smv_cover ;
        TextView tv_age;
        TextView tv_height;
        TextView tv_distance;
        TextView tv_content;
        ProgressBar progressBar ;
        TextView percentage;
        View line2;
        /**
         * Holder for received greeting cards, filled by bindGreetReceive.
         */
        ItemTxt_ReceivedGreetViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead  =(ImageView)view.findViewById(R.id.iv_userhead);
            iv_receive_Picture =(ImageView)view.findViewById(R.id.iv_receive_Picture);
            smv_cover=(ImageView)view.findViewById(R.id.smv_cover);
            tv_age=(TextView)view.findViewById(R.id.tv_age);
            tv_height=(TextView)view.findViewById(R.id.tv_height);
            tv_distance=(TextView)view.findViewById(R.id.tv_distance);
            tv_content=(TextView)view.findViewById(R.id.tv_content );
            progressBar=(ProgressBar)view.findViewById(R.id.progressBar) ;
            percentage=(TextView)view.findViewById(R.id.percentage);
            line2=view.findViewById(R.id.line2);
        }
    }


    static class ItemFile_SendViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead;
        LinearLayout ll_file_container;
        TextView tv_file_name;
        TextView tv_file_size;
        TextView tv_file_state;
        ImageView msg_status  ;
        TextView tv_ack ;
        TextView tv_delivered  ;
        ProgressBar pb_sending;
        TextView percentage;


        LinearLayout fl_gif;
        ImageView sdv_gif;

        /**
         * Holder for own files and GIFs. fl_gif wraps sdv_gif and is toggled against
         * ll_file_container.
         */
        public ItemFile_SendViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead=(ImageView)view.findViewById(R.id.iv_userhead);
            ll_file_container=(LinearLayout)view.findViewById(R.id.ll_file_container);
            tv_file_name=(TextView)view.findViewById(R.id.tv_file_name);
            tv_file_size=(TextView)view.findViewById(R.id.tv_file_size);
            tv_file_state=(TextView)view.findViewById(R.id.tv_file_state);

            msg_status =(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);

            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered);
            pb_sending=(ProgressBar)view.findViewById(R.id.pb_sending);
            percentage=(TextView)view.findViewById(R.id.percentage);

            fl_gif =(LinearLayout) view.findViewById(R.id.fl_gif);
            sdv_gif=(ImageView)view.findViewById(R.id.sdv_gif);
        }
    }


    static class ItemFile_ReceivedViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        TextView tv_receive_name;
        ImageView iv_userhead ;

        LinearLayout ll_file_container;
        TextView tv_file_name;
        TextView tv_file_size;
        TextView tv_file_state;
        ProgressBar pb_sending;

        ImageView sdv_gif;

        /**
         * Holder for received files and GIFs. Here sdv_gif itself is toggled against
         * ll_file_container.
         */
        public ItemFile_ReceivedViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            tv_receive_name=(TextView)view.findViewById(R.id.tv_receive_name);
            iv_userhead =(ImageView)view.findViewById(R.id.iv_userhead);

            ll_file_container=(LinearLayout)view.findViewById(R.id.ll_file_container);
            tv_file_name=(TextView)view.findViewById(R.id.tv_file_name);
            tv_file_size=(TextView)view.findViewById(R.id.tv_file_size);
            tv_file_state=(TextView)view.findViewById(R.id.tv_file_state);
            pb_sending=(ProgressBar)view.findViewById(R.id.pb_sending);
            sdv_gif=(ImageView)view.findViewById(R.id.sdv_gif);

        }
    }


    static class ItemVideo_SendViewHolder extends RecyclerView.ViewHolder{
        TextView tvTime ;
        ImageView sdvHead;
        ImageView chatting_content_iv;
        TextView chatting_size_iv;
        TextView chatting_length_iv;
        ImageView chatting_status_btn ;
        ProgressBar progressBar;
        TextView percentage;
        ImageView msg_status;
        TextView tv_ack ;
        TextView tv_delivered;
        ImageView sdvCover;

        /**
         * Holder for own videos. Mode 1 shows chatting_content_iv and other modes show sdvCover,
         * both from the same layout.
         */
        public ItemVideo_SendViewHolder(View view){
            super(view);
            tvTime=(TextView) view.findViewById(R.id.tv_time);
            sdvHead=(ImageView) view.findViewById(R.id.sdv_head);
            chatting_content_iv=(ImageView) view.findViewById(R.id.chatting_content_iv);
            chatting_size_iv =(TextView) view.findViewById(R.id.chatting_size_iv);
            chatting_length_iv=(TextView) view.findViewById(R.id.chatting_length_iv);
            chatting_status_btn=(ImageView) view.findViewById(R.id.chatting_status_btn);

            progressBar=(ProgressBar)view.findViewById(R.id.progressBar);
            percentage=(TextView)view.findViewById(R.id.percentage);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView) view.findViewById(R.id.tv_delivered );
            sdvCover=(ImageView)view.findViewById(R.id.sdv_cover);
        }
    }


    static class ItemVideo_ReceivedViewHolder extends RecyclerView.ViewHolder{
        TextView tv_receive_name;
        TextView timestamp;
        ImageView iv_userhead ;

        ImageView chatting_content_iv;
        TextView chatting_size_iv;
        TextView chatting_length_iv;
        ImageView chatting_status_btn;

        ImageView sdvCover;


        /**
         * Holder for received videos, with the same two image views as the own video holder.
         */
        public ItemVideo_ReceivedViewHolder(View view){
            super(view);
            tv_receive_name=(TextView) view.findViewById(R.id.tv_receive_name);
            timestamp=(TextView) view.findViewById(R.id.timestamp);
            iv_userhead =(ImageView) view.findViewById(R.id.iv_userhead);

            chatting_content_iv=(ImageView) view.findViewById(R.id.chatting_content_iv);
            chatting_size_iv=(TextView) view.findViewById(R.id.chatting_size_iv);
            chatting_length_iv=(TextView) view.findViewById(R.id.chatting_length_iv);
            chatting_status_btn=(ImageView) view.findViewById(R.id.chatting_status_btn);
            sdvCover=(ImageView)view.findViewById(R.id.sdv_cover);

        }
    }


    static class ItemVoice_SendViewHolder extends RecyclerView.ViewHolder{
        TextView tvTime;
        ImageView sdvHead;
        RelativeLayout ll_voice;
        ImageView iv_voice;
        TextView tv_length;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        /**
         * Holder for own voice messages. ll_voice is resized by setAudioLenth and takes taps and
         * long presses.
         */
        public ItemVoice_SendViewHolder(View view){
            super(view);
            tvTime=(TextView) view.findViewById(R.id.tv_time);
            sdvHead=(ImageView) view.findViewById(R.id.sdv_head);
            ll_voice=(RelativeLayout) view.findViewById(R.id.ll_voice);
            iv_voice=(ImageView) view.findViewById(R.id.iv_voice);
            tv_length=(TextView) view.findViewById(R.id.tv_length);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView) view.findViewById(R.id.tv_delivered );
            pb_sending =(ProgressBar)view.findViewById(R.id.pb_sending);
        }
    }


    /**
     * Public because the public map fields expose this holder type to code outside the adapter.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        TextView tv_receive_name;
        ImageView iv_userhead ;
        RelativeLayout ll_voice;
        ImageView iv_voice;
        TextView tv_length;
        ImageView iv_unread_voice;
        ProgressBar pb_sending;

        public ItemVoice_ReceivedViewHolder(View view){
            super(view);
            timestamp=(TextView) view.findViewById(R.id.timestamp);
            tv_receive_name=(TextView) view.findViewById(R.id.tv_receive_name);
            iv_userhead =(ImageView) view.findViewById(R.id.iv_userhead);
            ll_voice=(RelativeLayout) view.findViewById(R.id.ll_voice);
            iv_voice=(ImageView) view.findViewById(R.id.iv_voice);
            tv_length=(TextView) view.findViewById(R.id.tv_length);
            iv_unread_voice=(ImageView) view.findViewById(R.id.iv_unread_voice);
            pb_sending =(ProgressBar)view.findViewById(R.id.pb_sending);
        }
    }


    static class ItemLocation_SendViewHolder extends RecyclerView.ViewHolder{
        TextView tvTime;
        ImageView sdvHead;
        TextView tv_location;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        RelativeLayout rel_location;

        /**
         * Holder for own locations, filled by bindLocationSend.
         */
        public ItemLocation_SendViewHolder(View view){
            super(view);
            tvTime=(TextView)view.findViewById(R.id.tv_time);
            sdvHead=(ImageView)view.findViewById(R.id.sdv_head);
            tv_location=(TextView)view.findViewById(R.id.tv_location);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered );
            pb_sending=(ProgressBar)view.findViewById(R.id.pb_sending);
            rel_location=(RelativeLayout)view.findViewById(R.id.rel_location);
        }
    }


    static class ItemImage_SendViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        ImageView sdvHead;
        LinearLayout rel_picture;
        ImageView iv_sendPicture;
        ProgressBar progressBar;
        TextView percentage;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        LinearLayout ll_sent_message;


        /**
         * Holder for own images. rel_picture's gravity and iv_sendPicture's size are set on every
         * bind.
         */
        public ItemImage_SendViewHolder(View view) {
            super(view);
            ll_sent_message = view.findViewById(R.id.ll_sent_message);
            tvTime = view.findViewById(R.id.tv_time);
            sdvHead = view.findViewById(R.id.sdv_head);
            rel_picture = view.findViewById(R.id.rl_picture);
            iv_sendPicture = view.findViewById(R.id.iv_sendPicture);
            progressBar = view.findViewById(R.id.progressBar);
            percentage = view.findViewById(R.id.percentage);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
        }
    }


    static class ItemTxt_SendShareUserViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tv_msg;
        ImageView iv_userhead;
        LinearLayout rowSentPic;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        // 分享的用户头像及用户昵称
        ImageView smv_avatar;
        TextView tv_user_name;

        /**
         * Holder for own user cards, filled by bindShareUserSend.
         */
        public ItemTxt_SendShareUserViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            tv_msg = view.findViewById(R.id.tv_msg);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            rowSentPic = view.findViewById(R.id.row_sent_pic);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pb_sending = view.findViewById(R.id.pb_sending);
            smv_avatar = view.findViewById(R.id.smv_avatar);
            tv_user_name = view.findViewById(R.id.tv_user_name);
        }
    }


    static class ItemTxt_ReceivedShareUserViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView smv_avatar;
        ImageView ivUserHead;
        LinearLayout rowRecPic;
        TextView tvReceiveName;
        TextView tv_msg;
        TextView tv_user_name;

        /**
         * Holder for received user cards, filled by bindShareUserReceive.
         */
        public ItemTxt_ReceivedShareUserViewHolder(View view) {
            super(view);
            ivUserHead = view.findViewById(R.id.iv_userhead);
            timestamp = view.findViewById(R.id.timestamp);
            smv_avatar = view.findViewById(R.id.smv_avatar);
            tvReceiveName = view.findViewById(R.id.tv_receive_name);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            rowRecPic = view.findViewById(R.id.row_recv_pic);
            tv_msg = view.findViewById(R.id.tv_msg);
        }
    }


    static class ItemTxt_SendShareViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tvShareTitle;
        TextView tvShareContent;
        ImageView smvImage;
        ImageView iv_userhead;
        LinearLayout rowSentPic;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;


        /**
         * Holder for own share cards, filled by bindShareSend.
         */
        public ItemTxt_SendShareViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            rowSentPic = view.findViewById(R.id.row_sent_pic);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pb_sending = view.findViewById(R.id.pb_sending);
            tvShareTitle = view.findViewById(R.id.tv_share_title);
            tvShareContent = view.findViewById(R.id.tv_share_content);
            smvImage = view.findViewById(R.id.smv_image);
        }
    }


    static class ItemTxt_ReceivedShareViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        TextView tvShareTitle;
        TextView tvShareContent;
        ImageView smvImage;
        ImageView ivUserHead;
        LinearLayout rowRecPic;
        TextView tvReceiveName;


        /**
         * Holder for received share cards, filled by bindShareReceive.
         */
        public ItemTxt_ReceivedShareViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            ivUserHead = view.findViewById(R.id.iv_userhead);
            tvReceiveName = view.findViewById(R.id.tv_receive_name);
            rowRecPic = view.findViewById(R.id.row_rec_pic);
            tvShareTitle = view.findViewById(R.id.tv_share_title);
            tvShareContent = view.findViewById(R.id.tv_share_content);
            smvImage = view.findViewById(R.id.smv_image);
        }
    }


    static class ItemTxt_SendPacketViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        LinearLayout rowSentPic;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        ConstraintLayout clBgPacket;
        TextView tvStatus;
        TextView tvMsg;


        /**
         * Holder for own red packets. clBgPacket's colour follows the packet status.
         */
        public ItemTxt_SendPacketViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            rowSentPic = view.findViewById(R.id.row_sent_pic);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pb_sending = view.findViewById(R.id.pb_sending);
            tvMsg = view.findViewById(R.id.tv_msg);
            tvStatus = view.findViewById(R.id.tv_status);
            clBgPacket = view.findViewById(R.id.cl_bg_packet);
        }
    }


    static class ItemTxt_ReceivedPacketViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView ivUserHead;
        LinearLayout rowRecPic;
        TextView tvReceiveName;
        TextView tvMsg;
        ConstraintLayout clBgPacket;
        TextView tvStatus;


        /**
         * Holder for received red packets, filled by bindRedPacketReceive.
         */
        public ItemTxt_ReceivedPacketViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            ivUserHead = view.findViewById(R.id.iv_userhead);
            tvReceiveName = view.findViewById(R.id.tv_receive_name);
            tvMsg = view.findViewById(R.id.tv_msg);
            rowRecPic = view.findViewById(R.id.row_rec_pic);
            tvStatus = view.findViewById(R.id.tv_status);
            clBgPacket = view.findViewById(R.id.cl_bg_packet);
        }
    }


    static class ItemTxt_SendGiftViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        LinearLayout rowSentPic;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        // 礼物数据
        ImageView ivSendPicture;
        TextView tvGiftName;
        TextView tvGiftHot;
        TextView tvGiftValue;
        TextView tvSendMore;
        View detailLine;


        /**
         * Holder for own gift cards. tvSendMore and detailLine show only when the card has bottom
         * text.
         */
        public ItemTxt_SendGiftViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            rowSentPic = view.findViewById(R.id.row_sent_pic);
            msg_status = view.findViewById(R.id.msg_status);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pb_sending = view.findViewById(R.id.pb_sending);
            ivSendPicture = view.findViewById(R.id.iv_send_Picture);
            tvGiftName = view.findViewById(R.id.tv_gift_name);
            tvGiftHot = view.findViewById(R.id.tv_gift_hot);
            tvGiftValue = view.findViewById(R.id.tv_gift_value);
            tvSendMore = view.findViewById(R.id.tv_send_more);
            detailLine = view.findViewById(R.id.detail_line);
        }
    }


    static class ItemTxt_ReceivedGiftViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_receive_name;
        TextView tv_chatcontent;
        LinearLayout ll_received_message;
        LinearLayout rowRecvPic;
        // 礼物
        ImageView ivReceivePicture;
        TextView tvGiftName;
        TextView tvGiftHot;
        TextView tvGiftValue;
        TextView tvDetail;
        TextView tvBuyGift;
        FrameLayout flBuyGift;
        View detailLine;


        /**
         * Holder for received gift cards. flBuyGift shows only for card type 1.
         */
        public ItemTxt_ReceivedGiftViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            tv_receive_name = view.findViewById(R.id.tv_receive_name);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
            ll_received_message = view.findViewById(R.id.ll_received_message);
            ivReceivePicture = view.findViewById(R.id.iv_receive_Picture);
            rowRecvPic = view.findViewById(R.id.row_recv_pic);
            tvGiftName = view.findViewById(R.id.tv_gift_name);
            tvGiftHot = view.findViewById(R.id.tv_gift_hot);
            tvGiftValue = view.findViewById(R.id.tv_gift_value);
            tvDetail = view.findViewById(R.id.tv_detail);
            tvBuyGift = view.findViewById(R.id.tv_buy_gift);
            detailLine = view.findViewById(R.id.detail_line);
            flBuyGift = view.findViewById(R.id.fl_buy_gift);
        }
    }


    static class ItemTxt_SendViewHolder extends RecyclerView.ViewHolder {
        ImageView sdvHead;
        TextView tvTime;
        TextView tv_chatcontent;
        ImageView imvSendFail;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pbSending;


        /**
         * Holder for own text rows. imvSendFail is the button that offers a resend.
         */
        public ItemTxt_SendViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            sdvHead = view.findViewById(R.id.sdv_head);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
            imvSendFail = view.findViewById(R.id.imv_send_fail);
            tv_ack = view.findViewById(R.id.tv_ack);
            tv_delivered = view.findViewById(R.id.tv_delivered);
            pbSending = view.findViewById(R.id.pb_sending);
        }
    }


    static class ItemTxt_ReceivedViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_receive_name;
        TextView tv_chatcontent;
        RelativeLayout row_recv_pic;
        LinearLayout ll_received_message;

        /**
         * Holder shared by received text and showType 100 service rows, and by any unknown view
         * type.
         */
        public ItemTxt_ReceivedViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            tv_receive_name = view.findViewById(R.id.tv_receive_name);
            tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
            row_recv_pic = view.findViewById(R.id.row_recv_pic);
            ll_received_message = view.findViewById(R.id.ll_received_message);
        }
    }


    static class ItemImage_ReceivedViewHolder extends RecyclerView.ViewHolder {


        TextView timestamp;
        ImageView iv_userhead;
        ImageView iv_receive_Picture;
        ProgressBar progressBar;
        TextView percentage;
        TextView tv_receive_name;

        /**
         * Holder shared by received images and showType 200 service images.
         */
        public ItemImage_ReceivedViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            tv_receive_name = view.findViewById(R.id.tv_receive_name);
            iv_userhead = view.findViewById(R.id.iv_userhead);
            iv_receive_Picture = view.findViewById(R.id.iv_receive_Picture);
            progressBar = view.findViewById(R.id.progressBar);
            percentage = view.findViewById(R.id.percentage);
        }
    }
}
