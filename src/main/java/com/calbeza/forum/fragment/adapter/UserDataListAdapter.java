/*
 * Shows one row of a user's profile data: gender, birthday and level. getCount always returns 1,
 * getItem returns null, and getView inflates a new row on every call without reusing convertView.
 * Gender 1 shows "男" (male), 2 shows "女" (female), and any other value shows "保密" (kept private).
 * An empty birthday also shows "保密". Any exception during binding is printed and getView returns
 * null.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.ResultUserInformationEntity;
import com.miterix.utilslibrary.StringUtils;

public class UserDataListAdapter extends BaseAdapter {
    private LayoutInflater inflater;//声明一个inflater来加载无边框的布局
    private ResultUserInformationEntity.UserInformationEntity userInformationEntity;

    //构造函数
    public UserDataListAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userInformationEntity) {
        inflater = LayoutInflater.from(context);
        this.userInformationEntity = userInformationEntity;
    }


    @Override
    public int getCount() {
        // Only one row, built from the single entity passed to the constructor.
        return 1;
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
        try {
            convertView = inflater.inflate(R.layout.item_userinfo_data, parent, false);
            TextView tv_gender = convertView.findViewById(R.id.tv_gender);
            TextView tv_birthday = convertView.findViewById(R.id.tv_birthday);
            TextView tv_level = convertView.findViewById(R.id.tv_level);
            // Any code other than 1 or 2, including 0, shows as kept private.
            if (userInformationEntity.getGender() == 1) {
                tv_gender.setText("男");
            } else if (userInformationEntity.getGender() == 2) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText("保密");
            }
            String birthday = userInformationEntity.getBirthday();
            tv_birthday.setText(StringUtils.isEmpty(birthday) ? "保密" : birthday);
            String level = userInformationEntity.getLevel();
            String level_name = userInformationEntity.getLevel_name();
            // Empty parts become "", but the space is always kept: level "3" with an empty name
            // gives "3 ", and both empty gives " ".
            tv_level.setText((StringUtils.isEmpty(level) ? "" : level) + " " + (StringUtils.isEmpty(level_name) ? "" : level_name));
            return convertView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
