package com.calbeza.forum.activity.Chat.adapter;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.easemob.utils.EaseCommonUtils;
import com.calbeza.forum.entity.chat.ChatAdminDirectEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.SmileUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfTextMessageContent;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private boolean isSending = false;
    private List<QfMessage> mQfMessages = new ArrayList<>();

    class ItemRecallViewHolder extends BaseView {
        TextView tvTime;
        TextView tvRecall;

        public ItemRecallViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvRecall = itemView.findViewById(R.id.tv_recall);
        }
    }

    static class ItemTxt_RecvClassifyItemViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        ImageView sdv_classify;
        TextView tv_content;
        LinearLayout row_recv_classify;

        public ItemTxt_RecvClassifyItemViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            sdv_classify = itemView.findViewById(R.id.sdv_classify);
            tv_content = itemView.findViewById(R.id.tv_content);
            row_recv_classify = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    static class ItemLocation_ReceivedViewHolder extends RecyclerView.ViewHolder {
        TextView tv_receive_name;
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_location;
        RelativeLayout rel_location;

        public ItemLocation_ReceivedViewHolder(View itemView) {
            super(itemView);
            tv_receive_name = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            tv_location = itemView.findViewById(R.id.tv_location);
            rel_location = itemView.findViewById(R.id.rel_location);
        }
    }

    static class ItemVideo_Call_SendViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_chatcontent;
        ImageView msg_status;
        TextView tv_ack;

        public ItemVideo_Call_SendViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            tv_chatcontent = itemView.findViewById(R.id.tv_chatcontent);
            msg_status = itemView.findViewById(R.id.msg_status);
            tv_ack = itemView.findViewById(R.id.tv_ack);
        }
    }

    static class ItemVideo_Call_ReceivedViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_chatcontent;

        public ItemVideo_Call_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            tv_chatcontent = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    static class ItemVoice_Call_SendViewHolder extends RecyclerView.ViewHolder {
        TextView timestamp;
        ImageView iv_userhead;
        TextView tv_chatcontent;
        ImageView msg_status;
        TextView tv_ack;

        public ItemVoice_Call_SendViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            tv_chatcontent = itemView.findViewById(R.id.tv_chatcontent);
            msg_status = itemView.findViewById(R.id.msg_status);
            tv_ack = itemView.findViewById(R.id.tv_ack);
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
        // Any exception thrown while binding is caught and printed at the end of this method, so a
        // malformed message leaves this row partly bound instead of crashing the list.
        try {
            final ItemTxt_ReceivedViewHolder viewHolder = (ItemTxt_ReceivedViewHolder) holder;
            bindTime(viewHolder.timestamp, position);
            bindToUserAvatar(message, qfMessage, viewHolder.iv_userhead);
            initUserName(message, qfMessage, viewHolder.tv_receive_name);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            String content = "";
            // IM_MODE 1 reads from the EMMessage and leaves qfMessage null; any other mode reads
            // from the QfMessage and leaves message null. Each branch must touch only its own
            // object.
            if (ChatConfig.IM_MODE == 1){
                // View type 0 is a plain text message whose body is the text itself. Any other
                // type reaching this holder reads its text from the "showData" JSON in the message
                // extras.
                if (getItemViewType(position) == 0){
                    content = ((EMTextMessageBody) message.getBody()).getMessage();
                }else {
                    String showData = (String) message.ext().get("showData");
                    // If "showData" is absent, parsing yields null and getContent throws, so the
                    // outer catch skips the rest of the binding for this row.
                    ServicePushTextEntity servicePushTextEntity = JSONObject.parseObject(showData,ServicePushTextEntity.class);
                    content = servicePushTextEntity.getContent();
                }
            }else {
                if (getItemViewType(position) == 0){
                    // When the content object is not a text content, content stays as the empty
                    // string and the bubble is bound empty.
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
            // Text that matches one of the media placeholder strings is rewritten to the
            // replace_chat_error text. The first matching pattern wins, so the order of these
            // checks decides which replacement applies.
            if (ChatConfig.IM_MODE == 1){
                // String.matches treats the resource string as a regular expression and must match
                // the whole content, while replace below substitutes it literally.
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
                    spannableString = SmileUtils.getSmiledText(mContext, message.getStringAttribute("limitedStr", "暂不支持此类型消息"));
                } else {
                    // Only ordinary text gets the overload that takes the TextView and a link
                    // color, so only ordinary text is rendered with link styling.
                    spannableString = SmileUtils.getSmiledText(mContext, content, viewHolder.tv_chatcontent, R.color.color_15bfff);
                }
            }else {
                // In this mode an empty "limitedStr" also falls back to the default text, not just
                // a missing one.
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
            JSONArray mJsonArray = null;
            try {
                if (ChatConfig.IM_MODE == 1){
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
                        // Each entry is applied in turn to the same builder, so later links are
                        // added on top of earlier ones.
                        MatcherStringUtils.getAdminContent(mContext, viewHolder.tv_chatcontent, spannableString, admin, adminUrl, R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Setting a LinkMovementMethod is what makes clickable spans in the text respond to
            // taps.
            viewHolder.tv_chatcontent.setText(spannableString, TextView.BufferType.SPANNABLE);
            viewHolder.tv_chatcontent.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is captured when the row is bound, so the popup refers to that
                    // index even if the list shifts before the long press.
                    showPopWindow(viewHolder.tv_chatcontent, null, 1, position);
                    // Returning true consumes the long press, so no click is delivered afterwards.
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
        EMMessage emMessage = null;
        QfMessage qfMessage = null;
        if (ChatConfig.IM_MODE == 1){
            // The active IM mode picks the data source: mode 1 reads SDK messages through getItem,
            // and any other mode reads from mQfMessages.
            emMessage = getItem(position);
        }else {
            qfMessage = mQfMessages.get(position);
        }
        // The holder class, fixed when the row was created, picks the binder. Received rows are
        // also marked as read after binding.
        if (holder instanceof ItemTxt_SendViewHolder) {
            bindTextSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemTxt_ReceivedViewHolder) {
            bindTextReceive(holder, position, emMessage, qfMessage);
            // Both ack calls run whichever mode is active, so one of them always receives null.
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
            // Voice, video, file and classify receipts only call markAck, so in the non-1 mode
            // they are not acknowledged here.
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
            // Recall rows are bound from qfMessage alone, which is null in mode 1.
            bindRecall(holder, position, qfMessage);
        } else if (holder instanceof ItemTxt_ReceivedPacketViewHolder) {//接收红包消息
            bindRedPacketReceive(holder, position, emMessage, qfMessage);
            markAck(emMessage);
            markQfAck(qfMessage);
        } else if (holder instanceof ItemTxt_SendPacketViewHolder) {//发送红包消息
            bindRedPacketSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemVoice_Call_ReceivedViewHolder) {//语音
            // Call and file rows take only the EMMessage, so in the non-1 mode they receive null.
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

    /**
     * This registers a status callback on the message. Every status change refreshes the list so
     * the sending and failure indicators update.
     */
    private void sendStatus(EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refresh();
                // The message is synced only when a progress callback ran before success.
                // isSending is shared by the whole adapter, so overlapping sends can affect each
                // other's sync.
                if (isSending){
                    ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                }
                // The flag is reset after every success, but not on error.
                isSending = false;
            }
            @Override
            public void onError(int i, String s) {
                refresh();
                // Only voice messages log their local file path together with the error code and
                // text.
                if (message.getType() == EMMessage.Type.VOICE) {
                    EMVoiceMessageBody voiceMessageBody = (EMVoiceMessageBody) message.getBody();
                    ChatActivity.saveLog(message.getType(), voiceMessageBody.getLocalUrl(), i, s);
                }
            }
            @Override
            public void onProgress(int i, String s) {
                // Any progress report marks a send as in flight, and that makes the following
                // success trigger a sync.
                isSending = true;
                refresh();
            }
        });
    }

    /**
     * This binds a sent text bubble: time, own avatar, ack and delivery marks, sending status,
     * then the text. Any exception leaves the row partly bound.
     */
    private void bindTextSend(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ItemTxt_SendViewHolder viewHolder = (ItemTxt_SendViewHolder) holder;
            bindTime(viewHolder.tvTime, position);
            bindSelfAvatar(viewHolder.sdvHead);
            bindAckDelivery(viewHolder.tv_ack,viewHolder.tv_delivered,message, qfMessage);
            bindMessageSendStatus(position,viewHolder.pbSending,viewHolder.imvSendFail);
            String content = "";
            if (ChatConfig.IM_MODE == 1){
                content = ((EMTextMessageBody) message.getBody()).getMessage();
            }else {
                // Unlike the receive path, this cast is not checked, so a non-text content throws
                // and the catch stops the binding.
                content = ((QfTextMessageContent)qfMessage.getContentObject()).getMessageText();
            }
            SpannableStringBuilder spannableString;
            // These are the same placeholder rewrites as on the receive side, applied in the same
            // order and in both modes.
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
                // The limit check is paired with the current mode so that only the non-null
                // message object is consulted.
                if (ChatConfig.IM_MODE == 1 && EaseCommonUtils.checkLimitMessage(message)){
                    spannableString = SmileUtils.getSmiledText(mContext, message.getStringAttribute("limitedStr", "暂不支持此类型消息"));
                }else if (ChatConfig.IM_MODE != 1 && EaseCommonUtils.checkLimitMessage(qfMessage)){
                    String ext = qfMessage.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(ext)){
                        ext = "暂不支持此类型消息";
                    }
                    spannableString = SmileUtils.getSmiledText(mContext, ext);
                }else {
                    // Sent text uses a different link color than received text, to fit the sent
                    // bubble.
                    spannableString = SmileUtils.getSmiledText(mContext, content, viewHolder.tv_chatcontent,
                            R.color.color_b0edff);
                }
            }
            viewHolder.tv_chatcontent.setText(spannableString, TextView.BufferType.SPANNABLE);
            viewHolder.tv_chatcontent.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.tv_chatcontent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press opens the same popup as received text, with the same
                    // arguments.
                    showPopWindow(viewHolder.tv_chatcontent, null, 1, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
