/*
 * Lists contacts for adding to a group in a ListView with a letter index bar. addAllData flattens
 * the letter groups into mContactsList, putting one header row before each group's contacts and
 * recording each header's adapter position for the SectionIndexer methods. Adapter row 0 is a
 * fixed top view, so row p shows mContactsList[p-1]. Tapping a contact toggles its choice (up to
 * 10), updates the caller's shareAvatarList in place, rebuilds mAddUsers from the choice flags and
 * reports both lists to the listener. addUser and removeUser let the caller change choices from
 * outside while keeping mAddUsers and the flags in step.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.chat.GroupAllContactsEntity;
import com.calbeza.forum.entity.chat.GroupSelectContactsEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberAddAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Letter groups as received; mContactsList is rebuilt from them by initContactsInfo.
     */
    private List<GroupSelectContactsEntity.ContactsEntity> mList;
    /**
     * Flattened rows: an entry with a letter is a header, an entry with a detail entity is a
     * contact.
     */
    private List<GroupAllContactsEntity> mContactsList;
    /**
     * UIDs of the chosen contacts; the 10-person limit is checked against this list.
     */
    private List<Integer> mAddUsers;
    private Custom2btnDialog dialog;
    private OnUserAddListener mOnUserAddListener;

    /**
     * Maps each letter to the adapter position of its header row; "↑" maps to 0, the top row.
     */
    private Map<String, Integer> letterIndexMap;
    /**
     * Index bar sections; the last slot may be overwritten by initContactsInfo with a letter
     * outside A to Z.
     */
    private String[] letterData = new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J"
            , "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U"
            , "V", "W", "X", "Y", "Z", "~"};      //索引数据
    /**
     * Letters that actually have a header in the current data, plus "↑".
     */
    private List<String> letterList;
    /**
     * Avatar list passed in by the caller and changed in place when contacts are chosen or
     * unchosen, so the caller sees the changes without a copy.
     */
    private List<ChatRecentlyEntity> shareAvatarList;

    public GroupMemberAddAdapter(Context mContext, List<ChatRecentlyEntity> shareAvatarList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        mList = new ArrayList<>();
        mContactsList = new ArrayList<>();
        letterIndexMap = new HashMap<>();
        letterList = new ArrayList<>();
        mAddUsers = new ArrayList<>();
        this.shareAvatarList = shareAvatarList;
    }

    @Override
    public int getCount() {
        // Counts every flattened row plus the top row; with no data there is still one row.
        int size = 0;
        if (mList != null) {
            if (mList.size() >= 0) {
                size += mContactsList.size();
            }
        }
        size += 1;
        return size;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; rows are worked out from position in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is never reused, so no old state
        // from a recycled row can leak into the new one.
        if (position == 0) {
            View view_top = inflater.inflate(R.layout.item_group_contacts_top, parent, false);
            return view_top;
        } else {
            // Position - 1 skips the top row: position 1 reads mContactsList[0], which is always
            // the first letter header.
            GroupAllContactsEntity entity = mContactsList.get(position - 1);
            if (!StringUtils.isEmpty(entity.getLetter())) {
                //显示头部索引信息
                View letterView = inflater.inflate(R.layout.item_group_contacts_letter, parent, false);
                TextView tv_letter = letterView.findViewById(R.id.tv_letter);
                tv_letter.setText(entity.getLetter());
                return letterView;
            } else {
                //显示内容
                View detail = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
                ImageView imv_avatar = detail.findViewById(R.id.sdv_face);
                TextView tv_name = detail.findViewById(R.id.tv_name);

                View divider_short = detail.findViewById(R.id.divider_short);
                View divider_long = detail.findViewById(R.id.divider_long);
                // mContactsList.get(position) is the row after this one, because of the top row
                // offset. The last row gets the long divider; a contact followed by another
                // contact gets the short divider; a contact followed by a header gets the long
                // divider.
                if (mContactsList.size() <= position) {
                    divider_short.setVisibility(View.GONE);
                    divider_long.setVisibility(View.VISIBLE);
                } else if (mContactsList.get(position).getContactsDetailEntity() != null) {
                    divider_short.setVisibility(View.VISIBLE);
                    divider_long.setVisibility(View.GONE);
                } else {
                    divider_long.setVisibility(View.VISIBLE);
                    divider_short.setVisibility(View.GONE);
                }

                ImageView imv_choose = detail.findViewById(R.id.imv_choose);
                final ContactsDetailEntity detailEntity = entity.getContactsDetailEntity();

                // Rows without a letter are built by initContactsInfo with a detail entity, so
                // detailEntity is set here.
                QfImageHelper.INSTANCE.loadAvatar(imv_avatar, Uri.parse(detailEntity.getAvatar()));
                tv_name.setText(detailEntity.getNickname());
                // An in_group of 0 shows the chosen or unchosen icon; any other value shows the
                // already-added icon.
                if (detailEntity.getIn_group() == 0) {
                    if (detailEntity.isChoose()) {
                        imv_choose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                    } else {
                        imv_choose.setImageResource(R.mipmap.icon_round_unchoose);
                    }
                } else {
                    imv_choose.setImageResource(R.mipmap.icon_group_add_contacts_added);
                }
                detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Members already in the group (in_group 1) ignore taps.
                        if (detailEntity.getIn_group() == 1) {
                            //已经在群中，不可再选择
                        } else {
                            // A max of 1 marks a user who has hit their group limit; they are
                            // never chosen, and the one dialog is created once and reused.
                            if (detailEntity.getMax() == 1) {
                                //达到群上限了
                                if (dialog == null) {
                                    dialog = new Custom2btnDialog(mContext);
                                }
                                dialog.showOneBtn("此用户加入的群数量已达上限", "知道了");
                                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                //没有人数 上限选择
                                if (detailEntity.isChoose()) {
                                    detailEntity.setChoose(false);
                                    imv_choose.setImageResource(R.mipmap.icon_round_unchoose);

                                    // The loop stops right after the removal, which avoids
                                    // changing the list while still iterating over it.
                                    for (ChatRecentlyEntity entity : shareAvatarList) {
                                        if (entity.getUid().equals("" + detailEntity.getUid())) {
                                            shareAvatarList.remove(entity);
                                            break;
                                        }
                                    }
                                } else {
                                    // The limit uses mAddUsers as last rebuilt; that rebuild below
                                    // runs only when a listener is set, or the list changes
                                    // through addUser or removeUser.
                                    if (mAddUsers.size() >= 10) {
                                        Toast.makeText(mContext, "一次最多可选择10人", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    detailEntity.setChoose(true);
                                    imv_choose.setImageResource(R.mipmap.icon_group_add_contacts_selected);

                                    // The avatar entry is added only when no entry has the same
                                    // UID as a string, so the shared list holds no duplicates.
                                    boolean isHave = false;
                                    for (ChatRecentlyEntity entity : shareAvatarList) {
                                        if (entity.getUid().equals("" + detailEntity.getUid())) {
                                            isHave = true;
                                            break;
                                        }
                                    }
                                    if (!isHave) {
                                        ChatRecentlyEntity chatRecentlyEntity = new ChatRecentlyEntity(detailEntity.getUid() + "", detailEntity.getNickname(), detailEntity.getAvatar());
                                        shareAvatarList.add(chatRecentlyEntity);
                                    }
                                }
                                if (mOnUserAddListener != null) {
                                    // mAddUsers is rebuilt from the choice flags in row order
                                    // rather than patched, so it always matches what the rows
                                    // show.
                                    mAddUsers.clear();
                                    for (GroupAllContactsEntity entity : mContactsList) {
                                        if (entity.getContactsDetailEntity() != null) {
                                            if (entity.getContactsDetailEntity().isChoose()) {
                                                mAddUsers.add(entity.getContactsDetailEntity().getUid());
                                            }
                                        }
                                    }
                                    mOnUserAddListener.onUserAdd(mAddUsers, shareAvatarList);
                                }
                            }
                        }
                    }
                });

                return detail;
            }
        }
    }

    @Override
    public Object[] getSections() {
        return letterData;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks back to the nearest letter that has a header. If "C" is absent but "B" is present,
        // tapping C jumps to B's header. "↑" is always in letterList after addAllData, so the walk
        // returns 0 at worst; with no data it runs out and returns 0.
        while (sectionIndex >= 0) {
            if (letterList.contains(letterData[sectionIndex])) {
                return letterIndexMap.get(letterData[sectionIndex]);
            }
            sectionIndex--;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0.
        return 0;
    }

    /**
     * Rebuilds rows and the letter index from the new groups; chosen UIDs in mAddUsers are kept.
     */
    public void addAllData(List<GroupSelectContactsEntity.ContactsEntity> list) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        initContactsInfo();
        notifyDataSetChanged();
    }

    public List<Integer> getAddUsersId(){
        // Returns the live list, not a copy.
        return mAddUsers;
    }

    public void removeUser(List<Integer> users){
        if (users != null) {
            // integer is an Integer, so remove(Object) runs and deletes the UID by value, not the
            // element at that index.
            for (Integer integer : users) {
                if (mAddUsers.contains(integer)){
                    mAddUsers.remove(integer);
                }
            }
            // Choice flags are cleared for every row with a removed UID; shareAvatarList is left
            // as it is.
            for (GroupAllContactsEntity entity : mContactsList) {
                if (entity.getContactsDetailEntity() != null){
                    if (users.contains(entity.getContactsDetailEntity().getUid())) {
                        entity.getContactsDetailEntity().setChoose(false);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the UID once and sets the flag on every row with that UID, so the row shows as chosen
     * after the redraw.
     */
    public void addUser(int uid){
        if (!mAddUsers.contains(uid)){
            mAddUsers.add(uid);
        }
        for (GroupAllContactsEntity entity : mContactsList) {
            if (entity.getContactsDetailEntity() != null) {
                if (uid == entity.getContactsDetailEntity().getUid()) {
                    entity.getContactsDetailEntity().setChoose(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the chosen contacts in row order, one entry per matching row.
     */
    public List<ContactsDetailEntity> getAddUsers(){
        List<ContactsDetailEntity> entities = new ArrayList<>();
        for (GroupAllContactsEntity entity : mContactsList) {
            if (entity.getContactsDetailEntity() != null) {
                if (mAddUsers.contains(entity.getContactsDetailEntity().getUid())) {
                    entities.add(entity.getContactsDetailEntity());
                }
            }
        }
        return entities;
    }

    private void initContactsInfo() {
        letterList.clear();
        letterList.clear();
        letterIndexMap.clear();

        mContactsList.clear();

        // "↑" is always present and points at the top row, position 0.
        letterList.add(letterData[0]);
        letterIndexMap.put(letterData[0], 0);
        List<String> list = Arrays.asList(letterData);
        int position = 0;
        for (int i = 0; i < mList.size(); i++) {
            String letter = mList.get(i).getLetter();
            // Only the last group's letter can replace the final "~" slot, so one group sorted
            // after Z can still get a place on the index bar.
            if (i == mList.size() - 1) {//最后一条 添加字母范围内没有的字母
                if (!list.contains(letter)) {
                    letterData[letterData.length - 1] = letter;
                }
            }
            final GroupAllContactsEntity letterEntity = new GroupAllContactsEntity();
            letterEntity.setLetter(letter);
            mContactsList.add(letterEntity);
            // position counts adapter rows after the top row. With groups A (2 contacts) and B
            // (1), A's header is stored at 1 and B's at 4, which match rows 1 and 4 in getView.
            position += 1;
            letterIndexMap.put(letter, position);
            letterList.add(letter);
            for (int j = 0; j < mList.get(i).getList().size(); j++) {
                GroupAllContactsEntity detailEntity = new GroupAllContactsEntity();
                detailEntity.setContactsDetailEntity(mList.get(i).getList().get(j));
                mContactsList.add(detailEntity);
                position += 1;
            }
        }
    }

    public void setOnUserAddListener(OnUserAddListener listener){
        this.mOnUserAddListener = listener;
    }

    /**
     * users holds the chosen UIDs; recentlyList is the shared avatar list after this tap's change.
     */
    public interface OnUserAddListener {
        void onUserAdd(List<Integer> users, List<ChatRecentlyEntity> recentlyList);
    }
}
