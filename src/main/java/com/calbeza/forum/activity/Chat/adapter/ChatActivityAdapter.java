package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.ChatUtils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.ImDB;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfImageMessageContent;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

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
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 15;
    private static final String TAG = "ChatActivityAdapter";
    // 发送视频
    private static final int MESSAGE_TYPE_SENT_VIDEO = 8;
    // 接收视频
    private static final int MESSAGE_TYPE_RECV_VIDEO = 9;
    private static final int MESSAGE_TYPE_RECV_ROBOT_MENU = 17;//机器人选项卡
    private static final int MESSAGE_TYPE_SENT_ROBOT_MENU = 16;//机器人选项卡
    private static final int MESSAGE_TYPE_SERVICE_TEXT = 35;
    private static final int MESSAGE_TYPE_SENT_TXT_SHARE_USER = 31;
    private static final int MESSAGE_TYPE_RECV_TXT_SHARE_USER = 30;
    private static final int MESSAGE_TYPE_SENT_TXT_RED_PACKET = 26;
    private static final int MESSAGE_TYPE_RECV_TXT_RED_PACKET = 25;
    private static final int MESSAGE_TYPE_RECV_TXT_HINT_PACKET = 27;
    private static final int MESSAGE_TYPE_SENT_TXT_GIFT = 24;
    private static final int MESSAGE_TYPE_RECV_TXT_GIFT = 23;
    private static final int MESSAGE_TYPE_SERVICE_IMG = 36;
    private static final int MESSAGE_TYPE_SERVICE_TEMPLATE = 37;
    private static final int MESSAGE_TYPE_SERVICE_MIXED = 38;
    private static final int MESSAGE_TYPE_SERVICE_KEYWORD_LIST = 39;
    private static final int MESSAGE_TYPE_SENT_TXT_CLASSIFY_TEMP_INFO = 34;//临时商户token消息

    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    private final Context mContext;
    private final Activity activity;
    private final String fuid;
    private final String fUsername;
    private final String toEid;
    public Map<String, ItemVoice_ReceivedViewHolder> map = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> qfUnReadVoicesMap = new HashMap<>();
    // 缓存
    private final Map<String, Timer> timers = new Hashtable<>();
    private EMMessage[] messages = null;
    private final List<String> images = new ArrayList<>();
    private final List<String> qfImages = new ArrayList<>();

    public List<EMMessage> unReadRecVoices;
    public List<QfMessage> unReadQfVoices;
    private final LayoutInflater inflater;
    private final Handler myHandler;

    // 消息体
    private final EMConversation conversation;
    private final QfConversation mQfConversation;
    private List<QfMessage> mQfMessages = new ArrayList<>();

    private final String mToUserAvatar;
    private final String mSelfAvatar;
    private String localFilePath;
    private String mPlayingVoiceMsgId;
    private VoicePlayClickListener mVoicePlayClickListener = null;

    // 组合服务id
    private int mServiceId = -1;
    private boolean isSending = false;
    private ProgressDialog progressDialog;
    private Custom2btnDialog dialog;
    private final ImCore.ImSendMessageStatusListener mSendMessageStatusListener;
    private final ClipboardManager clipboardManager;
    private OnLongClickAvaterListener avaterListener;

    private KeyWordHolderClickListenter listenter;
    private final float maxSize;
    private final float maxLongWidth;
    private final float maxLongHeight;
    private final float minLongHeight;
    private final float minLongWidth;

    public interface OnLongClickAvaterListener {
        void onClick(String name, String id);
    }

    public interface KeyWordHolderClickListenter {
        void onClick(String hint);
    }

    public void setListenter(KeyWordHolderClickListenter listenter) {
        this.listenter = listenter;
    }

    public ChatActivityAdapter(Context context, String userId, String username, String avatarPath, String selfAvatar, int chatType, String toEid, Handler handler, ImCore.ImSendMessageStatusListener mSendMessageStatusListener2) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.activity = (Activity) context;
        this.fuid = userId;
        this.mToUserAvatar = avatarPath;
        this.mSelfAvatar = selfAvatar;
        this.myHandler = handler;
        this.fUsername = username;
        this.toEid = toEid;
        this.conversation = EMClient.getInstance().chatManager().getConversation(userId, ChatUtils.getConversationType(chatType));
        this.mQfConversation = ImConversationManager.INSTANCE.getConversation(userId, chatType);
        if (ChatConfig.IM_MODE != 1) {
            if (mQfConversation != null) {
                this.mQfConversation.markAllMessageRead(ImDB.INSTANCE.getImId());
            }
        }
        mSendMessageStatusListener = mSendMessageStatusListener2;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.maxSize = DeviceUtils.dp2px(context, 145);
        this.maxLongWidth = maxSize * 1.094f;
        this.maxLongHeight = maxSize * (5.0f / 4.0f);
        this.minLongHeight = maxLongWidth / 2.5f;
        this.minLongWidth = maxLongHeight / 2.5f;
    }


    // 对消息进行时间排序
    public void sortQfMessages(List<QfMessage> mQfMessages) {
        Collections.sort(mQfMessages, new Comparator<QfMessage>() {
            public int compare(QfMessage arg0, QfMessage arg1) {
                return (arg0.getSend_time() > arg1.getSend_time()) ? 1 : -1;
            }
        });
    }

    public QfConversation getQfConversation() {
        return mQfConversation;
    }

    public QfMessage getFirstMessage() {
        return mQfMessages.get(0);
    }


    Handler handler = new Handler() {

        private void refreshList() {
            try {
                // 获取message
                images.clear();
                qfImages.clear();
                unReadRecVoices = new ArrayList<>();
                unReadQfVoices = new ArrayList<>();

                if (ChatConfig.IM_MODE == 1) {
                    if (conversation != null) {
                        conversation.markAllMessagesAsRead();
                    }

                    List<EMMessage> emMessages = conversation.getAllMessages();
                    ChatUtils.sortEMessage(emMessages);
                    messages = emMessages.toArray(new EMMessage[emMessages.size()]);
                    for (int i = 0; i < messages.length; i++) {
                        EMMessage message = messages[i];
                        EMMessage.Type type = message.getType();
                        EMMessage.Direct direct = message.direct();
                        if (type == EMMessage.Type.IMAGE) {
                            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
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
                            if (body.getFileName().endsWith(".GIF")) {
                                if (new File(body.getLocalUrl()).exists()) {
                                    images.add(body.getLocalUrl());
                                } else {
                                    images.add(body.getRemoteUrl());
                                }
                            }
                        } else if (type == EMMessage.Type.TXT) {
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
                        mQfMessages = mQfConversation.getMessageList();
                        sortQfMessages(mQfMessages);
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
                            message.setImagePosition(qfImages.size() - 1);
                        }
                        // 收到的语音消息
                        if (message.getType() == 3 && message.getDirect() == 0) {
                            QfVoiceMessageContent voiceMessageContent = (QfVoiceMessageContent) message.getContentObject();
                            if (!voiceMessageContent.getListened())
                                unReadQfVoices.add(message);
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshList();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            if (ChatConfig.IM_MODE == 1) {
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
        if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            return;
        }
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
        handler.sendMessage(msg);
    }

    public void refreshSelectLast() {
        handler.removeMessages(HANDLER_MESSAGE_REFRESH_LIST);
        handler.removeMessages(HANDLER_MESSAGE_SELECT_LAST);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH_LIST, 50);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 50);
    }

    public void refreshSeekTo(int position) {
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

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

    private final ColorDrawable placeHoldImageGrey = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable placeHoldImageTransparent = new ColorDrawable(Color.parseColor("#00000000"));

}
