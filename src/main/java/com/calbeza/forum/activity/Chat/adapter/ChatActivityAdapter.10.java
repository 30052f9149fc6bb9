package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.Chat.ServiceDetailActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.calbeza.forum.entity.chat.ChatRedPacketEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.entity.photo.PhotoPreviewEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.ApiUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.DateUtil;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.time.DateUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds chat rows for two IM back ends, chosen per call by ChatConfig.IM_MODE: mode 1 reads
 * EMMessage items and any other mode reads QfMessage items from mQfMessages. Each bind helper must
 * be handed the object for the active mode, because the other one may be null.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> images = new ArrayList<>();

    private final List<String> qfImages = new ArrayList<>();

    private final Context mContext;


    private Custom2btnDialog dialog;

    private final String mToUserAvatar;
    private final String mSelfAvatar;

    // 大于等于0时点击对方头像跳转客服详情
    private int mServiceId = -1;

    private KeyWordHolderClickListenter listenter;

    private OnLongClickAvaterListener avaterListener;

    private final String toEid;
    private final Handler myHandler;

    /**
     * The QfMessage list is indexed by adapter position, so bindQfTime and bindQfMessageSendStatus
     * expect position to be a valid index into it.
     */
    private List<QfMessage> mQfMessages = new ArrayList<>();

    private final String fUsername;

    private final String fuid;

    public interface KeyWordHolderClickListenter {
        void onClick(String conent);
    }


    /**
     * Shows the timestamp header for row i. The first row always shows it, and later rows show it
     * only when the previous message is not close in time.
     */
    private void bindTime(TextView tvTimestamp, int i) {
        if (ChatConfig.IM_MODE == 1) {
            bindHxTime(tvTimestamp, i);
        } else {
            bindQfTime(tvTimestamp, i);
        }
    }

    private void bindHxTime(TextView tvTimestamp, int i) {
        EMMessage emMessage = getItem(i);
        long msgTime = emMessage.getMsgTime();
        // Row 0 has no previous message to compare with, so its time is always shown.
        if (i == 0) {
            tvTimestamp.setText(DateUtil.getTimestampString(new Date(msgTime)));
            tvTimestamp.setVisibility(View.VISIBLE);
        } else {
            // show time stamp unless close enough to the last message
            EMMessage prevMessage = getItem(i - 1);
            // If getItem returns null for the previous row, the comparison is skipped and the time
            // is shown.
            if (prevMessage != null && DateUtils.isCloseEnough(msgTime, prevMessage.getMsgTime())) {
                tvTimestamp.setVisibility(View.GONE);
            } else {
                tvTimestamp.setText(DateUtil.getTimestampString(new Date(emMessage.getMsgTime())));
                tvTimestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindQfTime(TextView tvTimestamp, int i) {
        QfMessage cMessage = mQfMessages.get(i);
        long msgTime = cMessage.getSend_time();
        if (i == 0) {
            tvTimestamp.setText(DateUtil.getTimestampString(new Date(msgTime)));
            tvTimestamp.setVisibility(View.VISIBLE);
        } else {
            // show time stamp unless close enough to the last message
            QfMessage prevMessage = mQfMessages.get(i - 1);
            // The previous-row check uses send_time on both messages, so both values must be in
            // the same unit for isCloseEnough to compare them correctly.
            if (prevMessage != null && DateUtils.isCloseEnough(msgTime, prevMessage.getSend_time())) {
                tvTimestamp.setVisibility(View.GONE);
            } else {
                tvTimestamp.setText(DateUtil.getTimestampString(new Date(cMessage.getSend_time())));
                tvTimestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindSelfAvatar(final ImageView imageview) {
        // Prefixing with "" turns a null avatar into the string "null", so Uri.parse never
        // receives null.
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
     * Loads the other party's avatar. A per-message avatar from the message attributes wins, and
     * the conversation-level mToUserAvatar is the fallback when that value is empty. Only the
     * object for the active IM mode is read, so the other one may be null.
     */
    private void bindToUserAvatar(final EMMessage message, final QfMessage qfMessage, final ImageView imageview) {
        String showAvatar = "";
        if (ChatConfig.IM_MODE == 1) {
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
                    // When mServiceId is 0 or more, a tap opens that service's detail page instead
                    // of a personal home page, as the field's own comment says.
                    if (mServiceId < 0) {
                        // 点击聊天头像跳到个人信息主页
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        if (ChatConfig.IM_MODE == 1) {
                            // In one-to-one chat the sender is always the conversation partner
                            // fuid. In other chat types the uid comes from the message's "fromid"
                            // attribute.
                            if (message.getChatType() == EMMessage.ChatType.Chat) {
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
                // A long press only reports group senders. One-to-one messages (EMMessage Chat, or
                // QfMessage chat_type 1) are ignored, but the long press is still consumed by
                // returning true.
                if (ChatConfig.IM_MODE == 1) {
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
     * This overload suits mode 1 only. It passes a null QfMessage, so calling it in another mode
     * would dereference null.
     */
    private void bindToUserAvatar(EMMessage message, ImageView imageview) {
        bindToUserAvatar(message, null, imageview);
    }

    private boolean isShowAck() {
        return BaseSettingUtils.getInstance().getInformation_is_show_call() == 1;
    }

    private void bindAckDelivery(TextView ack, TextView delivery, EMMessage message, QfMessage cMessage) {
        if (ChatConfig.IM_MODE == 1) {
            bindHxAckDelivery(ack, delivery, message);
        } else {
            bindQfAck(ack, delivery, cMessage);
        }
    }

    /**
     * Read receipts are hidden when the server setting is off and for group chats. Otherwise
     * "acked" and "delivered" are mutually exclusive, and both views may be null.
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
     * For QfMessage, receipts show only in one-to-one chat (chat_type 1) once send_status is 2.
     * After that, status 2 shows "acked" and any other status shows "delivered".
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
        if (!isShowAck()) return;
        // Voice-call messages are never marked read, nor are group or chat-room messages. Any
        // failure from the SDK is caught and logged, so binding continues.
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
     * Marks one-to-one QfMessages read only if status is not already 2, which avoids a repeat
     * markRead for the same message.
     */
    private void markQfAck(QfMessage message) {
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            ImCore.INSTANCE.markRead(message);
        }
    }

    private void bindMixed(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        ItemMixedViewHolder mixedViewHolder = (ItemMixedViewHolder) holder;
        String strMixed = "";
        if (ChatConfig.IM_MODE == 1) {
            strMixed = (String) emMessage.ext().get("showData");
        } else {
            strMixed = qfMessage.getStringExt("showData");
        }
        // showData is parsed as a JSON array of entries. The first entry becomes the top banner,
        // and when there is more than one, the rest go to the nested list.
        List<ServicePushMixedEntity> list = JSONArray.parseArray(strMixed, ServicePushMixedEntity.class);
        bindTime(mixedViewHolder.tvTimestamp, position);
        // An empty array leaves the holder's views as previously bound, since nothing is reset
        // here.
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
            // With one entry, the title is drawn outside the image and the nested list is hidden.
            // With more entries, the title goes inside the image and entries 1..n-1 fill the list.
            // For example, 3 entries give a banner plus a 2-item list.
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
                // subList returns a view of the parsed list, not a copy.
                mixedViewHolder.getAdapter().setData(list.subList(1, list.size()));
            }
        }
    }

    private void bindKeyWords(final RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        final ItemKeyWordViewHolder keyWordViewHolder = ((ItemKeyWordViewHolder) holder);

        String strkeywords = "";
        if (ChatConfig.IM_MODE == 1) {
            strkeywords = (String) emMessage.ext().get("showData");
        } else {
            strkeywords = qfMessage.getStringExt("showData");
        }
        List<KeyWordReplyEntity> list = JSONArray.parseArray(strkeywords, KeyWordReplyEntity.class);
        bindTime(keyWordViewHolder.timestamp, position);
        bindToUserAvatar(emMessage, qfMessage, keyWordViewHolder.iv_userhead);
        initUserName(emMessage, qfMessage, keyWordViewHolder.tv_receive_name);
        // A null or empty keyword list keeps whatever entities the holder's adapter already had.
        if (list != null && list.size() > 0) {
            keyWordViewHolder.adapter.setKeyWordEntities(list);
            keyWordViewHolder.adapter.setListener(conent -> {
                if (listenter != null) {
                    listenter.onClick(conent);
                }
            });
        }
    }

    private void bindMessageSendStatus(final int position, ProgressBar send_load, ImageView send_status) {
        if (ChatConfig.IM_MODE == 1) {
            bindHxMessageSendStatus(position, send_load, send_status);
        } else {
            bindQfMessageSendStatus(position, send_load, send_status);
        }
    }

    /**
     * Only outgoing messages get a status: SUCCESS hides both views, FAIL shows a tappable retry
     * icon, and any other state shows the progress spinner.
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

    private void bindQfMessageSendStatus(final int position, ProgressBar send_load, ImageView send_status) {
        QfMessage cMessage = mQfMessages.get(position);
        // Direct 1 means outgoing. Send status 2 is success, 3 is failure with retry, and any
        // other value is treated as still sending.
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
     * A single dialog is reused, and its button listeners are replaced on every show so they act
     * on the latest message and position.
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

    private void initUserName(EMMessage emMessage, TextView tv_receive_name) {
        initUserName(emMessage, null, tv_receive_name);
    }

    private void initUserName(EMMessage emMessage, QfMessage qfMessage, TextView tv_receive_name) {
        if (ChatConfig.IM_MODE == 1) {
            // 单聊不显示用户名
            if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
                tv_receive_name.setVisibility(View.GONE);
            } else {
                tv_receive_name.setVisibility(View.VISIBLE);
                tv_receive_name.setText(emMessage.getStringAttribute("from", ""));
            }
        } else {
            // With a null QfMessage the name view is left untouched. One-to-one chats (chat_type
            // 1) hide the name, and other chats show the sender nickname.
            if (qfMessage != null && qfMessage.getChat_type() == 1) {
                tv_receive_name.setVisibility(View.GONE);
            } else if (qfMessage != null) {
                tv_receive_name.setVisibility(View.VISIBLE);
                tv_receive_name.setText(qfMessage.getStringExt("from_nickname"));
            }
        }
    }

    private void showGiftDialog() {
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Sends message 4 to the handler before the double-click guard, so it is posted even for a
     * rapid repeat tap. The status request below runs only on a tap that is not a repeat.
     */
    private void showPacketDialog(EMMessage message, QfMessage qfMessage) {
        myHandler.sendEmptyMessage(4);

        if (FastClickUtils.isFastDoubleClick()) return;

        try {
            JSONObject packetJson = null;
            if (ChatConfig.IM_MODE == 1) {
                if (message.ext().containsKey("red_packet")) {
                    packetJson = message.getJSONObjectAttribute("red_packet");
                }
            } else {
                if (qfMessage.containsKey("red_packet")) {
                    packetJson = qfMessage.getJsonObjectExt("red_packet");
                }
            }

            // A message without a "red_packet" attribute is not a red packet, so there is nothing
            // to request.
            if (packetJson == null) return;

            // Missing JSON fields fall back to defaults: id 0, status 0 and empty strings.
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
            if (ChatConfig.IM_MODE == 1) {
                entity.setEmMessageId(message.getMsgId());
            } else {
                entity.setEmMessageId(qfMessage.getId());
            }
            entity.setEid(toEid);
            if ((ChatConfig.IM_MODE == 1 && message.getChatType() == EMMessage.ChatType.Chat) || (ChatConfig.IM_MODE != 1 && qfMessage.getChat_type() == 1)) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if ((ChatConfig.IM_MODE == 1 && message.direct() == EMMessage.Direct.SEND) || (ChatConfig.IM_MODE != 1 && qfMessage.getDirect() == 1)) {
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
                if ((ChatConfig.IM_MODE == 1 && message.direct() == EMMessage.Direct.SEND) || (ChatConfig.IM_MODE != 1 && qfMessage.getDirect() == 1)) {
                    // 发送的群红包
                    entity.setUid(UserDataUtils.getInstance().getUid());
                    entity.setUserName(UserDataUtils.getInstance().getUserName());
                    entity.setUserAvatar(mSelfAvatar);
                } else {
                    // 接收的群红包
                    entity.setUid(Integer.parseInt(ChatConfig.IM_MODE == 1 ? message.getStringAttribute("fromid", "") : qfMessage.getStringExt("from_uid")));
                    entity.setUserName(ChatConfig.IM_MODE == 1 ? message.getStringAttribute("from", "") : qfMessage.getStringExt("from_nickname"));
                    entity.setUserAvatar(ChatConfig.IM_MODE == 1 ? message.getStringAttribute("fheadimg", "") : qfMessage.getStringExt("from_avatar"));
                }
            }
            entity.setPid(pid);
            entity.setStatus(status);
            entity.setMsg(msg);
            entity.setFailureMsg(failureMsg);
            ApiUtils.requestRedPacketStatus(entity);
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void jumpViewPic(String path, QfMessage qfMessage) {
        if (ChatConfig.IM_MODE == 1) {
            // In mode 1 the gallery opens at the index of path within images. A path not in the
            // list does nothing.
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
            // In other modes the starting index comes from the message's own image position, and a
            // negative position opens nothing.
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
}
