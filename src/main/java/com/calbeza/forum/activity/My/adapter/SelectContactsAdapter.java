/*
 * Backs a sectioned contact list that has a fast-scroll index. addAllData replaces the grouped
 * input, and initContactsInfo flattens it into mContactsList as one letter-header entry per group
 * followed by that group's contacts. While flattening, it records each header's list position in
 * letterIndexMap. getView draws position 0 as a search bar and every later position from
 * mContactsList shifted by one, so the bar and the flattened rows share one index space.
 * getPositionForSection maps an index letter to the recorded header position.
 */
package com.calbeza.forum.activity.My.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.my.AllContactsEntity;
import com.calbeza.forum.entity.my.SelectContactsEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectContactsAdapter extends BaseAdapter implements SectionIndexer {
    private List<SelectContactsEntity.ContactsEntity> mList = new ArrayList<>();
    private List<AllContactsEntity> mContactsList = new ArrayList<>();
    private LayoutInflater inflater;
    private Map<String, Integer> letterIndexMap = new HashMap<>();
    /**
     * Section letters returned by getSections. initContactsInfo may overwrite the last entry, so
     * after data loads the array can differ from these starting values.
     */
    private String[] letterData = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    private List<String> letterList = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    OnSearchClickLisntener onSearchClickLisntener;

    public SelectContactsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int count = 0;
        // The count is the flattened rows plus one for the search bar at position 0.
        if (mList != null && mList.size() >= 0) {
            count += mContactsList.size();
        }
        return count + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (position == 0) {
            view = inflater.inflate(R.layout.item_contacts_top, parent, false);
            LinearLayout rl_searchbar = view.findViewById(R.id.rl_searchbar);
            rl_searchbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onSearchClickLisntener)
                        onSearchClickLisntener.OnClick();
                }
            });
        } else {

            // Position 0 is the search bar, so list position p shows mContactsList entry p - 1. An
            // entry with a letter is a section header; one without a letter is a contact.
            final AllContactsEntity entity = mContactsList.get(position - 1);
            if (!StringUtils.isEmpty(entity.getLetter())) {
                view = inflater.inflate(R.layout.item_contacts_letter, parent, false);
                TextView tvLetter = view.findViewById(R.id.tv_letter);
                tvLetter.setText(entity.getLetter() + "");
            } else {
                view = inflater.inflate(R.layout.item_contacts_detail, parent, false);
                ImageView fivFace = view.findViewById(R.id.iv_face);
                TextView tvName = view.findViewById(R.id.tv_name);
                View vDivider1 = view.findViewById(R.id.divider_short);
                View vDivider2 = view.findViewById(R.id.divider_long);

                // mContactsList.get(position) is the entry after this one. A following contact
                // gets the short divider, while a following header or the end of the list gets the
                // long divider that closes the group.
                if (mContactsList.size() <= position) {
                    vDivider2.setVisibility(View.VISIBLE);
                    vDivider1.setVisibility(View.GONE);
                } else {
                    if (mContactsList.get(position).getContactsDetailEntity() != null) {
                        vDivider2.setVisibility(View.GONE);
                        vDivider1.setVisibility(View.VISIBLE);
                    } else {
                        vDivider2.setVisibility(View.VISIBLE);
                        vDivider1.setVisibility(View.GONE);
                    }
                }

                QfImageHelper.INSTANCE.loadAvatar(fivFace, Uri.parse(entity.getContactsDetailEntity().getAvatar()));
                tvName.setText(entity.getContactsDetailEntity().getNickname());

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(entity.getContactsDetailEntity());
                    }
                });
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
        // Walks back from the requested letter to the nearest letter present in the data; e.g.
        // with only A and B loaded, asking for D returns B's header position. The first section
        // letter is always in letterList and mapped to 0, so the search bar is the fallback.
        int count = sectionIndex;
        while (count >= 0) {
            if (letterList.contains(letterData[count])) {
                return letterIndexMap.get(letterData[count]);
            }
            count--;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }


    public void addAllData(List<SelectContactsEntity.ContactsEntity> list) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        initContactsInfo();
        notifyDataSetChanged();
    }

    private void initContactsInfo() {
        letterList.clear();
        letterList.clear();
        letterIndexMap.clear();
        mContactsList.clear();

        // The first section letter is always present and points at position 0, the search bar.
        letterList.add(letterData[0]);
        letterIndexMap.put(letterData[0], 0);

        List<String> list = Arrays.asList(letterData);

        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            String letter = mList.get(i).getLetter();
            // If the last group's letter is not one of the section letters, it replaces the final
            // section entry so the index can still reach that group.
            if (i == mList.size() - 1 && !list.contains(letter)) {
                letterData[letterData.length - 1] = letter;
            }

            AllContactsEntity allContactsEntity = new AllContactsEntity();
            allContactsEntity.setLetter(letter);
            mContactsList.add(allContactsEntity);

            // count goes up before the put because position 0 is the search bar. With groups A (2
            // contacts) and B (1 contact), mContactsList is [A, c1, c2, B, c3], so A maps to 1 and
            // B to 4, matching their list positions.
            count++;
            letterIndexMap.put(letter, count);

            letterList.add(letter);


            // Contacts advance count but get no index entry; only header positions go into
            // letterIndexMap.
            for (int j = 0; j < mList.get(i).getList().size(); j++) {
                AllContactsEntity allContactsEntity1 = new AllContactsEntity();
                allContactsEntity1.setContactsDetailEntity(mList.get(i).getList().get(j));
                mContactsList.add(allContactsEntity1);

                count++;

            }
        }

    }

    public void setOnSearchClickListener(OnSearchClickLisntener onSearchClickLisntener) {
        this.onSearchClickLisntener = onSearchClickLisntener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnSearchClickLisntener {
        void OnClick();
    }

    public interface OnItemClickListener {
        void onItemClick(ContactsDetailEntity contactsDetailEntity);
    }

    public List<AllContactsEntity> getContactsList() {
        return mContactsList;
    }
}
