/*
 * Shows a list of chat conversations, each row built only from that conversation's last message.
 * Whether the current user sent that message decides which message attributes give the row's title
 * and avatar. The content text is a per-type digest from getMessageDigest, passed through
 * SmileUtils, and the time comes from the message timestamp. Tapping the avatar opens a profile.
 * Tapping the row opens the chat and finishes the host activity. A long press asks for
 * confirmation, then deletes the conversation in the chat SDK and removes the row. Rows are fed by
 * addOneItem, addAllData and clearData, each of which sends a matching change notification.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.SmileUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatUnfollowMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private List<EMConversation> infos;
    private Context mContext;
    /**
     * Host screen that is finished after a row opens the chat, so going back from the chat does
     * not return to this list.
     */
    private Activity activity;

    public ChatUnfollowMsgAdapter(Context context, Activity activity) {
        this.mContext = context;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        infos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_unfollow_message, parent, false);
        return new UnfollowMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is only printed, so the row keeps whatever views were set
        // before the failure, including content left over from a recycled holder.
        try {
            UnfollowMsgViewHolder myHolder = (UnfollowMsgViewHolder) holder;
            if (infos == null) {
                activity.finish();
                return;
            }
            final EMConversation info = infos.get(position);
            final EMMessage lastMessage = info.getLastMessage();
            // Concatenating with an empty string turns a null user name into the text "null"
            // instead of throwing. This id goes to both the profile and chat screens.
            final String userid = "" + lastMessage.getUserName();
            final SpannableStringBuilder lastconmsg = SmileUtils.getSmiledText(mContext, ChatUnfollowMsgAdapter.getMessageDigest(lastMessage, mContext));
            String username = null;
            String fname = null;
            // The sender id is compared as a string with the logged-in uid. If the current user
            // sent the last message, the other party's name and avatar come from the "to" and
            // "theadimg" attributes; otherwise they come from "from" and "fheadimg". A missing
            // attribute yields "".
            if (lastMessage.getFrom().equals("" + UserDataUtils.getInstance().getUid())) {
                try {
                    username = "" + lastMessage.getStringAttribute("to", "");
                    fname = "" + lastMessage.getStringAttribute("theadimg", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                username = "" + lastMessage.getStringAttribute("from", "");
                fname = "" + lastMessage.getStringAttribute("fheadimg", "");
            }

            // If the attribute lookup above threw, fname is still null here and the concatenation
            // passes the text "null" to the avatar loader.
            QfImageHelper.INSTANCE.loadAvatar(myHolder.img_header, "" + fname);
            myHolder.img_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + userid);
                    mContext.startActivity(intent);
                }
            });

            myHolder.tv_unfollow_message_content.setText(lastconmsg, TextView.BufferType.SPANNABLE);
            // getMsgTime is in epoch milliseconds; the SDK's DateUtils turns the resulting Date
            // into a display string.
            myHolder.tv_msg_send_time.setText("" + DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            myHolder.tv_unfollower_name_title.setText("" + username);
            // Copies are needed because username and fname are assigned more than once above, so
            // the anonymous listener cannot capture them directly.
            String finalUsername = username;
            String finalFname = fname;
            myHolder.rel_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到聊天页面
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    // The chat screen receives the peer id, display name and avatar name as
                    // extras. The list activity is then finished right after the chat starts.
                    intent.putExtra("uid", userid);
                    intent.putExtra("nickname", finalUsername);
                    intent.putExtra("headimagename", finalFname);
                    mContext.startActivity(intent);
                    activity.finish();
                }
            });
            myHolder.rel_right.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder;
                    // The dialog is made non-cancelable below, so only the confirm or cancel
                    // button closes it. The cancel button has a null listener, which only
                    // dismisses the dialog.
                    builder = new AlertDialog.Builder(mContext).setTitle("提示").setMessage("是否删除？");
                    builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The conversation is deleted in the SDK first, keyed by the last
                                // message's user name and the group flag. If this throws, the
                                // catch skips the list removal and the row stays visible.
                                EMClient.getInstance().chatManager().deleteConversation(info.getLastMessage().getUserName(), info.isGroup());
                                // the bound position may be stale after earlier removals
                                int currentPosition = myHolder.getAdapterPosition();
                                if (currentPosition == RecyclerView.NO_POSITION) {
                                    currentPosition = position;
                                }
                                // Example: rows A, B, C are bound at 0, 1, 2. After A is deleted,
                                // B's captured position is still 1, but getAdapterPosition returns
                                // 0, so the right entry is removed.
                                infos.remove(currentPosition);
                                notifyItemRemoved(currentPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton("取消", null);
                    builder.setCancelable(false);
                    builder.create();
                    builder.show();
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one conversation and notifies it as inserted at the end.
     */
    public void addOneItem(EMConversation conversation) {
        infos.add(conversation);
        // The new item's index is the old size. For example, after adding to a list of 4 items,
        // item 4 is reported as inserted.
        notifyItemInserted(infos.size() - 1);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * The whole list is invalidated because every row disappears at once.
     */
    public void clearData() {
        infos.clear();
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old size. For example, with 3 existing rows and 2 new ones,
     * rows 3 and 4 are reported inserted. An empty list gives a zero-length range.
     */
    public void addAllData(List<EMConversation> data) {
        //获取旧数据size
        int size = infos.size();
        //添加新数据到list
        infos.addAll(data);
        //局部刷新Adapter
        notifyItemRangeInserted(size, data.size());
    }
    /**
     * 根据最后一条消息的类型，获取提示
     */
    private static String getMessageDigest(EMMessage message, Context context) {
        // A received location message formats the sender id into the location_recv string and
        // returns at once. Text messages flagged as voice calls get the voice_call label as a
        // prefix. Any type not listed is logged and gives an empty digest.
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    digest = getString(context, R.string.location_recv);
                    digest = String.format(digest, message.getFrom());
                    return digest;
                } else {
                    digest = getString(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = getString(context, R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = getString(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = getString(context, R.string.video);
                break;
            case TXT: // 文本消息
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = getString(context, R.string.voice_call) + txtBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = getString(context, R.string.file);
                break;
            default:
                LogUtils.e("chatUnfollowMsgAdapter", "error, unknow type");
                return "";
        }

        return digest;
    }
    /**
     * Resolves a string resource through the given context.
     */
    static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Looks up every row view once per inflated item, so binding only sets data and listeners.
     */
    public class UnfollowMsgViewHolder extends RecyclerView.ViewHolder {

        View mView;
        ImageView img_header;
        TextView tv_msg_send_time;
        TextView tv_unfollower_name_title;
        TextView tv_unfollow_message_content;
        LinearLayout ll_reply;
        RelativeLayout rel_right;

        public UnfollowMsgViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            img_header = (ImageView) itemView.findViewById(R.id.img_header);
            tv_msg_send_time = (TextView) itemView.findViewById(R.id.tv_msg_send_time);
            tv_unfollower_name_title = (TextView) itemView.findViewById(R.id.tv_unfollower_name_title);
            tv_unfollow_message_content = (TextView) itemView.findViewById(R.id.tv_unfollow_message_content);
            ll_reply = (LinearLayout) itemView.findViewById(R.id.ll_reply);
            rel_right = (RelativeLayout) itemView.findViewById(R.id.rel_right);
        }
    }
}
