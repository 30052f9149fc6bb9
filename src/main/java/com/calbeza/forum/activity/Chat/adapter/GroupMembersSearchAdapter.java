/*
 * Shows member search results as a flat list of avatar and name rows. addAllData replaces the
 * whole list and clearData empties it, and each refreshes every row. Tapping a row opens that
 * member's profile page, passing the uid as a String.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.util.QfImageHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersSearchAdapter extends RecyclerView.Adapter<GroupMembersSearchAdapter.ChatItemContactsViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ContactsDetailEntity> infos;

    public GroupMembersSearchAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        infos = new ArrayList<>();
    }

    @Override
    public ChatItemContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
        return new ChatItemContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatItemContactsViewHolder holder, final int position) {
        // Appending "" turns the avatar and nickname into Strings even when they are null, in
        // which case the text "null" is passed on.
        QfImageHelper.INSTANCE.loadAvatar(holder.img_fans_avatar, infos.get(position).getAvatar() + "");

        holder.tv_fans_name.setText(infos.get(position).getNickname() + "");
        // The listener captures the bound position; both mutators call notifyDataSetChanged, so
        // rows are rebound after every change.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, PersonHomeActivity.class);
                it.putExtra("uid", "" + infos.get(position).getUid());
                mContext.startActivity(it);
            }
        });

    }

    @Override
    public int getItemCount() {
        return infos.size();
    }


    public void addAllData(List<ContactsDetailEntity> list) {
        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        infos.clear();
        notifyDataSetChanged();
    }

    public class ChatItemContactsViewHolder extends RecyclerView.ViewHolder {

        View mView;
        ImageView img_fans_avatar;
        TextView tv_fans_name;
        ImageView icon_follow;

        public ChatItemContactsViewHolder(View view) {
            super(view);
            mView = view;
            img_fans_avatar = view.findViewById(R.id.img_fans_avatar);
            tv_fans_name = view.findViewById(R.id.tv_fans_name);
            // The shared contacts item layout has a follow icon, which is always hidden for search
            // results.
            icon_follow = view.findViewById(R.id.icon_follow);
            icon_follow.setVisibility(View.GONE);
        }
    }


}
