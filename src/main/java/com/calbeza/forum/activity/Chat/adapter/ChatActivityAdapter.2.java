package com.calbeza.forum.activity.Chat.adapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.easemob.utils.EaseCommonUtils;
import com.calbeza.forum.qfim.ChatConfig;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.utilslibrary.LogUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Rows come from one of two sources chosen by ChatConfig.IM_MODE: the EMMessage array when the
 * mode is 1, otherwise the QfMessage list. The view type numbers below are shared by both sources
 * and by onCreateViewHolder.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until messages are set. getItem and getItemCount treat null as an empty list.
     */
    private EMMessage[] messages = null;
    private int mServiceId = -1;
    private List<QfMessage> mQfMessages = new ArrayList<>();
    private final LayoutInflater inflater;
    private final EMConversation conversation;

    //撤回消息
    class ItemRecallViewHolder extends BaseView {

        TextView tvTime;
        TextView tvRecall;


        /**
         * Holder for recalled messages, view type 40. It shows only a time and a recall notice.
         */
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
        TextView tv_content;
        ImageView sdv_classify;
        ImageView iv_userhead;
        LinearLayout row_recv_classify;
        //显示会话时间
        TextView timestamp;

        /**
         * Holder for view type 33, a received classify_info message.
         */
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
         * Holder for view type 5, a received location message.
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
         * Holder for view type 14, a sent video call record.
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
         * Holder for view type 15, a received video call record.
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
         * Holder for view type 12, a sent voice call record.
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
        if (ChatConfig.IM_MODE == 1) {
            EMMessage item = getItem(position);
            if (item == null) {
                return -1;
            }
            EMMessage.Type type = item.getType();
            EMMessage.Direct direct = item.direct();
            // A limited message is shown as a plain text row (0 received, 1 sent) whatever its
            // real type, so this check must stay ahead of the type switch.
            if (EaseCommonUtils.checkLimitMessage(item)) {
                if (direct == EMMessage.Direct.RECEIVE) {
                    return 0;
                }
                return 1;
            }
            switch (type) {
                case TXT: {
                    // A missing key or a failed read both leave encounter null, so a bad attribute
                    // falls through to the later checks instead of throwing.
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
                    // A group message with no "fromid" is shown as a centered group hint (22),
                    // ahead of every other text layout.
                    if (item.getChatType() == EMMessage.ChatType.GroupChat
                            && TextUtils.isEmpty(item.getStringAttribute("fromid", ""))) {
                        return 22;
                    }
                    if (item.getBooleanAttribute("is_voice_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? 13 : 12;
                    }
                    if (item.getBooleanAttribute("is_video_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? 15 : 14;
                    }
                    // An empty JSON object counts as absent, so "encounter": {} still reaches the
                    // later checks.
                    if (encounter != null && encounter.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? 18 : 19;
                    }
                    if (sayHi != null && sayHi.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? 20 : 21;
                    }
                    if (item.ext().containsKey("card")) {
                        return direct == EMMessage.Direct.RECEIVE ? 23 : 24;
                    }
                    if (item.ext().containsKey("red_packet")) {
                        return direct == EMMessage.Direct.RECEIVE ? 25 : 26;
                    }
                    // "classify_temp" always gives 34, whatever the direction, and is checked
                    // before "classify_info".
                    if (item.ext().containsKey("classify_temp")) {
                        return 34;
                    }
                    // The receive/send order here is reversed from most pairs: received is 33 and
                    // sent is 32.
                    if (item.ext().containsKey("classify_info")) {
                        return direct == EMMessage.Direct.RECEIVE ? 33 : 32;
                    }
                    if (item.ext().containsKey("shareInfo")) {
                        //shareType 为 5 时是分享用户
                        boolean isShareUser = false;
                        try {
                            if (item.getJSONObjectAttribute("shareInfo").getInt("shareType") == 5) {
                                isShareUser = true;
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (isShareUser) {
                            return direct == EMMessage.Direct.RECEIVE ? 30 : 31;
                        }
                        return direct == EMMessage.Direct.RECEIVE ? 28 : 29;
                    }
                    if (item.ext().containsKey("sys_msg")) {
                        return 27;
                    }
                    // showType 100 and 200 reuse the received text and received picture holders
                    // (see onCreateViewHolder). 101, 201 and 300 get their own layouts.
                    if (item.ext().containsKey("showType")) {
                        LogUtils.d("EMMessage_Ext", item.ext().toString());
                        int showType = item.getIntAttribute("showType", -1);
                        if (showType == 100) {
                            return 35;
                        }
                        if (showType == 101) {
                            return 37;
                        }
                        if (showType == 200) {
                            return 36;
                        }
                        if (showType == 201) {
                            return 38;
                        }
                        if (showType == 300) {
                            return 39;
                        }
                        // Any other showType leaves the switch here, so it gets the return value
                        // at the end of the method and not the plain text fallback.
                        break;
                    }
                    // The comparison here is written as != RECEIVE, but the result still matches
                    // the other pairs: 0 for received, 1 for sent.
                    return direct != EMMessage.Direct.RECEIVE ? 1 : 0;
                }
                case IMAGE:
                    break;
                case LOCATION:
                    return direct == EMMessage.Direct.RECEIVE ? 5 : 4;
                case VOICE:
                    return direct == EMMessage.Direct.RECEIVE ? 7 : 6;
                case VIDEO:
                    return direct == EMMessage.Direct.RECEIVE ? 9 : 8;
                case FILE:
                    return direct == EMMessage.Direct.RECEIVE ? 11 : 10;
                default:
                    return -1;
            }
            // Only IMAGE and an unmatched showType get here. Received is 3 and sent is 2.
            return direct == EMMessage.Direct.RECEIVE ? 3 : 2;
        }
        // In QfMessage mode, direct 0 means received. Every other value is treated as sent.
        QfMessage message = mQfMessages.get(position);
        if (message == null) {
            return -1;
        }
        if (EaseCommonUtils.checkLimitMessage(message)) {
            if (message.getDirect() == 0) {
                return 0;
            }
            return 1;
        }
        // Types 2 to 5 map straight to picture, voice, video and location rows. Types 0 and 1
        // break out of the switch to the ext-key checks below. Unknown types are shown as plain
        // text.
        switch (message.getType()) {
            // Type -1 is a recalled message, shown by ItemRecallViewHolder.
            case -1:
                return 40;
            case 0:
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                if (message.getDirect() == 0) {
                    return 3;
                }
                return 2;
            case 3:
                if (message.getDirect() == 0) {
                    return 7;
                }
                return 6;
            case 4:
                if (message.getDirect() == 0) {
                    return 9;
                }
                return 8;
            case 5:
                if (message.getDirect() == 0) {
                    return 5;
                }
                return 4;
            default:
                if (message.getDirect() == 0) {
                    return 0;
                }
                return 1;
        }
        // These checks run in a different order from the EMMessage branch. Red packet and card
        // come before sayHi and encounter, and classify and share come after showType. A message
        // with several keys can therefore get a different row in each mode.
        if (message.containsKey("red_packet")) {
            if (message.getDirect() == 0) {
                return 25;
            }
            return 26;
        }
        if (message.containsKey("card")) {
            if (message.getDirect() == 0) {
                return 23;
            }
            return 24;
        }
        // sayHi is read here as a string, not as a JSON object, and an empty string counts as
        // absent.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        // Only type 1 can reach this check, because type 0 with "sys_msg" already returned 27
        // above.
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // Chat type 2 with no "from_uid" is shown as a group hint, the same row as a group message
        // with no "fromid" in the other mode.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        if (message.containsKey("showType")) {
            // An unmatched showType falls through to the checks below instead of ending the
            // method.
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return 35;
            }
            if (showType == 101) {
                return 37;
            }
            if (showType == 200) {
                return 36;
            }
            if (showType == 201) {
                return 38;
            }
            if (showType == 300) {
                return 39;
            }
        }
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            return message.getDirect() == 0 ? 33 : 32;
        }
        if (message.containsKey("shareInfo")) {
            if (message.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5) {
                return message.getDirect() == 0 ? 30 : 31;
            }
            return message.getDirect() == 0 ? 28 : 29;
        }
        // A second group-hint rule for chat type 2: messages flagged with group_notice == 1 are
        // also shown as a centered hint.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        if (message.getDirect() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // The item count follows ChatConfig.IM_MODE, so switching modes without reloading data
        // changes which store the list reads.
        if (ChatConfig.IM_MODE == 1) {
            EMMessage[] messages = this.messages;
            return messages != null ? messages.length : 0;
        }
        List<QfMessage> mQfMessages = this.mQfMessages;
        return mQfMessages != null ? mQfMessages.size() : 0;
    }

    /**
     * This counts every message the conversation holds, which can differ from getItemCount when
     * only part of the list is loaded into the adapter.
     */
    public int getMsgCount() {
        EMConversation conversation = this.conversation;
        if (conversation != null) {
            return conversation.getAllMessages().size();
        }
        return 0;
    }

    public void setServiceId(int mServiceId) {
        this.mServiceId = mServiceId;
    }

    /**
     * Returns null for a null array or a position past the end. Negative positions are not
     * checked.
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
        // Each view type returned by getItemViewType must have a case here. Types 35 and 36 share
        // the holders of 0 and 3.
        switch (viewType) {
            case 0:
            case 35:
                return new ItemTxt_ReceivedViewHolder(inflater.inflate(R.layout.row_received_message, group, false));
            case 1:
                return new ItemTxt_SendViewHolder(inflater.inflate(R.layout.row_sent_message, group, false));
            case 2:
                return new ItemImage_SendViewHolder(inflater.inflate(R.layout.row_sent_picture, group, false));
            case 3:
            case 36:
                return new ItemImage_ReceivedViewHolder(inflater.inflate(R.layout.row_received_picture, group, false));
            case 4:
                return new ItemLocation_SendViewHolder(inflater.inflate(R.layout.row_sent_location, group, false));
            case 5:
                return new ItemLocation_ReceivedViewHolder(inflater.inflate(R.layout.row_received_location, group, false));
            case 6:
                return new ItemVoice_SendViewHolder(inflater.inflate(R.layout.row_sent_voice, group, false));
            case 7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, group, false));
            case 8:
                return new ItemVideo_SendViewHolder(inflater.inflate(R.layout.row_sent_video, group, false));
            case 9:
                return new ItemVideo_ReceivedViewHolder(inflater.inflate(R.layout.row_received_video, group, false));
            case 10:
                return new ItemFile_SendViewHolder(inflater.inflate(R.layout.row_sent_file, group, false));
            case 11:
                return new ItemFile_ReceivedViewHolder(inflater.inflate(R.layout.row_received_file, group, false));
            case 12:
                return new ItemVoice_Call_SendViewHolder(inflater.inflate(R.layout.row_sent_voice_call, group, false));
            case 13:
                return new ItemVoice_Call_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice_call, group, false));
            case 14:
                return new ItemVideo_Call_SendViewHolder(inflater.inflate(R.layout.row_sent_video_call, group, false));
            case 15:
                return new ItemVideo_Call_ReceivedViewHolder(inflater.inflate(R.layout.row_received_video_call, group, false));
            case 18:
                return new ItemTxt_ReceivedPairViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, group, false));
            case 19:
                return new ItemTxt_SendPairViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, group, false));
            case 20:
                return new ItemTxt_ReceivedGreetViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, group, false));
            case 21:
                return new ItemTxt_SendGreetViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, group, false));
            case 22:
                return new ItemTxt_GroupHintViewHolder(inflater.inflate(R.layout.row_group_hint, group, false));
            case 23:
                return new ItemTxt_ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, group, false));
            case 24:
                return new ItemTxt_SendGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, group, false));
            case 25:
                return new ItemTxt_ReceivedPacketViewHolder(inflater.inflate(R.layout.row_received_packet, group, false));
            case 26:
                return new ItemTxt_SendPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, group, false));
            case 27:
                return new ItemTxt_HintPacketViewHolder(inflater.inflate(R.layout.row_hint_red_packet, group, false));
            case 28:
                return new ItemTxt_ReceivedShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, group, false));
            case 29:
                return new ItemTxt_SendShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, group, false));
            case 30:
                return new ItemTxt_ReceivedShareUserViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, group, false));
            case 31:
                return new ItemTxt_SendShareUserViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, group, false));
            case 32:
                return new ItemTxt_SendClassifyItemViewHolder(inflater.inflate(R.layout.row_send_classify_item, group, false));
            case 33:
                return new ItemTxt_RecvClassifyItemViewHolder(inflater.inflate(R.layout.row_recv_classify_item, group, false));
            case 34:
                return new ItemTxt_SendLocalClassifyInfoViewHolder(inflater.inflate(R.layout.raw_local_classify_info, group, false));
            case 37:
                return new ItemTemplateViewHolder(inflater.inflate(R.layout.row_push_template, group, false));
            case 38:
                return new ItemMixedViewHolder(inflater.inflate(R.layout.row_mixed_push, group, false));
            case 39:
                return new ItemKeyWordViewHolder(inflater.inflate(R.layout.row_keyword_reply, group, false));
            case 40:
                return new ItemRecallViewHolder(inflater.inflate(R.layout.row_recall, group, false));
            default:
                return null;
        }
    }
}
