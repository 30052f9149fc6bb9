/*
 * Shows a grouped contact list in an Android list view with a letter index for fast scrolling, and
 * lets the user pick one contact to return to the hosting Activity. addAllData copies the groups
 * in, and initContactsInfo flattens them into one row list: a letter header row, then that group's
 * contact rows. While flattening it records, per letter, the row index used by
 * getPositionForSection. getView tells header rows from contact rows by whether the row's letter
 * is non-empty, and a tap on a contact sets the Activity result and closes it.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.chat.GroupSelectContactsEntity;
import com.calbeza.forum.entity.chat.PickAtEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickAtUserAdapter extends BaseAdapter implements SectionIndexer {

    private Activity mActivity;
    /**
     * Grouped contacts as received: each group has a letter and its contact list.
     */
    private List<GroupSelectContactsEntity.ContactsEntity> mList = new ArrayList<>();// 数据源
    /**
     * Flattened rows shown by the list: header entries carry only a letter, contact entries carry
     * only contact details.
     */
    private List<PickAtEntity> mContactsList = new ArrayList<>();// 数据源
    /**
     * Letter to row index, filled by initContactsInfo and read by getPositionForSection.
     */
    private Map<String, Integer> letterIndexMap = new HashMap<>();// 字母-角标map集合
    private LayoutInflater inflater;
    /**
     * Section labels for the fast-scroll index; initContactsInfo may overwrite the last slot, and
     * the change stays for this adapter's lifetime.
     */
    private String[] letterData = new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    /**
     * Letters that actually have a group, with "↑" always first; getPositionForSection checks
     * section labels against it.
     */
    private List<String> letterList = new ArrayList<>();

    public PickAtUserAdapter(Activity msg) {
        mActivity = msg;
        inflater = LayoutInflater.from(msg);
    }

    @Override
    public int getCount() {
        return mContactsList.size();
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

        final PickAtEntity entity = mContactsList.get(position);
        View ret = null;
        if (!StringUtils.isEmpty(entity.getLetter())) {

            ret = inflater.inflate(R.layout.item_pick_at_letter, parent, false);
            TextView tvLetter = (TextView) ret.findViewById(R.id.tv_letter);
            tvLetter.setText("" + entity.getLetter());

        } else {
            ret = inflater.inflate(R.layout.item_pick_at_detail, parent, false);
            ImageView iv_face = (ImageView) ret.findViewById(R.id.iv_face);
            TextView tv_name = (TextView) ret.findViewById(R.id.tv_name);
            View divider = ret.findViewById(R.id.divider_short);
            // The short divider shows only when another row follows and its letter equals this
            // row's, so it is hidden on the last row and before a header row.
            if (position + 1 < mContactsList.size() && mContactsList.get(position + 1) != null && mContactsList.get(position).getLetter().equals(mContactsList.get(position + 1).getLetter())) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            QfImageHelper.INSTANCE.loadAvatar(iv_face, Uri.parse(entity.getContactsDetailEntity().getAvatar()));
            tv_name.setText(entity.getContactsDetailEntity().getNickname());

            ret.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the chosen contact back under the key "entity" on the Activity's own
                    // intent, with RESULT_OK, so the caller receives it when the Activity
                    // finishes.
                    mActivity.setResult(Activity.RESULT_OK, mActivity.getIntent().putExtra("entity", entity.getContactsDetailEntity()));
                    mActivity.finish();
                }
            });
        }
        return ret;
    }

    @Override
    public Object[] getSections() {
        return letterData;
    }

    @Override
    public int getPositionForSection(final int section) {
        //内容是上面的字母，也就是滑动得到的字母。
        int k = section;
        while (k >= 0) {
            if (letterList.contains(letterData[k])) {
                return letterIndexMap.get(letterData[k]);
            } else {
                k--;
            }
        }
        return 0;

    }

    @Override
    public int getSectionForPosition(final int position) {
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;  //  名字
        View root_view;

        public MyViewHolder(View view) {
            super(view);
            this.root_view = view;
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    /**
     * A null list is ignored and the current rows are kept; otherwise the contents are copied, so
     * later changes to the caller's list don't show until this is called again.
     */
    public void addAllData(List<GroupSelectContactsEntity.ContactsEntity> mList) {
        if (null == mList) {
            return;
        }
        this.mList.clear();
        this.mList.addAll(mList);
        initContactsInfo();
        notifyDataSetChanged();
    }

    /**
     * 界面上的条目过多，在此将他们的属性设置一下放到一个集合里面，集合的泛型是一个类。方便使用。
     */
    private void initContactsInfo() {
        letterList.clear();
        letterList.clear();
        letterIndexMap.clear();
        mContactsList.clear();
        letterList.add(letterData[0]);
        letterIndexMap.put(letterData[0], 0);
        List<String> list = Arrays.asList(letterData);
        int adapterIndex = 0;
        for (int firstIndex = 0; firstIndex < mList.size(); firstIndex++) {
            String letter = mList.get(firstIndex).getLetter();
            // Only the last group is checked: if its letter isn't a known label, it replaces "~"
            // as the final section label.
            if (firstIndex == mList.size() - 1) {
                if (!list.contains(letter)) {
                    letterData[letterData.length - 1] = letter;
                }
            }
            PickAtEntity pickAtEntity = new PickAtEntity();
            pickAtEntity.setLetter(letter);
            mContactsList.add(pickAtEntity);
            adapterIndex += 1;
            // The index is stored after the increment, so it points one past the header. With
            // groups A (2 contacts) and B (1), the rows are A,c,c,B,c and the map gets A→1 and
            // B→4.
            letterIndexMap.put(letter, adapterIndex);
            letterList.add(letter);
            for (int j = 0; j < mList.get(firstIndex).getList().size(); j++) {
                PickAtEntity contactsDetailEntity = new PickAtEntity();
                contactsDetailEntity.setContactsDetailEntity(mList.get(firstIndex).getList().get(j));
                mContactsList.add(contactsDetailEntity);
                adapterIndex += 1;
            }
        }


    }
}
