/*
 * Builds a search-result list from contacts and groups whose names contain the query, with a row
 * that expands or collapses extra contacts. setChatData and setGroupData fill chatList and
 * groupList and move recent conversations from setRecentlyData to the front, so setRecentlyData
 * must be called first for that ordering to apply. setData then filters both lists into datas: up
 * to three contact matches, then a header row (chat type -1) that toggles the remaining matches
 * held in restData, then all group matches. Tapping a result sends empty message 101 to the search
 * handler and, if set, a what 3 message carrying the entity to the handler from setHandler.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.QfImageHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatRecentlySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<ChatRecentlyEntity> datas;
    private Handler mHandler;
    /**
     * Entities selected in multi-choose mode, compared by uid when rows are bound.
     */
    private List<ChatRecentlyEntity> chooseData;
    /**
     * Uids already in the target set; in multi-choose mode they show as added and their row is
     * disabled unless also selected.
     */
    private List<String> originData;
    private boolean isMultiChoose;

    /**
     * Replaced, not copied, by setRecentlyData, and read only when chat or group data is set.
     */
    private List<ChatRecentlyEntity> recentlyList = new ArrayList<>();

    private static final int ITEM_TYPE_NORMAL = 1204;
    private static final int ITEM_TYPE_HEADER = 1205;

    private boolean isDown;  // 是否展开更多联系人
    private List<ChatRecentlyEntity> restData;  // 除开搜索内容外，过多出三个的后面的联系人
    private boolean hasGroupData;  // 是否有群聊数据（控制联系人后面的横线显示）

    private List<ChatRecentlyEntity> chatList = new ArrayList<>();  //暂时存放聊天会话列表数据
    private List<ChatRecentlyEntity> groupList = new ArrayList<>();  //暂时存放群聊会话列表数据

    private Handler searchHandler;  //搜索界面的Handler，点击条目时通知

    public ChatRecentlySearchAdapter(Context mContext, Handler handler) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        datas = new ArrayList<>();
        restData = new ArrayList<>();
        originData = new ArrayList<>();
        chooseData = new ArrayList<>();
        searchHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_chat_search_header, parent, false));
        } else {
            return new MyViewHolder(inflater.inflate(R.layout.item_chat_search_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder itemHolder = (HeaderViewHolder) holder;
            Drawable drawable;
            if (isDown) {
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_arraw_up_e5);
                itemHolder.tvArrow.setText("收起");
            } else {
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_arraw_down_e5);
                itemHolder.tvArrow.setText("更多联系人");
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            itemHolder.tvArrow.setCompoundDrawables(null, null, drawable, null);

            // The header's line is shown only when no group matches were found.
            if (!hasGroupData) {
                itemHolder.line.setVisibility(View.VISIBLE);
            } else {
                itemHolder.line.setVisibility(View.GONE);
            }

            itemHolder.tvArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While collapsed, the header sits at index 3. Expanding inserts restData
                    // before it, and collapsing removes the same count starting from index 3. For
                    // contact matches a to e: collapsed is [a, b, c, H], expanded is [a, b, c, d,
                    // e, H], and collapsing removes index 4 then 3. Group rows after the header
                    // keep their relative place.
                    if (isDown) {
                        isDown = false;

                        for (int i = restData.size() - 1; i >= 0; i --) {
                            datas.remove(i + 3);
                        }
                    } else {
                        isDown = true;

                        datas.addAll(3, restData);
                    }
                    notifyDataSetChanged();
                }
            });

        } else if (holder instanceof MyViewHolder) {
            MyViewHolder itemHolder = (MyViewHolder) holder;
            final ChatRecentlyEntity entity = datas.get(position);
            //设置分组字母
            if (!TextUtils.isEmpty(entity.getLetter())) {
                itemHolder.tv_letter.setVisibility(View.VISIBLE);
                itemHolder.tv_letter.setText(entity.getLetter());
            } else {
                itemHolder.tv_letter.setVisibility(View.GONE);
            }

            //下一项带分组标题时不显示分割线
            if (position + 1 < datas.size() && !TextUtils.isEmpty(datas.get(position + 1).getLetter())) {
                itemHolder.line.setVisibility(View.GONE);
            } else {
                itemHolder.line.setVisibility(View.VISIBLE);
            }

            // Selected wins over added: an entity that is both chosen and in originData shows the
            // selected icon and stays clickable.
            if (isMultiChoose) {
                boolean isCurChoose = false;
                if (chooseData != null && chooseData.size() > 0) {
                    for (ChatRecentlyEntity item : chooseData) {
                        if (item.getUid().equals(entity.getUid())) {
                            isCurChoose = true;
                            break;
                        }
                    }
                }

                boolean hasAdded = false;
                if (originData != null && originData.size() > 0) {
                    for (String uid : originData) {
                        if (uid.equals(entity.getUid())) {
                            hasAdded = true;
                            break;
                        }
                    }
                }

                if (isCurChoose) {
                    itemHolder.ivChoose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                    itemHolder.ll_view.setEnabled(true);
                } else if (hasAdded) {
                    itemHolder.ivChoose.setImageResource(R.mipmap.icon_group_add_contacts_added);
                    itemHolder.ll_view.setEnabled(false);
                } else {
                    itemHolder.ivChoose.setImageResource(R.mipmap.icon_round_unchoose);
                    itemHolder.ll_view.setEnabled(true);
                }

                itemHolder.ivChoose.setVisibility(View.VISIBLE);
            } else {
                itemHolder.ivChoose.setVisibility(View.GONE);
            }

            QfImageHelper.INSTANCE.loadAvatar(itemHolder.img_fans_avatar, entity.getUserAvatar());
            itemHolder.tv_fans_name.setText(entity.getUserName());
            itemHolder.ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search handler is always messaged; the item handler only when one has
                    // been set.
                    searchHandler.sendEmptyMessage(101);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.what = 3;
                        message.obj = entity;
                        mHandler.sendMessage(message);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Chat type -1 marks the placeholder entity that setData adds for the expand header.
        if (datas.get(position).getChatType() == -1) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvArrow;
        private View line;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvArrow = itemView.findViewById(R.id.tv_arrow);
            line = itemView.findViewById(R.id.line);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_fans_avatar, ivChoose;
        TextView tv_letter, tv_fans_name;
        View line;
        LinearLayout ll_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_fans_avatar = itemView.findViewById(R.id.img_fans_avatar);
            tv_letter = itemView.findViewById(R.id.tv_letter);
            line = itemView.findViewById(R.id.line);
            ll_view = itemView.findViewById(R.id.ll_view);
            tv_fans_name = itemView.findViewById(R.id.tv_fans_name);
            ivChoose = itemView.findViewById(R.id.iv_choose);
        }
    }

    public void setMultiChoose(boolean multiChoose) {
        isMultiChoose = multiChoose;
        notifyDataSetChanged();
    }

    public void setChooseData(List<ChatRecentlyEntity> list) {
        if (list != null) {
            chooseData.clear();
            chooseData.addAll(list);

            // With no rows there is nothing to redraw, so the notify is skipped.
            if (datas.size() > 0) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Does not redraw; the new state appears on the next bind.
     */
    public void setOriginData(List<String> list) {
        if (list != null) {
            originData.clear();
            originData.addAll(list);
        }
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Rebuilds datas from chatList and groupList for a query; an empty or null query leaves the
     * list empty. Expansion is reset, so the header always starts collapsed.
     */
    public void setData(String userName) {
        datas.clear();
        restData.clear();
        isDown = false;
        if (!TextUtils.isEmpty(userName)) {
            boolean hasChatData = false;
            if (chatList != null && chatList.size() > 0) {
                for (ChatRecentlyEntity item : chatList) {
                    // Matching is a case-sensitive substring test on the name.
                    if (item.getUserName().contains(userName)) {
                        hasChatData = true;

                        // Letters are written onto the shared entity objects, so each search
                        // clears the old label before setting a new one. Only the first contact
                        // match gets the contacts section label.
                        item.setLetter("");
                        if (datas.size() == 0) {
                            item.setLetter("联系人");
                        }

                        // Trace: the 1st to 3rd matches go into datas. At the 4th, datas holds 3
                        // items, so the header placeholder is appended and the match goes to
                        // restData. Later matches go straight to restData.
                        if (datas.size() < 3) {
                            datas.add(item);
                        } else if (datas.size() == 3) {
                            datas.add(new ChatRecentlyEntity("", "", "", -1));

                            restData.add(item);
                        } else {
                            restData.add(item);
                        }
                    }
                }
            }

            hasGroupData = false;
            // Size of datas after the contact matches, header included; the first group match
            // lands at this index and gets the group label.
            int lastChatIndex = datas.size();
            if (groupList != null && groupList.size() > 0) {
                for (ChatRecentlyEntity item : groupList) {
                    if (item.getUserName().contains(userName)) {
                        hasGroupData = true;

                        item.setLetter("");
                        if (hasChatData && (datas.size() == lastChatIndex)) {
                            item.setLetter("群聊");
                        } else if (!hasChatData && datas.size() == 0) {
                            item.setLetter("群聊");
                        }

                        datas.add(item);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setRecentlyData(List<ChatRecentlyEntity> list) {
        recentlyList = list;
    }

    /**
     * Rebuilds chatList from only the first fixed entry, then every contact of every section. Each
     * becomes chat type 0 with the user id as a string uid. It must run before setData, and data
     * itself is dereferenced without a null check.
     */
    public void setChatData(ResultContactsEntity.ContactsDataEntity data) {
        chatList.clear();

        if (data.getFixed() != null && data.getFixed().size() > 0) {
            ResultContactsEntity.ContactsDataEntity.FixedEntity entity = data.getFixed().get(0);
            chatList.add(new ChatRecentlyEntity(entity.getTarget_val(), entity.getNickname(), entity.getAvatar(), 0));
        }

        if (data.getList() != null && data.getList().size() > 0) {
            for (ResultContactsEntity.ContactsDataEntity.ContactsEntity contactsEntity : data.getList()) {
                for (ContactsDetailEntity detailEntity : contactsEntity.getList()) {
                    chatList.add(new ChatRecentlyEntity(detailEntity.getUser_id() + "", detailEntity.getNickname(), detailEntity.getAvatar(), 0));
                }
            }
        }

        //将最近聊天人员排序在前
        if (recentlyList != null && recentlyList.size() > 0) {
            List<ChatRecentlyEntity> temp = new ArrayList<>();
            // Recent entries of chat type 0 are collected in reverse, then walked from the end of
            // temp, which visits them in recentlyList order. Each found contact is moved to the
            // front, so the last one moved ends first. For example, recent [x, y] over contacts
            // [a, x, y] gives [y, x, a].
            for (int i = recentlyList.size() - 1; i >= 0; i--) {
                if (recentlyList.get(i).getChatType() == 0) {
                    temp.add(recentlyList.get(i));
                }
            }

            for (int i = temp.size() - 1; i >= 0; i--) {
                for (int j = 0; j < chatList.size(); j++) {
                    if (temp.get(i).getUid().equals(chatList.get(j).getUid())) {
                        ChatRecentlyEntity entity = chatList.get(j);
                        // Only the first contact with a matching uid is moved; recent uids not in
                        // chatList are skipped.
                        chatList.remove(j);
                        chatList.add(0, entity);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds groupList as chat type 1 entries and applies the same recent-first ordering as
     * setChatData, using recent entries of chat type 1.
     */
    public void setGroupData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        groupList.clear();

        if (list != null && list.size() > 0) {
            for (MyGroupEntity.MyGroupList.MyGroupData data : list) {
                // In MODE_EASEMOB the uid comes from the eid; in any other mode it comes from the
                // IM group id.
                if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                    groupList.add(new ChatRecentlyEntity(data.getEid(), data.getName(), data.getCover(), 1));
                } else {
                    groupList.add(new ChatRecentlyEntity(data.getIm_group_id(), data.getName(), data.getCover(), 1));
                }
            }
        }

        if (recentlyList != null && recentlyList.size() > 0) {
            List<ChatRecentlyEntity> temp = new ArrayList<>();
            for (int i = recentlyList.size() - 1; i >= 0; i--) {
                if (recentlyList.get(i).getChatType() == 1) {
                    temp.add(recentlyList.get(i));
                }
            }

            for (int i = temp.size() - 1; i >= 0; i--) {
                for (int j = 0; j < groupList.size(); j++) {
                    if (temp.get(i).getUid().equals(groupList.get(j).getUid())) {
                        ChatRecentlyEntity entity = groupList.get(j);
                        groupList.remove(j);
                        groupList.add(0, entity);
                        break;
                    }
                }
            }
        }
    }
}
