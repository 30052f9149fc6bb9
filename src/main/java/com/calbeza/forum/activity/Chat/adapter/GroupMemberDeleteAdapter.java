/*
 * Shows a group's members in a ListView with a letter index, so the user can pick members for
 * removal. Position 0 is always the current user's own row, which cannot be picked. addAllData
 * stores the grouped input, and initContactsInfo flattens it into alternating letter-header and
 * contact rows while recording each letter's adapter position for getPositionForSection. Tapping a
 * contact toggles its chosen flag, with a cap of 10. When a listener is set, the tap also rebuilds
 * the chosen uid list and passes it to that listener. Data must be supplied through addAllData
 * before anything but the owner row shows.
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
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.chat.GroupAllContactsEntity;
import com.calbeza.forum.entity.chat.GroupSelectContactsEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择群组成员展示
 */

public class GroupMemberDeleteAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Grouped input as last given to addAllData; each entry carries a letter and its contacts, and
     * initContactsInfo flattens it.
     */
    private List<GroupSelectContactsEntity.ContactsEntity> mList;
    private LayoutInflater inflater;
    private Context mContext;


    /**
     * Flattened rows shown after the owner row: an entry with a non-empty letter is drawn as a
     * header, otherwise as a contact row from its detail entity.
     */
    private List<GroupAllContactsEntity> mContactsList;
    private OnUserAddListener mOnUserAddListener;
    /**
     * Uids of chosen contacts, rebuilt in row order on each click when a listener is set; the same
     * list instance is handed to the listener and returned by getAddUsersId.
     */
    private List<Integer> mAddUsers;
    /**
     * Maps a letter to the adapter position of its header row; positions already count the owner
     * row at 0, so the first header maps to 1.
     */
    private Map<String, Integer> letterIndexMap;
    /**
     * Letters that have a header row, plus the leading arrow; getPositionForSection checks this
     * list before reading the map.
     */
    private List<String> letterList;
    /**
     * Section labels returned by getSections; initContactsInfo can overwrite the last slot with a
     * letter not in this table.
     */
    private String[] letterData= {
            "↑", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "~"
    };

    public GroupMemberDeleteAdapter(Context context) {
        this.mList = new ArrayList<>();
        mContactsList = new ArrayList<>();
        mAddUsers = new ArrayList<>();
        letterIndexMap = new HashMap<>();
        letterList = new ArrayList<>();


        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * One row per flattened entry plus the owner row at position 0; with no data this gives 1, so
     * only the owner row shows.
     */
    @Override
    public int getCount() {
        int cont = 0;
        if (mList != null && mList.size() >= 0) {
            cont += mContactsList.size();
        }
        cont++;
        return cont;
    }

    @Override
    public Object getItem(int i) {

        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        // Position 0 is the current user's own row, built from UserDataUtils with no click
        // handling; any other position p reads mContactsList at p - 1.
        if (position == 0) {
            //群成员
            view = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
            ImageView sdv_face = view.findViewById(R.id.sdv_face);
            TextView tv_name = view.findViewById(R.id.tv_name);
            final ImageView imv_choose = view.findViewById(R.id.imv_choose);

            View divider_short = view.findViewById(R.id.divider_short);
            View divider_long = view.findViewById(R.id.divider_long);
            QfImageHelper.INSTANCE.loadAvatar(sdv_face, Uri.parse(UserDataUtils.getInstance().getFaceurl()));

            tv_name.setText(UserDataUtils.getInstance().getUserName() + "(群主)");
            // The owner cannot be chosen, so the selector is hidden and the long divider is used.
            imv_choose.setVisibility(View.INVISIBLE);
            divider_long.setVisibility(View.VISIBLE);
            divider_short.setVisibility(View.GONE);


        } else {
            final GroupAllContactsEntity contacts = mContactsList.get(position - 1);
            // A non-empty letter marks a header row, which gets no click handling.
            if (!StringUtils.isEmpty(contacts.getLetter())) {
                view = inflater.inflate(R.layout.item_group_contacts_letter, parent, false);

                TextView tv_letter = view.findViewById(R.id.tv_letter);
                tv_letter.setText(contacts.getLetter());

            } else {
                view = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
                ImageView sdv_face = view.findViewById(R.id.sdv_face);
                TextView tv_name = view.findViewById(R.id.tv_name);
                View divider_short = view.findViewById(R.id.divider_short);
                View divider_long = view.findViewById(R.id.divider_long);
                // The divider depends on the next row, mContactsList.get(position), because the
                // current row is at position - 1. It is short when another contact follows, and
                // long before a header or after the last row. For example, with 3 rows, position 3
                // is the last row, size <= position holds, and the long divider shows.
                if (mContactsList.size() <= position) {
                    divider_long.setVisibility(View.VISIBLE);
                    divider_short.setVisibility(View.GONE);
                } else {
                    if (mContactsList.get(position).getContactsDetailEntity() != null) {
                        divider_long.setVisibility(View.GONE);
                        divider_short.setVisibility(View.VISIBLE);
                    } else {
                        divider_long.setVisibility(View.VISIBLE);
                        divider_short.setVisibility(View.GONE);
                    }
                }
                final ImageView imv_choose = view.findViewById(R.id.imv_choose);
                final ContactsDetailEntity detailEntity = contacts.getContactsDetailEntity();

                if (detailEntity != null) {
                    QfImageHelper.INSTANCE.loadAvatar(sdv_face, Uri.parse(detailEntity.getAvatar()));
                    tv_name.setText(detailEntity.getNickname());

                    // The selector image is only set when getIn_group() is 0; otherwise it keeps
                    // whatever the layout gives it.
                    if (detailEntity.getIn_group() == 0) {


                        if (detailEntity.isChoose()) {
                            imv_choose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                        } else {
                            imv_choose.setImageResource(R.mipmap.icon_round_unchoose);
                        }
                    }


                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deselecting always succeeds, but selecting is refused with a toast
                            // once mAddUsers already holds 10 uids. mAddUsers is only refreshed
                            // below when a listener is set, so this cap relies on that listener.
                            if (detailEntity.isChoose()) {
                                detailEntity.setChoose(false);
                                imv_choose.setImageResource(R.mipmap.icon_round_unchoose);
                            } else {
                                if (mAddUsers.size() >= 10) {
                                    Toast.makeText(mContext,"一次最多可选择10人",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                detailEntity.setChoose(true);
                                imv_choose.setImageResource(R.mipmap.icon_group_add_contacts_selected);
                            }
                            if (mOnUserAddListener != null) {
                                // Rebuilds the whole selection from the chosen flags rather than
                                // adding or removing one uid, so the list stays in row order and
                                // matches the flags.
                                mAddUsers.clear();
                                for (GroupAllContactsEntity groupAllContactsEntity :
                                        mContactsList) {
                                    if (groupAllContactsEntity.getContactsDetailEntity() != null && groupAllContactsEntity.getContactsDetailEntity().isChoose()) {
                                        mAddUsers.add(groupAllContactsEntity.getContactsDetailEntity().getUid());
                                    }
                                }
                                mOnUserAddListener.onUserAdd(mAddUsers);
                            }
                        }
                    });
                }

            }


        }


        return view;
    }

    @Override
    public Object[] getSections() {
        return letterData;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks back from the touched section to the nearest letter that has rows. For example,
        // with headers only for A at 1 and C at 5, touching B (index 2) falls back to A and
        // returns 1. The arrow at index 0 is seeded by initContactsInfo and maps to 0; before any
        // data, the loop finds nothing and 0 is returned.
        for (int i = sectionIndex; i >= 0; i--) {

            if (letterList.contains(letterData[i])) {
                return letterIndexMap.get(letterData[i]);
            }
        }

        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Reports section 0 for every position.
        return 0;
    }


    public void addAllData(List<GroupSelectContactsEntity.ContactsEntity> list) {
        // Replaces the grouped input, then rebuilds the rows and letter index before refreshing.
        // mAddUsers is left as it is until the next click rebuilds it.
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        initContactsInfo();
        notifyDataSetChanged();
    }

    public List<Integer> getAddUsersId() {
        return mAddUsers;
    }

    /**
     * Returns the detail entities whose uid is in mAddUsers, in row order, so it reflects the
     * selection as of the last rebuild of mAddUsers.
     */
    public List<ContactsDetailEntity> getAddUsers() {
        List<ContactsDetailEntity> addUsers = new ArrayList<>();
        for (GroupAllContactsEntity contacts :
                mContactsList) {
            if (contacts.getContactsDetailEntity() != null) {
                if (mAddUsers.contains(contacts.getContactsDetailEntity().getUid())) {
                    addUsers.add(contacts.getContactsDetailEntity());
                }
            }
        }
        return addUsers;
    }

    private void initContactsInfo() {
        // Clears all derived state so the rows and the index are rebuilt from mList alone.
        letterList.clear();
        letterList.clear();
        letterIndexMap.clear();
        mContactsList.clear();

        // The arrow section always maps to position 0, the owner row.
        letterList.add(letterData[0]);
        letterIndexMap.put(letterData[0], 0);
        // Arrays.asList gives a fixed-size view over letterData, so the contains check below sees
        // any value written into the array.
        List list = Arrays.asList(letterData);
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            String letter = mList.get(i).getLetter();
            // Only the last group's letter is checked; if it is not among the section labels, it
            // replaces the last label so the index can still reach it.
            if (i == mList.size() - 1 && !list.contains(letter)) {
                letterData[letterData.length - 1] = letter;

            }


            GroupAllContactsEntity letterContacts = new GroupAllContactsEntity();
            letterContacts.setLetter(letter);

            mContactsList.add(letterContacts);
            // index counts rows including the owner row, so after a header is added it equals that
            // header's adapter position. For example, group A with 2 contacts and group B with 1
            // give A at 1 and B at 4, with rows 0 to 5. A letter repeated in a later group points
            // the map at the later header.
            index += 1;
            letterIndexMap.put(letter, index);
            letterList.add(letter);
            // Each contact becomes its own row and advances index by one, keeping the next
            // header's mapped position correct.
            for (int j = 0; j < mList.get(i).getList().size(); j++) {
                GroupAllContactsEntity contactsEntity = new GroupAllContactsEntity();
                contactsEntity.setContactsDetailEntity(mList.get(i).getList().get(j));
                mContactsList.add(contactsEntity);
                index += 1;
            }
        }
    }

    /**
     * Besides receiving updates, setting a listener is what enables mAddUsers to be rebuilt on
     * clicks.
     */
    public void setOnUserAddListener(OnUserAddListener mOnUserAddListener) {
        this.mOnUserAddListener = mOnUserAddListener;
    }

    /**
     * Receives the uids of all chosen contacts, in row order, after each toggle that the 10-person
     * cap did not refuse.
     */
    public interface OnUserAddListener {
        void onUserAdd(List<Integer> addUsers);
    }


}
