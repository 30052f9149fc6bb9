/*
 * Lists chat history for a user who is not logged in, reusing ChatAllHistoryFragmentAdapter's row
 * holder and layout. setConverSations rebuilds the list from five fixed notification entries plus
 * the caller's conversations, folds any real daily-topic conversation into the fixed one, sorts by
 * last-message time and redraws. onBindViewHolder fills each row from its conversation's last
 * message and picks a built-in skin icon or a loaded avatar by sender id. A tap clears the unread
 * count, posts RefreshChatEvent on the app bus and opens a screen chosen by that same id.
 */
package com.calbeza.forum.fragment.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ServiceDetailActivity;
import com.calbeza.forum.activity.Forum.HomeHotActivity;
import com.calbeza.forum.entity.chat.NoLoginConversation;
import com.calbeza.forum.event.chat.RefreshChatEvent;
import com.calbeza.forum.util.DateUtil;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UMengInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NoLoginChatHistoryAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Assigned only here and only cleared and refilled afterwards, so it is never null.
     */
    private List<NoLoginConversation> mConverSations = new ArrayList<>();

    public NoLoginChatHistoryAdapter(Context mContext) {

        this.mContext = mContext;
    }

    /**
     * A null or empty argument yields just the five fixed entries.
     */
    public void setConverSations(List<NoLoginConversation> converSations) {
        mConverSations.clear();
        // The fixed entries are rebuilt on every call, so messages merged into the daily topic by
        // an earlier call are not carried over.
        List<NoLoginConversation> fakeConversation = initFakeConversation();
        List<NoLoginConversation> realConversations = converSations;
        if(realConversations!=null&&realConversations.size()>0){
            for (int i=0;i<realConversations.size();i++
                 ) {
                NoLoginConversation conversation = realConversations.get(i);
                // A real conversation with uid quadalio_daily_topic is merged into the fixed daily
                // topic entry rather than listed twice. Removing it inside this index loop shifts
                // the next element into slot i, so that element is skipped; the caller's list is
                // also changed.
                if (conversation.getUid().equals("quadalio_daily_topic")) {
                    realConversations.remove(conversation);
                    // Index 0 is the daily-topic entry, because initFakeConversation builds it
                    // first. Its message list then has more than one entry, which onBindViewHolder
                    // uses to switch it from the skin icon to the loaded avatar and to show its
                    // time.
                    fakeConversation.get(0).getuMengInfoEntities().addAll(conversation.getuMengInfoEntities());
                }
            }

        }else {

            // An empty list replaces null so the addAll below has something to add.
            realConversations = new ArrayList<>();
        }
        mConverSations.addAll(fakeConversation);
        mConverSations.addAll(realConversations);
        sortConversation(mConverSations);
        notifyDataSetChanged();
    }

    /**
     * Builds five entries whose uid and fromId are equal, and each holds one message already
     * marked read (isRead 1). onBindViewHolder and the click handler use those ids to recognise
     * the entries.
     */
    private List<NoLoginConversation> initFakeConversation() {
        List<NoLoginConversation> conversationList = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            try {
                NoLoginConversation noLoginConversation = new NoLoginConversation();
                UMengInfoEntity uMengInfoEntity = new UMengInfoEntity();
                uMengInfoEntity.setIsRead(1);
                switch (i) {
                    case 0:
                        noLoginConversation.setUid("quadalio_daily_topic");
                        uMengInfoEntity.setFromId("quadalio_daily_topic");
                        uMengInfoEntity.setFrom_nick(ConfigHelper.getTodayHotName(mContext));
                        uMengInfoEntity.setText("点击查看最新热点");
                        // The fixed timestamps rise by one millisecond per case, so the sort keeps
                        // these five entries in case order among themselves.
                        uMengInfoEntity.setTimestamp(946656000000L);
                        break;
                    case 1:
                        noLoginConversation.setUid("quadalio_at");
                        uMengInfoEntity.setFromId("quadalio_at");
                        uMengInfoEntity.setFrom_nick("@我的");
                        uMengInfoEntity.setText("点击查看@你的通知");
                        uMengInfoEntity.setTimestamp(946656000001L);
                        break;
                    case 2:
                        noLoginConversation.setUid("quadalio_wallet_notice");
                        uMengInfoEntity.setFromId("quadalio_wallet_notice");
                        uMengInfoEntity.setFrom_nick("钱包通知");
                        uMengInfoEntity.setText("点击查看记录");
                        uMengInfoEntity.setTimestamp(946656000002L);
                        break;
                    case 3:
                        noLoginConversation.setUid("like");
                        uMengInfoEntity.setFromId("like");
                        uMengInfoEntity.setFrom_nick("点赞通知");
                        uMengInfoEntity.setText("点击查看别人给你的赞哦");
                        uMengInfoEntity.setTimestamp(946656000003L);
                        break;
                    case 4:
                        noLoginConversation.setUid("comment");
                        uMengInfoEntity.setFromId("comment");
                        uMengInfoEntity.setFrom_nick("评论通知");
                        uMengInfoEntity.setText("点击查看别人给你的评论哦");
                        uMengInfoEntity.setTimestamp(946656000004L);
                        break;
                    default:
                }
                List<UMengInfoEntity> uMengInfoEntityList = new ArrayList<>();
                uMengInfoEntityList.add(uMengInfoEntity);
                noLoginConversation.setuMengInfoEntities(uMengInfoEntityList);
                conversationList.add(noLoginConversation);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception stops the loop, and only the entries built before it are returned.
                break;
            }
        }
        return conversationList;
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    @Override
    public ChatAllHistoryFragmentAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatAllHistoryFragmentAdapter.ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chatallhistoryfragment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatAllHistoryFragmentAdapter.ItemViewHolder  holder, int position ) {

        // A row whose conversation has a null message list keeps whatever the recycled holder
        // showed before.
        if (mConverSations.get(position).getuMengInfoEntities() == null || mConverSations.size() <= 0) return;
        NoLoginConversation noLoginConversation = mConverSations.get(position);
        // The badge shows the unread count and is gone at zero.
        if (noLoginConversation.getUnReadCount() > 0) {
            holder.unread_msg_number.setVisibility(View.VISIBLE);
            holder.unread_msg_number.setText(String.valueOf(noLoginConversation.getUnReadCount()));
        } else {
            holder.unread_msg_number.setVisibility(View.GONE);
        }

        UMengInfoEntity infoEntity = noLoginConversation.getLastMessage();
        //设置内容
        if (infoEntity.getEm_apns_ext() != null) {
            JSONObject extObj = JSON.parseObject(infoEntity.getEm_apns_ext());
            if (!extObj.containsKey("em_push_title") || extObj.get("em_push_title") == null) {
                holder.tv_message.setText("" + infoEntity.getText());
            } else {
                holder.tv_message.setText(extObj.get("em_push_title").toString());
            }
        } else {
            holder.tv_message.setText("" + infoEntity.getText());
        }
        //设置name
        holder.tv_name.setText("" + infoEntity.getFrom_nick());
        //设置时间
        holder.tv_time.setText("" + DateUtil.getTimestampString(new Date(infoEntity.getTimestamp())));


        //设置头像
        switch (infoEntity.getFromId()) {
            case "quadalio_daily_topic":
                // While the daily topic holds only its fixed message it looks like the other
                // notices. After real messages are merged, it shows the last message's avatar and
                // time.
                if(noLoginConversation.getuMengInfoEntities().size()==1){
                    holder.sdv_head.setImageDrawable(ConfigHelper.getChatTodayHotDrawable(mContext));
                    holder.tv_time.setVisibility(View.INVISIBLE);
                }else if(noLoginConversation.getuMengInfoEntities().size()>1){

                    QfImageHelper.INSTANCE.loadAvatar(holder.sdv_head,  Uri.parse(infoEntity.getFrom_imag()));
                    holder.tv_time.setVisibility(View.VISIBLE);
                }
                break;
            case "comment":
                holder.sdv_head.setImageDrawable(ConfigHelper.getChatCommentDrawable(mContext));
                holder.tv_time.setVisibility(View.INVISIBLE);
                break;
            case "like":
                holder.sdv_head.setImageDrawable(ConfigHelper.getChatLikeDrawable(mContext));
                holder.tv_time.setVisibility(View.INVISIBLE);
                break;
            case "quadalio_wallet_notice":
                holder.sdv_head.setImageDrawable(ConfigHelper.getChatWalletDrawable(mContext));
                holder.tv_time.setVisibility(View.INVISIBLE);

                break;
            case "quadalio_at":
                holder.sdv_head.setImageDrawable(ConfigHelper.getChatAtDrawable(mContext));
                holder.tv_time.setVisibility(View.INVISIBLE);
                break;
            default:
                QfImageHelper.INSTANCE.loadAvatar(holder.sdv_head,  Uri.parse(infoEntity.getFrom_imag()));
                holder.tv_time.setVisibility(View.VISIBLE);
                break;
        }
        //点击跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the count first means subscribers to RefreshChatEvent see the
                // conversation as read.
                noLoginConversation.clearUnRead();
                MyApplication.getBus().post(new RefreshChatEvent());
                if (infoEntity.getFromId().equals("quadalio_daily_topic")) {
                    mContext.startActivity(new Intent(mContext, HomeHotActivity.class));
                } else if (infoEntity.getFromId().equals("quadalio_at")||infoEntity.getFromId().equals("like")||infoEntity.getFromId().equals("quadalio_wallet_notice")
                        ||infoEntity.getFromId().equals("comment")) {
                    // All four notice entries go through Utils.jumpIntent with the same arguments.
                    Utils.jumpIntent(mContext,"",true);
                } else {
                    Intent serviceIntent=new Intent(mContext, ServiceDetailActivity.class);
                    // Integer.parseInt throws NumberFormatException unless the service id is
                    // numeric text.
                    serviceIntent.putExtra("service_id",Integer.parseInt(infoEntity.getServiceId()));
                    mContext.startActivity(serviceIntent);
                }


            }
        });
    }


    @Override
    public int getItemCount() {
        return mConverSations == null ? 0 : mConverSations.size();
    }


    /**
     * 根据最后一条消息的时间排序
     */
    private synchronized void sortConversation(List<NoLoginConversation> conversationList) {
        if (conversationList == null || conversationList.size() == 0) {
            return;
        }
        Collections.sort(conversationList, (con1, con2) -> {
            if (con1.getLastMessage().getTimestamp() > con2.getLastMessage().getTimestamp()) {
                return 1;
            } else {
                return -1;
            }
        });

    }

}
