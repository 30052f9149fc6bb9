/*
 * ListView adapter that shows each liker's avatar, name and liked count from a list, reusing row
 * views through a ViewHolder stored as the view's tag.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.MakeFriendsData;
import com.calbeza.forum.util.QfImageHelper;

import java.util.List;

public class LikerAdapter extends BaseAdapter {

    private List<MakeFriendsData.Liker> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public LikerAdapter(Context mContext, List<MakeFriendsData.Liker> mList) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a fresh row is inflated and has its views looked up; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the item layout root's own layout params are not
            // applied.
            convertView = inflater.inflate(R.layout.item_liker, null);
            holder.img_head = convertView.findViewById(R.id.img_head);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_popularity_num = convertView.findViewById(R.id.tv_popularity_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MakeFriendsData.Liker liker = mList.get(position);
        // The avatar string is parsed into a Uri before it is handed to the image helper.
        QfImageHelper.INSTANCE.loadAvatar(holder.img_head, Uri.parse(liker.getAvatar()));
        holder.tv_name.setText(liker.getUser_name());
        holder.tv_popularity_num.setText(liker.getLiked_times());

        return convertView;
    }

    static class ViewHolder {
        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_popularity_num;
    }
}
