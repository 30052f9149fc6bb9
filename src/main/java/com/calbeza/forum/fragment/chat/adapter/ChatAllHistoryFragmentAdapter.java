/*
 * Keeps two conversation lists, one per chat backend, and picks which one to count and bind from
 * ChatConfig.IM_MODE on every call. The list passed through refresh or refreshQf must therefore
 * match the current mode. Both bind paths work out the peer id, a display name and avatar, the
 * preview and the time from the last message. They then share the unread badge, peer row and
 * delete helpers. Deleting removes the conversation from its backend and from the list, redraws
 * everything and posts a RefreshChatEvent.
 */
package com.calbeza.forum.fragment.chat.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.Chat.MessageAtActivity;
import com.calbeza.forum.activity.Chat.MessageCommentNoticeActivity;
import com.calbeza.forum.activity.Chat.MessageLikeActivity;
import com.calbeza.forum.activity.Forum.HomeHotActivity;
import com.calbeza.forum.event.chat.RefreshChatEvent;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.DateUtil;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.quadalio.qfim.core.ImConversationManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * My conversations (the chat provider's in its mode, the app's own chat otherwise), newest
 * first as the list hands them in: the other side's avatar and name, the last message, its time
 * and the unread count. A tap opens the chat, or the notice screen of the fixed entries (likes,
 * comments, @ mentions, wallet notices, the daily topic); a long press on a chat offers to delete
 * it with its messages.
 */
public class ChatAllHistoryFragmentAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ItemViewHolder> {

    private final Context mContext;
    /**
     * Used only in the chat provider's mode; getData hands out this live list, not a copy.
     */
    private final List<EMConversation> emConversations = new ArrayList<>();
    /**
     * Used in the app's own chat mode.
     */
    private final List<QfConversation> qfConversations = new ArrayList<>();

    public ChatAllHistoryFragmentAdapter(Context context) {
        this.mContext = context;
    }

    /** The chat provider's conversations shown in its mode. */
    public List<EMConversation> getData() {
        return emConversations;
    }

    public void refresh(List<EMConversation> list) {
        // Replaced as a whole; a null list leaves it empty.
        emConversations.clear();
        if (list != null) {
            emConversations.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void refreshQf(List<QfConversation> list) {
        qfConversations.clear();
        if (list != null) {
            qfConversations.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties both lists regardless of the mode.
     */
    public void clearData() {
        emConversations.clear();
        qfConversations.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The mode decides which list is shown; the other list is kept but not displayed.
        return ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? emConversations.size() : qfConversations.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chatallhistoryfragment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            bindEm(holder, emConversations.get(position));
        } else {
            bindQf(holder, qfConversations.get(position));
        }
    }

    private void bindQf(ItemViewHolder holder, QfConversation conversation) {
        List<QfMessage> messages = conversation.getMessageList();
        // The last element of the list is taken as the newest message; an empty or null list
        // leaves the row without a preview or time.
        QfMessage last = messages == null || messages.isEmpty() ? null : messages.get(messages.size() - 1);
        // Any type other than 1 is treated as a group.
        boolean group = conversation.getType() != 1;
        String peerId = conversation.getId();
        // Only the part after the first underscore is used as the peer id. Example: "a_123" gives
        // "123" and "x_y_z" gives "y_z"; an id without an underscore is used as it is.
        int cut = peerId == null ? -1 : peerId.indexOf('_');
        if (cut >= 0) {
            peerId = peerId.substring(cut + 1);
        }
        String name = "";
        String avatar = "";
        if (last != null) {
            // Groups take the group fields, and in a single chat direction 0 reads the sender's
            // fields while any other direction reads the recipient's.
            if (group) {
                name = last.getStringExt("group_name");
                avatar = last.getStringExt("group_avatar");
            } else if (last.getDirect() == 0) {
                name = last.getStringExt("from_nickname");
                avatar = last.getStringExt("from_avatar");
            } else {
                name = last.getStringExt("to_nickname");
                avatar = last.getStringExt("to_avatar");
            }
        }
        holder.tv_message.setText(last == null ? "" : preview(last));
        holder.tv_time.setText(last == null ? "" : DateUtil.getTimestampString(new Date(last.getSend_time())));
        showUnread(holder, conversation.getUnReadMessageCount());
        bindPeer(holder, peerId, name, avatar, group);
        // Deletes in the backend first, then drops the item from the shown list.
        bindDelete(holder, peerId, () -> {
            ImConversationManager.INSTANCE.deleteConversation(conversation);
            qfConversations.remove(conversation);
        });
    }

    private void bindEm(ItemViewHolder holder, EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        String peerId = conversation.conversationId();
        // Any type other than a one-to-one chat is treated as a group.
        boolean group = conversation.getType() != EMConversation.EMConversationType.Chat;
        String name = "";
        String avatar = "";
        if (last != null) {
            // A received message names its sender and a sent one its recipient; both are read from
            // message attributes with an empty default.
            name = last.getStringAttribute(last.direct() == EMMessage.Direct.RECEIVE ? "from" : "to_name", "");
            avatar = last.getStringAttribute(last.direct() == EMMessage.Direct.RECEIVE ? "fheadimg" : "to_headimg", "");
            // Text bodies show their text; any other body shows the message type in brackets.
            holder.tv_message.setText(last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "[" + last.getType() + "]");
            holder.tv_time.setText(DateUtil.getTimestampString(new Date(last.getMsgTime())));
        } else {
            holder.tv_message.setText("");
            holder.tv_time.setText("");
        }
        showUnread(holder, conversation.getUnreadMsgCount());
        bindPeer(holder, peerId, name, avatar, group);
        bindDelete(holder, peerId, () -> {
            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
            emConversations.remove(conversation);
        });
    }

    /** A chat's row (not a fixed entry's) asks on a long press whether to delete the conversation. */
    private void bindDelete(ItemViewHolder holder, String peerId, Runnable delete) {
        // The fixed notice entries cannot be deleted. Their rows get a null long-press handler,
        // which also clears one left over on a recycled row.
        boolean fixed = StaticUtil.Chat.LIKE.equals(peerId) || StaticUtil.Chat.COMMENT.equals(peerId) || StaticUtil.Chat.AT.equals(peerId)
                || StaticUtil.Chat.WALLET_NOTICE.equals(peerId) || StaticUtil.Chat.DAILY_TOPIC.equals(peerId);
        holder.itemView.setOnLongClickListener(fixed ? null : v -> {
            new AlertDialog.Builder(mContext).setTitle("提示").setMessage("是否删除？")
                    .setPositiveButton("好", (dialog, which) -> {
                        delete.run();
                        // The whole list is redrawn, since no row position is passed in here.
                        notifyDataSetChanged();
                        // Posted so listeners for RefreshChatEvent can update after the delete.
                        MyApplication.getBus().post(new RefreshChatEvent());
                    }).setNegativeButton("取消", null).setCancelable(false).show();
            return true;
        });
    }

    private String preview(QfMessage message) {
        // Non-text messages show a bracketed label for their kind; unknown types and null text
        // show nothing.
        switch (message.getType()) {
            case QfMessage.TYPE_TEXT:
                return message.getContent() == null ? "" : message.getContent();
            case QfMessage.TYPE_IMAGE:
                return "[图片]";
            case QfMessage.TYPE_VOICE:
                return "[语音]";
            case QfMessage.TYPE_VIDEO:
                return "[视频]";
            case QfMessage.TYPE_LOCATION:
                return "[位置]";
            default:
                return "";
        }
    }

    private void showUnread(ItemViewHolder holder, int count) {
        // Counts above 99 show as 99+, and zero or less hides the badge. Example: 150 shows 99+
        // and 7 shows 7.
        if (count > 0) {
            holder.unread_msg_number.setVisibility(View.VISIBLE);
            holder.unread_msg_number.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            holder.unread_msg_number.setVisibility(View.GONE);
        }
    }

    private void bindPeer(ItemViewHolder holder, final String peerId, final String name, final String avatar, final boolean group) {
        // A null id becomes empty so that switching on it does not throw.
        final String id = peerId == null ? "" : peerId;
        switch (id) {
            case StaticUtil.Chat.LIKE:
                holder.sdv_head.setImageDrawable(ConfigHelper.getChatLikeDrawable(mContext));
                holder.tv_name.setText("赞");
                break;
            case StaticUtil.Chat.COMMENT:
                holder.sdv_head.setImageDrawable(ConfigHelper.getChatCommentDrawable(mContext));
                holder.tv_name.setText("评论");
                break;
            case StaticUtil.Chat.AT:
                holder.sdv_head.setImageDrawable(ConfigHelper.getChatAtDrawable(mContext));
                holder.tv_name.setText("@我的");
                break;
            case StaticUtil.Chat.WALLET_NOTICE:
                holder.sdv_head.setImageDrawable(ConfigHelper.getChatWalletDrawable(mContext));
                holder.tv_name.setText("钱包通知");
                break;
            // The daily topic uses a name from the last message when there is one.
            case StaticUtil.Chat.DAILY_TOPIC:
                holder.sdv_head.setImageDrawable(ConfigHelper.getChatTodayHotDrawable(mContext));
                holder.tv_name.setText(TextUtils.isEmpty(name) ? "今日热点" : name);
                break;
            default:
                QfImageHelper.INSTANCE.loadAvatar(holder.sdv_head, avatar);
                // A chat with no name falls back to the peer id.
                holder.tv_name.setText(TextUtils.isEmpty(name) ? id : name);
                break;
        }
        // The click handler is set on every bind, so a recycled row opens its current
        // conversation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(id, name, avatar, group);
            }
        });
    }

    private void open(String id, String name, String avatar, boolean group) {
        // Fixed ids open their own notice screens; every other id opens the chat with the peer's
        // id, name, avatar and chat type.
        switch (id) {
            case StaticUtil.Chat.LIKE:
                mContext.startActivity(new Intent(mContext, MessageLikeActivity.class));
                return;
            case StaticUtil.Chat.COMMENT:
                mContext.startActivity(new Intent(mContext, MessageCommentNoticeActivity.class));
                return;
            case StaticUtil.Chat.AT:
                mContext.startActivity(new Intent(mContext, MessageAtActivity.class));
                return;
            case StaticUtil.Chat.WALLET_NOTICE:
                IntentUtils.jumpWalletNotice(mContext);
                return;
            case StaticUtil.Chat.DAILY_TOPIC:
                mContext.startActivity(new Intent(mContext, HomeHotActivity.class));
                return;
            default:
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("uid", id);
                intent.putExtra("nickname", name);
                intent.putExtra("headimagename", avatar);
                intent.putExtra("chatType", group ? ChatActivity.CHAT_TYPE_GROUP : ChatActivity.CHAT_TYPE_SINGLE);
                mContext.startActivity(intent);
        }
    }

    /**
     * A conversation row (layout item_chatallhistoryfragment); also used by the list shown to
     * visitors.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView sdv_head;
        public TextView tv_name;
        public TextView tv_message;
        public TextView tv_time;
        public TextView unread_msg_number;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            sdv_head = itemView.findViewById(R.id.sdv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_message = itemView.findViewById(R.id.tv_message);
            tv_time = itemView.findViewById(R.id.tv_time);
            unread_msg_number = itemView.findViewById(R.id.unread_msg_number);
        }
    }
}
