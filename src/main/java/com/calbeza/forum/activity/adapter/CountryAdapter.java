/*
 * Flattens grouped country data into one ListView: a search-bar row comes first, then each group's
 * letter header followed by its countries. It also serves letter sections for fast scrolling.
 * addAllData replaces the groups and rebuilds mCountryList, letterList and letterIndexMap through
 * initContactsInfo before notifying. getView and getPositionForSection then read those three
 * structures. Because the search row occupies position 0, list position p shows mCountryList entry
 * p - 1.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.login.AllCountryEntity;
import com.calbeza.forum.entity.login.CountryDetailEntity;
import com.calbeza.forum.entity.login.SelectCountryEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国家选择adapter
 */
public class CountryAdapter extends BaseAdapter implements SectionIndexer {
    private List<SelectCountryEntity.CountryDataEntity> mList;
    private Context mContext;
    private List<AllCountryEntity> mCountryList;
    private LayoutInflater inflater;
    private Map<String, Integer> letterIndexMap;
    /**
     * Section labels for fast scroll. The first maps to position 0, the search row, and the last
     * slot may be overwritten when data loads.
     */
    private String[] letterData = new String[]{"↑","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    private List<String> letterList;
    OnSearchClickLisntener onSearchClickLisntener;
    OnItemClickListener onItemClickListener;

    public CountryAdapter(Context mContext) {
        mList = new ArrayList<>();
        mCountryList = new ArrayList<>();
        letterIndexMap = new HashMap<>();
        letterList = new ArrayList<>();
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }


    /**
     * 把数据转化成list 列表显示内容包含国家等
     */
    private void initContactsInfo() {
        letterList.clear();
        letterList.clear();
        letterIndexMap.clear();
        mCountryList.clear();
        // The first section always maps to position 0, so a fast scroll to the top lands on the
        // search bar.
        letterList.add(letterData[0]);
        letterIndexMap.put(letterData[0], 0);
        List<String> l = Arrays.asList(letterData);
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            String letter = null;
            letter = mList.get(i).getLetter();
            // If the last group's letter is not already a section, it replaces the final slot so
            // that fast scroll can still reach it.
            if (i == mList.size() - 1 && !l.contains(letter)) {
                letterData[letterData.length - 1] = letter;
            }
            AllCountryEntity entity1 = new AllCountryEntity();
            entity1.setLetter(letter);
            mCountryList.add(entity1);
            // count tracks list positions, including the search row. For example, groups A with 2
            // countries and B with 1 put the A header at 1, its countries at 2 and 3, and the B
            // header at 4.
            count++;
            // A letter seen twice keeps only the later header's position.
            letterIndexMap.put(letter, count);
            letterList.add(letter);
            for (int j = 0; j < mList.get(i).getList().size(); j++) {
                AllCountryEntity entity = new AllCountryEntity();
                entity.setCountryEntity(mList.get(i).getList().get(j));
                mCountryList.add(entity);
                count++;
            }
        }
    }

    @Override
    public int getCount() {
        // Entries plus one for the search row, so an empty adapter still shows the search bar.
        int count = 0;
        if (mList != null) {
            if (mList.size() >= 0) {
                count = count + mCountryList.size();
            }
        }
        count++;
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Rows expose no item object. Row data comes from mCountryList by position.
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
            view = inflater.inflate(R.layout.item_country_top, parent, false);
            LinearLayout rl_searchbar = (LinearLayout) view.findViewById(R.id.rl_searchbar);
            rl_searchbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchClickLisntener != null) {
                        onSearchClickLisntener.OnClick();
                    }
                }
            });
        } else {
            // The offset of 1 skips the search row.
            final AllCountryEntity entity = mCountryList.get(position - 1);
            // Only header entries carry a letter; country entries hold a CountryDetailEntity
            // instead.
            if (!StringUtils.isEmpty(entity.getLetter())) {
                view = inflater.inflate(R.layout.item_country_letter, parent, false);
                TextView tv_letter = (TextView) view.findViewById(R.id.tv_letter);
                tv_letter.setText(entity.getLetter() + "");
            } else {
                view = inflater.inflate(R.layout.item_country_detail, parent, false);
                TextView tv_country_name = (TextView) view.findViewById(R.id.tv_country_name);
                TextView tv_country_code = (TextView) view.findViewById(R.id.tv_country_code);
                tv_country_name.setText(entity.getCountryEntity().getCountry());
                tv_country_code.setText(entity.getCountryEntity().getMobile_prefix());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Called without a null check, so a listener must be set before a country
                        // row is tapped.
                        onItemClickListener.onItemClick(entity.getCountryEntity());
                    }
                });
            }
        }
        return view;
    }

    @Override
    public String[] getSections() {
        return letterData;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        String key = "";
        while (sectionIndex >= 0) {
            key = letterData[sectionIndex];
            if (letterList.contains(key)) {
                return letterIndexMap.get(key);
            } else {
                sectionIndex--;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0.
        return 0;

    }

    /**
     * Replaces the groups rather than appending; list must be non-null. The flattened rows are
     * rebuilt before the view is told to refresh.
     */
    public void addAllData(List<SelectCountryEntity.CountryDataEntity> list) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        initContactsInfo();
        notifyDataSetChanged();
    }

    public interface OnSearchClickLisntener {
        void OnClick();
    }

    public void setOnSearchClickListener(OnSearchClickLisntener onSearchClickLisntener) {
        this.onSearchClickLisntener = onSearchClickLisntener;
    }

    public interface OnItemClickListener {
        void onItemClick(CountryDetailEntity entity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live internal list. Entry i appears at list position i + 1.
     */
    public List<AllCountryEntity> getCountryList() {
        return mCountryList;
    }

}
