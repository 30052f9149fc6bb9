/*
 * Shows recent chats in a RecyclerView with a header row at position 0 and one row per
 * ChatRecentlyEntity after it, so adapter position p maps to datas index p - 1. Outside
 * multi-choose mode a row tap sends message 100 with the entity to mHandler; in it, taps toggle a
 * tick, keeping chooseList of positions and the shared shareAvatarList of entities in step, with
 * at most 9 picks and message 1 after each change. The header opens ChatContactsActivity for a
 * result, passing the mode, the picked uids and shareEntity. setData rebuilds the ticks from
 * shareAvatarList, so that list should hold the current picks before it is called.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatContactsActivity;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatRecentlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = ChatRecentlyAdapter.class.getSimpleName();
    /**
     * onCreateViewHolder builds a view holder only for these two types; any other type is logged
     * and null is returned.
     */
    private static final int ITEM_TYPE_NORMAL = 1204;
    private static final int ITEM_TYPE_HEADER = 1205;
    private LayoutInflater inflater;
    private List<ChatRecentlyEntity> datas;//数据集
    private Activity mContext;
    private Handler mHandler;
    private boolean isMultiChoose;
    /**
     * Adapter positions of ticked rows, header at 0, so position p stands for datas.get(p - 1).
     */
    private List<Integer> chooseList;
    private ShareEntity shareEntity;
    /**
     * The caller's list, changed in place by row taps, so the caller sees each pick as it is made.
     */
    private List<ChatRecentlyEntity> shareAvatarList;//多选的用户信息

    public ChatRecentlyAdapter(Activity context, Handler handler, List<ChatRecentlyEntity> shareAvatarList, ShareEntity shareEntity) {
        mContext = context;
        mHandler = handler;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
        this.shareAvatarList = shareAvatarList;
        chooseList = new ArrayList<>();
        this.shareEntity = shareEntity;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                return new MyViewHolder(inflater.inflate(R.layout.item_chat_recently, parent, false));
            case ITEM_TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_chat_recently_header, parent, false));
        }
        LogUtils.e(TAG, "onCreateViewHolder,no such type");
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).tv_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that FastClickUtils reports as a fast double click is dropped, so the
                    // screen is not started twice from it.
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    //把选中放到列表里
                    List<String> temp = new ArrayList<>();
                    // Uids of the current picks go as an ArrayList extra, which is Serializable,
                    // so the cast holds.
                    for (ChatRecentlyEntity entity : shareAvatarList) {
                        temp.add(entity.getUid());
                    }
                    // Message 1000 reaches the handler before the contacts screen starts; its
                    // result returns to mContext's onActivityResult with request code 100.
                    mHandler.sendEmptyMessage(1000);
                    Intent intent = new Intent(mContext, ChatContactsActivity.class);
                    intent.putExtra("isMultiChoose", isMultiChoose);
                    intent.putExtra("entity", (Serializable) temp);
                    intent.putExtra("shareEntity",shareEntity);
                    mContext.startActivityForResult(intent, 100);
                }
            });
        } else if (holder instanceof MyViewHolder){
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Minus one skips the header: position 1 reads datas.get(0).
            final ChatRecentlyEntity entity = datas.get(position - 1);
            if (isMultiChoose) {
                if (chooseList.contains(position))
                    myHolder.ivChoose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                else myHolder.ivChoose.setImageResource(R.mipmap.icon_round_unchoose);

                myHolder.ivChoose.setVisibility(View.VISIBLE);
            } else {
                myHolder.ivChoose.setVisibility(View.GONE);
            }

            myHolder.tv_fans_name.setText(entity.getUserName());
            QfImageHelper.INSTANCE.loadAvatar(myHolder.img_fans_avatar, Uri.parse(entity.getUserAvatar()));

            myHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMultiChoose) {
                        // position is the one captured at this bind; the Integer cast makes remove
                        // drop that value, whereas remove(int) would drop the element at that
                        // index.
                        if (chooseList.contains(position)) {
                            chooseList.remove((Integer) position);
                            // Matches by uid, not by object, and removes only the first match.
                            for (int i = 0; i < shareAvatarList.size(); i++) {
                                if (shareAvatarList.get(i).getUid().equals(entity.getUid())) {
                                    shareAvatarList.remove(i);
                                    break;
                                }
                            }
                        } else {
                            // The cap of 9 counts shareAvatarList, not chooseList; with 9 there,
                            // the tap only shows a toast and changes nothing.
                            if (shareAvatarList.size() >= 9) {
                                Toast.makeText(mContext, "一次最多只能选9个联系人", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            chooseList.add(position);
                            shareAvatarList.add(entity);
                        }
                        notifyItemChanged(position);
                        // Message 1 tells the handler the selection changed, after the row is
                        // redrawn.
                        mHandler.sendEmptyMessage(1);
                    } else {
                        //跳转聊天
                        Message message = new Message();
                        message.what = 100;
                        message.obj = entity;
                        mHandler.sendMessage(message);
                    }
                }
            });
        }
    }


    /**
     * A null list is ignored. Old positions no longer fit the new rows, so chooseList is rebuilt
     * by matching uids from shareAvatarList.
     */
    public void setData(List<ChatRecentlyEntity> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            chooseList.clear();
            addChooseData(shareAvatarList);
            notifyDataSetChanged();
        }
    }

    /**
     * 改变多选状态
     */
    public void changeStatus() {
        // Both switching on and off clear chooseList, but shareAvatarList keeps its entries.
        isMultiChoose = !isMultiChoose;
        chooseList.clear();
        notifyDataSetChanged();
    }

    public boolean isMultiChoose() {
        return isMultiChoose;
    }

    /**
     * 移除选中的uid
     *
     * @param uid
     */
    public void removeChooseData(String uid) {
        // Unticks the row whose data has this uid and redraws it; an unknown uid does nothing, and
        // shareAvatarList is not changed.
        int position = -1;
        for (int i = 0; i < chooseList.size(); i++)
            if (chooseList.get(i) > 0 && uid.equals(datas.get(chooseList.get(i) - 1).getUid())) {
                position = chooseList.get(i);
                chooseList.remove(i);
                break;
            }
        if (position >= 0)
            notifyItemChanged(position);
    }

    /**
     * 添加数据
     * @param list
     */
    public void addChooseData(List<ChatRecentlyEntity> list) {
        if (list != null && list.size() > 0) {

            // Adds each row's position once if any entity in list shares its uid; for datas uids
            // [a, b, c] and list [c], position 3 is added. chooseList isn't cleared first, which
            // setData does before calling.
            for (int i = 0; i < datas.size(); i++)
                for (int j = 0; j < list.size(); j++) {
                    if (datas.get(i).getUid().equals(list.get(j).getUid())) {
                        chooseList.add(i + 1);
                        break;
                    }
                }
            notifyDataSetChanged();
        }
    }

    /**
     * 选中uid对应的条目
     *
     * @param uid
     */
    public void addChooseData(String uid) {
        // Ticks the first row with this uid at position i + 1; it neither changes shareAvatarList
        // nor checks the limit of 9.
        int position = -1;
        for (int i = 0; i < datas.size(); i++)
            if (uid.equals(datas.get(i).getUid())) {
                position = i + 1;
                break;
            }
        if (position >= 0) {
            chooseList.add(position);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header at position 0.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    /**
     * view is the whole row and takes the row's click.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView img_fans_avatar;
        TextView tv_fans_name;
        TextView tv_bak_name;
        ImageView ivChoose;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            img_fans_avatar = (ImageView) view.findViewById(R.id.img_fans_avatar);
            tv_fans_name = (TextView) view.findViewById(R.id.tv_fans_name);
            tv_bak_name = (TextView) view.findViewById(R.id.tv_bak_name);
            ivChoose = view.findViewById(R.id.iv_choose);
        }
    }

    /**
     * Its tv_contact opens ChatContactsActivity from onBindViewHolder.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_contact;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tv_contact = itemView.findViewById(R.id.tv_contact);
        }
    }
}
