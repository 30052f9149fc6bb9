/*
 * Shows a flat list of contact search results, one row per ContactsDetailEntity, reusing the
 * contacts row layout with the letter heading and follow icon hidden. The type given to the
 * constructor decides what a tap does: 0 opens ChatActivity with that contact, and 1 opens the
 * user's page through an app URL passed to Utils.jumpIntent. addAllData replaces the results and
 * clearData empties them.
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
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsSearchAdapter extends RecyclerView.Adapter<ChatContactsSearchAdapter.ChatItemContactsViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ContactsDetailEntity> infos;

    /**
     * 0 means chat and 1 means user page; any other value makes row taps do nothing.
     */
    private int type = 0;

    public ChatContactsSearchAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
        inflater = LayoutInflater.from(mContext);

        infos = new ArrayList<>();
    }


    @Override
    public ChatItemContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
        ChatItemContactsViewHolder viewHolder = new ChatItemContactsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChatItemContactsViewHolder holder, final int position) {
        QfImageHelper.INSTANCE.loadAvatar(holder.img_fans_avatar, "" + infos.get(position).getAvatar());
        final ContactsDetailEntity entity = infos.get(position);
        holder.tv_fans_name.setText("" + entity.getNickname());

        if (StringUtils.isEmpty(entity.getShow_name())) {
            holder.tv_bak_name.setVisibility(View.GONE);
        } else {
            holder.tv_bak_name.setVisibility(View.VISIBLE);
            // Unlike ChatContactsAdapter, the remark prefix here is a fixed string literal, not a
            // string resource.
            holder.tv_bak_name.setText("备注名：" + entity.getShow_name());
        }

        // The click reads infos by the position captured at bind time, so it relies on the list
        // not changing between binding and the tap.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uid = "";

                // A user_id of 0 is treated as absent and uid is used instead; e.g. user_id 0 and
                // uid 57 give "57".
                if (infos.get(position).getUser_id() != 0) {
                    uid = "" + infos.get(position).getUser_id();
                } else {
                    uid = "" + infos.get(position).getUid();
                }

                if (type == 0) {
                    Intent intent = new Intent(mContext, ChatActivity.class);

                    String nickname = infos.get(position).getNickname();
                    if (StringUtils.isEmpty(nickname)) {
                        nickname = "";
                    }

                    String headimage = infos.get(position).getAvatar();
                    if (StringUtils.isEmpty(headimage)) {
                        headimage = "";
                    }

                    intent.putExtra("uid", uid);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("headimagename", headimage);
                    mContext.startActivity(intent);
                } else if (type == 1) {
                    // The URL scheme is the app_name_pinyin string resource, followed by the user
                    // path and the uid, e.g. <scheme>://user/?uid=57.
                    String url = mContext.getString(R.string.app_name_pinyin) + "://user/?uid=" + uid;
                    Utils.jumpIntent(mContext, url, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public void addAllData(List<ContactsDetailEntity> data) {
        infos.clear();
        // Replaces the results in place, keeping the same list object.
        infos.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        infos.clear();
        notifyDataSetChanged();
    }

    public class ChatItemContactsViewHolder extends RecyclerView.ViewHolder {
        ImageView img_fans_avatar, icon_follow;
        TextView tv_fans_name, tv_bak_name, tv_letter;
        View mView;

        public ChatItemContactsViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            img_fans_avatar = (ImageView) itemView.findViewById(R.id.img_fans_avatar);
            tv_fans_name = (TextView) itemView.findViewById(R.id.tv_fans_name);
            tv_bak_name = (TextView) itemView.findViewById(R.id.tv_bak_name);

            icon_follow = (ImageView) itemView.findViewById(R.id.icon_follow);
            tv_letter = (TextView) itemView.findViewById(R.id.tv_letter);


            // Search rows never show the letter heading or follow icon. They are hidden once here,
            // and onBindViewHolder never changes them.
            icon_follow.setVisibility(View.GONE);
            tv_letter.setVisibility(View.GONE);
        }
    }
}
