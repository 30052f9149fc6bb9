/*
 * Lists contacts for picking, with a header row at adapter position 0 built from the first
 * headList entry. Contact i in contactsInfos sits at position i + 1. In single-choice mode a tap
 * posts message 100 to the handler, carrying a ChatRecentlyEntity. In multi-choice mode a tap
 * toggles the position in chooseList, adds the person to or removes them from the caller's
 * shareAvatarList, and posts message 1. Uids in originChooseList show the added icon, cannot be
 * tapped, and reduce the room left for new picks. addChooseData and removeChooseData let the host
 * sync chooseList by uid, and the SectionIndexer methods map initial letters to rows.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ShareGroupActivity;
import com.calbeza.forum.entity.chat.AllContactsEntity;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    private LayoutInflater inflater;
    private List<AllContactsEntity> contactsInfos;
    /**
     * Uids set by setGroupData. They are only read when building the already-chosen list that is
     * passed to ShareGroupActivity.
     */
    private List<String> groupData;
    private Activity mContext;
    private ShareEntity shareEntity;
    private Handler mHandler;
    /**
     * Owned by the caller and changed in place here. Its size counts the picks made on this screen
     * and caps any new ones.
     */
    private List<ChatRecentlyEntity> shareAvatarList;
    /**
     * Holds adapter positions rather than list indexes: 0 means the header and n means
     * contactsInfos entry n - 1. Because this is a List<Integer>, removal by value uses
     * remove((Object) position), not remove(index).
     */
    private List<Integer> chooseList;
    private boolean isMultiChoose;
    /**
     * These two view type ids only need to differ from each other.
     */
    private static final int ITEM_TYPE_NORMAL = 1204;
    private static final int ITEM_TYPE_HEADER = 1205;
    private List<ResultContactsEntity.ContactsDataEntity.FixedEntity> headList;
    /**
     * Uids chosen before this screen opened. Their rows show the added icon and are disabled, and
     * each one lowers the limit of 9.
     */
    private ArrayList<String> originChooseList;

    public ChatContactAdapter(Activity mContext, boolean isMultiChoose, Handler mHandler, List<ChatRecentlyEntity> shareAvatarList, ArrayList<String> originChooseList, ShareEntity shareEntity) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.isMultiChoose = isMultiChoose;
        this.inflater = LayoutInflater.from(mContext);
        contactsInfos = new ArrayList<>();
        headList = new ArrayList<>();
        chooseList = new ArrayList<>();
        groupData = new ArrayList<>();
        this.shareAvatarList = shareAvatarList;
        this.originChooseList = originChooseList;
        this.shareEntity = shareEntity;
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, which exists even when contactsInfos is empty, so the
        // count is never below 1.
        return contactsInfos.size() + 1;
    }

    /**
     * 第 0 项是头部，其余为联系人
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_chat_contact_top, parent, false));

            case ITEM_TYPE_NORMAL:
                return new MyViewHolder(inflater.inflate(R.layout.item_chat_contact_detail, parent, false));
        }
        // Fallback for any other view type; getItemViewType only ever returns the two handled
        // above.
        return new MyViewHolder(inflater.inflate(R.layout.item_chat_contact_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // Without a headList entry, the header row is left unbound and gets no click
            // listeners.
            if(null!=headList&&headList.size()>0) {
                headerHolder.tvFansName.setText(headList.get(0).getNickname() + "");
                QfImageHelper.INSTANCE.loadAvatar(headerHolder.ivAvatar, headList.get(0).getAvatar() + "");
                if (isMultiChoose) {
                    // The selected or unselected icon is set first. The added icon below then
                    // overrides it for a uid already in originChooseList.
                    if (chooseList.contains(position)) {
                        headerHolder.ivChoose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                    } else {
                        headerHolder.ivChoose.setImageResource(R.mipmap.icon_round_unchoose);
                    }
                    if (originChooseList.contains(headList.get(0).getTarget_val())) {
                        headerHolder.ivChoose.setImageResource(R.mipmap.icon_group_add_contacts_added);
                        headerHolder.rlAdmin.setEnabled(false);
                    } else {
                        headerHolder.rlAdmin.setEnabled(true);
                    }
                    headerHolder.ivChoose.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.ivChoose.setVisibility(View.GONE);

                }
                headerHolder.rlAdmin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isMultiChoose) {
                            // Un-choosing removes the position and then the first shareAvatarList
                            // entry whose uid matches the header's target_val.
                            if (chooseList.contains(position)) {
                                chooseList.remove((Object) position);
                                for (int i = 0; i < shareAvatarList.size(); i++) {
                                    if (shareAvatarList.get(i).getUid().equals(headList.get(0).getTarget_val())) {
                                        shareAvatarList.remove(i);
                                        break;
                                    }
                                }
                            } else {
                                // With 3 uids in originChooseList, a new pick is accepted only
                                // while shareAvatarList holds fewer than 6, so no more than 9 in
                                // total. Past that limit a toast is shown and nothing changes,
                                // including no redraw.
                                if (shareAvatarList.size() < 9 - originChooseList.size()) {
                                    chooseList.add(position);
                                    shareAvatarList.add(new ChatRecentlyEntity(headList.get(0).getTarget_val(), headList.get(0).getNickname(), headList.get(0).getAvatar()));
                                } else {
                                    Toast.makeText(mContext, "\u4e00\u6b21\u6700\u591a\u53ea\u80fd\u90099\u4e2a\u8054\u7cfb\u4eba", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // The toggled row is redrawn, and message 1 lets the handler react to
                            // the changed shareAvatarList.
                            notifyItemChanged(position);
                            mHandler.sendEmptyMessage(1);
                        } else {
                            // Single choice changes no state here. The chosen person goes to the
                            // handler as message 100, with a ChatRecentlyEntity in obj.
                            Message message = new Message();
                            message.what = 100;
                            message.obj = new ChatRecentlyEntity(headList.get(0).getTarget_val(), headList.get(0).getNickname(), headList.get(0).getAvatar());
                            mHandler.sendMessage(message);
                        }
                    }
                });
                headerHolder.tvContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fast double taps are ignored, so one tap starts only one
                        // ShareGroupActivity.
                        if (FastClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        mHandler.sendEmptyMessage(1000);
                        // The already-chosen list passed on is originChooseList followed by
                        // groupData, with duplicates kept.
                        ArrayList<String> selectedList = new ArrayList<>();
                        selectedList.addAll(originChooseList);
                        selectedList.addAll(groupData);

                        Intent intent = new Intent(mContext, ShareGroupActivity.class);
                        intent.putExtra("isMultiChoose", isMultiChoose);
                        intent.putExtra("entity", selectedList);
                        intent.putExtra("chooseNum", shareAvatarList.size());
                        intent.putExtra("shareEntity",shareEntity);
                        // Started with request code 100 on the activity, so the result goes to
                        // that activity, not to this adapter.
                        mContext.startActivityForResult(intent, 100);
                    }
                });
            }
        } else {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // 第 0 项是头部，所以联系人下标为 position - 1
            AllContactsEntity contacts = contactsInfos.get(position - 1);
            // The letter header sits inside the contact row and is shown only on entries flagged
            // isLetter.
            if (contacts.isLetter()) {
                myHolder.tv_letter.setVisibility(View.VISIBLE);
                myHolder.tv_letter.setText(contacts.getLetter());
            } else {
                myHolder.tv_letter.setVisibility(View.GONE);
            }
            if (isMultiChoose) {
                if (chooseList.contains(position)) {
                    myHolder.ivChoose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                } else {
                    myHolder.ivChoose.setImageResource(R.mipmap.icon_round_unchoose);
                }
                // Appending "" turns the numeric-or-object user id into a string, so it can be
                // matched against the uid strings in originChooseList.
                if (isChoosed(contacts.getContactsDetailEntity().getUser_id() + "")) {
                    myHolder.ivChoose.setImageResource(R.mipmap.icon_group_add_contacts_added);
                    myHolder.rlView.setEnabled(false);
                } else {
                    myHolder.rlView.setEnabled(true);
                }
                myHolder.ivChoose.setVisibility(View.VISIBLE);
            } else {
                myHolder.ivChoose.setVisibility(View.GONE);

            }
            // 下一项不是字母分组时才显示分割线
            if (position < contactsInfos.size()) {
                // Contact p is contactsInfos entry p - 1, so get(position) is the next contact.
                // The last contact, where position equals the size, gets no line; for example with
                // size 3, position 3 hides it.
                if (!contactsInfos.get(position).isLetter()) {
                    myHolder.line.setVisibility(View.VISIBLE);
                } else {
                    myHolder.line.setVisibility(View.GONE);
                }
            } else {
                myHolder.line.setVisibility(View.GONE);
            }
            QfImageHelper.INSTANCE.loadAvatar(myHolder.img_fans_avatar, contacts.getContactsDetailEntity().getAvatar() + "");
            myHolder.tv_fans_name.setText(contacts.getContactsDetailEntity().getNickname() + "");
            String bakName = contacts.getContactsDetailEntity().getShow_name();
            // An empty show_name hides the alias line. Otherwise the alias is shown after the
            // text_bak_name prefix.
            if (StringUtils.isEmpty(bakName)) {
                myHolder.tv_bak_name.setVisibility(View.GONE);
            } else {
                myHolder.tv_bak_name.setVisibility(View.VISIBLE);
                myHolder.tv_bak_name.setText(mContext.getResources().getString(R.string.text_bak_name) + bakName);
            }
            myHolder.rlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty nickname or avatar becomes "" before the ChatRecentlyEntity
                    // is built.
                    String uid = contacts.getContactsDetailEntity().getUser_id() + "";
                    String nickName = contacts.getContactsDetailEntity().getNickname();
                    if (StringUtils.isEmpty(nickName)) {
                        nickName = "";
                    }
                    String avatar = contacts.getContactsDetailEntity().getAvatar();
                    if (StringUtils.isEmpty(avatar)) {
                        avatar = "";
                    }

                    if (isMultiChoose) {
                        // Same toggle as the header row, except shareAvatarList is matched on this
                        // contact's uid.
                        if (chooseList.contains(position)) {
                            chooseList.remove((Object) position);
                            for (int i = 0; i < shareAvatarList.size(); i++) {
                                if (shareAvatarList.get(i).getUid().equals(uid)) {
                                    shareAvatarList.remove(i);
                                    break;
                                }
                            }
                        } else {
                            if (shareAvatarList.size() < 9 - originChooseList.size()) {
                                chooseList.add(position);
                                shareAvatarList.add(new ChatRecentlyEntity(uid, nickName, avatar));
                            } else {
                                Toast.makeText(mContext, "\u4e00\u6b21\u6700\u591a\u53ea\u80fd\u90099\u4e2a\u8054\u7cfb\u4eba", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        notifyItemChanged(position);
                        mHandler.sendEmptyMessage(1);
                    } else {
                        Message message = new Message();
                        message.what = 100;
                        message.obj = new ChatRecentlyEntity(uid, nickName, avatar);
                        mHandler.sendMessage(message);
                    }
                }
            });

        }

    }

    /**
     * 返回首字母为 index 的第一项位置，没有时返回 -1
     */
    @Override
    public int getPositionForSection(int index) {
        // Scans contacts in order and returns the adapter position, not the list index, of the
        // first contact whose upper-cased letter's first char equals index. For index 66, the
        // first contact whose letter starts with 'B' or 'b' at list index 4 gives 5. When only the
        // header exists the loop is skipped and -1 is returned. Every contact's letter must be
        // non-empty because of charAt(0).
        int count = getItemCount();
        if (count > 1) {
            for (int i = 1; i < getItemCount(); i++) {
                if (contactsInfos.get(i - 1).getLetter().toUpperCase().charAt(0) == index) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public String[] getSections() {
        // No section array is given, so callers rely on the two position mappings instead.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the contact's first letter. Position is an adapter position and
        // must be at least 1, because 0 is the header and has no contact.
        return contactsInfos.get(position - 1).getLetter().charAt(0);
    }

    /**
     * Row of one contact. Its views are looked up once by id, so a reused holder binds without new
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_fans_avatar;
        ImageView ivChoose;
        TextView tv_fans_name;
        TextView tv_bak_name;
        TextView tv_letter;
        View line;
        RelativeLayout rlView;

        public MyViewHolder(View view) {
            super(view);
            img_fans_avatar = (ImageView) view.findViewById(R.id.img_fans_avatar);
            tv_fans_name = (TextView) view.findViewById(R.id.tv_fans_name);
            tv_bak_name = (TextView) view.findViewById(R.id.tv_bak_name);
            tv_letter = (TextView) view.findViewById(R.id.tv_letter);
            line = view.findViewById(R.id.line);
            ivChoose = (ImageView) view.findViewById(R.id.iv_choose);
            rlView = (RelativeLayout) view.findViewById(R.id.rl_view);

        }
    }

    /**
     * Header row: rlAdmin is the tappable pinned contact, and tvContact opens ShareGroupActivity.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlAdmin;
        ImageView ivAvatar;
        TextView tvFansName;
        TextView tvContact;
        ImageView ivChoose;

        public HeaderViewHolder(View view) {

            super(view);
            rlAdmin = (RelativeLayout) view.findViewById(R.id.rl_admin);
            ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tvFansName = (TextView) view.findViewById(R.id.tv_fans_name);
            ivChoose = (ImageView) view.findViewById(R.id.iv_choose);
            tvContact = (TextView) view.findViewById(R.id.tv_contact);

        }
    }

    /**
     * Both lists are replaced, not merged, and a null input leaves that list empty. chooseList is
     * kept as it is, so its positions now point at the new rows.
     */
    public void addAllData(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> mHeadList, List<AllContactsEntity> list) {
        headList.clear();
        if (mHeadList != null) {
            headList.addAll(mHeadList);
        }
        contactsInfos.clear();
        if (list != null) {
            contactsInfos.addAll(list);
        }
        ChatContactAdapter.this.notifyDataSetChanged();
    }

    /**
     * Only the contacts are cleared. The header entry and chooseList stay, so the header row is
     * still shown.
     */
    public void clearData() {
        contactsInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Linear scan over originChooseList. The uid is the receiver of equals, so it must not be
     * null.
     */
    private boolean isChoosed(String uid) {
        Iterator<String> iterable = originChooseList.iterator();
        while (iterable.hasNext()) {
            String chooseUid = iterable.next();
            if (uid.equals(chooseUid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The header case is checked first and needs headList to have an entry. Otherwise only chosen
     * positions above 0 are tested, with position p mapped to contactsInfos entry p - 1. The first
     * match is removed by index and its row redrawn. A uid that matches no chosen row changes
     * nothing. shareAvatarList is not touched here.
     */
    public void removeChooseData(String uid) {
        int position = -1;
        if(uid.equals(headList.get(0).getTarget_val())){
            // Casting to Object removes the value 0, the header's position, not the first element.
            // The header row is redrawn whether or not 0 was in the list.
            chooseList.remove((Object)0);
            position = 0;
        }else {
            for (int i = 0; i < chooseList.size(); i++) {
                if (chooseList.get(i) > 0 && uid.equals(contactsInfos.get(chooseList.get(i) - 1).getContactsDetailEntity().getUser_id() + "")) {
                    position = chooseList.get(i);
                    chooseList.remove(i);
                    break;
                }
            }
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Finds the adapter position for the uid: 0 for the header's target_val, otherwise one more
     * than the index of the first matching contact, or -1 when none matches. The header check
     * needs headList to have an entry. Only chooseList and the row are updated; shareAvatarList is
     * left to the caller.
     */
    public void addChooseData(String uid) {
        int position = 0;
        if (!headList.get(0).getTarget_val().equals(uid)){
            position = -1;
            for (int i = 0; i < contactsInfos.size(); i++) {
                if (uid.equals(contactsInfos.get(i).getContactsDetailEntity().getUser_id() + "")) {
                    position = i + 1;
                    break;
                }
            }
        }
        if (position >= 0) {
            chooseList.add(position);
            notifyItemChanged(position);
        }
    }

    /**
     * Keeps only the uids. A null or empty list leaves groupData empty. No rows are redrawn, since
     * groupData is only read when ShareGroupActivity is started.
     */
    public void setGroupData(List<ChatRecentlyEntity> list) {
        groupData.clear();
        if (null != list && list.size() > 0) {
            for (ChatRecentlyEntity entity : list) {
                groupData.add(entity.getUid());
            }
        }
    }
}
