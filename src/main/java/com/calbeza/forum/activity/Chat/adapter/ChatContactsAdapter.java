/*
 * Backs a contacts list where adapter position 0 is a header and every later position p shows
 * contactsInfos[p - 1]. addAllData replaces both the header entries and the contacts and redraws
 * everything. The header row hands its entries to a nested ChatContactsTopAdapter and shows a
 * search bar whose clicks go to the registered OnSearchClickLisntener. Contact rows show an
 * avatar, a nickname, an optional remark name and a letter heading when the entry starts a group,
 * and a tap opens ChatActivity. As a SectionIndexer, it maps an uppercase initial to the adapter
 * position of the first entry with that letter, so the list can jump to a letter.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.entity.chat.AllContactsEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.FullyLinearLayoutManager;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder only checks for the header
     * code and treats anything else as a contact row.
     */
    private static final int ITEM_TYPE_HEADER = 1205;
    private static final int ITEM_TYPE_NORMAL = 1204;
    private List<AllContactsEntity> contactsInfos;
    /**
     * Set by hideSearchColumn. When true, the whole header row is made GONE, including the nested
     * top list, not only the search bar.
     */
    private boolean isHide = false;

    /**
     * Entries for the header's nested list. After the first header bind with a non-empty list,
     * ChatContactsTopAdapter holds this same list object, so later clear/addAll calls here change
     * what it reads.
     */
    private List<ResultContactsEntity.ContactsDataEntity.FixedEntity> headList;

    public ChatContactsAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        contactsInfos = new ArrayList<>();
        headList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so the header still shows when there are no contacts; e.g.
        // 0 contacts gives a count of 1.
        return contactsInfos.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_chat_contacts_top, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // An empty list skips setData, so the inner adapter keeps whatever list it was last
            // given.
            if (headList != null && headList.size() > 0) {
                headerViewHolder.getAdapter().setData(headList);
            }
            if (isHide) {
                headerViewHolder.itemView.setVisibility(View.GONE);
            } else {
                headerViewHolder.itemView.setVisibility(View.VISIBLE);
            }

            // The search row depends only on login state, separately from isHide.
            if (UserDataUtils.getInstance().isLogin()) {
                headerViewHolder.rlSearchParent.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.rlSearchParent.setVisibility(View.GONE);
            }

            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            headerViewHolder.rl_searchbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSearchClickLisntener != null) {
                        onSearchClickLisntener.OnClick();
                    }
                }
            });
        } else {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Shift by one because adapter position 0 is the header.
            final AllContactsEntity entity = contactsInfos.get(position - 1);
            if (entity.isLetter()) {
                viewHolder.tv_letter.setVisibility(View.VISIBLE);
                viewHolder.tv_letter.setText(entity.getLetter());
            } else {
                viewHolder.tv_letter.setVisibility(View.GONE);
            }

            // The divider under this row depends on the next entry: contactsInfos.get(position) is
            // the item at adapter position + 1. The divider is hidden before a letter heading and
            // after the last entry; e.g. with 3 contacts, position 3 fails the check and gets no
            // line.
            if (position < contactsInfos.size()) {
                if (!contactsInfos.get(position).isLetter()) {
                    viewHolder.line.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.line.setVisibility(View.GONE);
                }
            } else {
                viewHolder.line.setVisibility(View.GONE);
            }
            QfImageHelper.INSTANCE.loadAvatar(viewHolder.img_fans_avatar, "" + entity.getContactsDetailEntity().getAvatar());
            viewHolder.tv_fans_name.setText("" + entity.getContactsDetailEntity().getNickname());
            String show_name = entity.getContactsDetailEntity().getShow_name();
            if (StringUtils.isEmpty(show_name)) {
                viewHolder.tv_bak_name.setVisibility(View.GONE);
            } else {
                viewHolder.tv_bak_name.setVisibility(View.VISIBLE);
                viewHolder.tv_bak_name.setText(mContext.getResources().getString(R.string.text_bak_name) + show_name);
            }

            // Only is_friend == 1 shows the follow icon; every other value hides it.
            if (entity.getContactsDetailEntity().getIs_friend() == 1) {
                viewHolder.icon_follow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.icon_follow.setVisibility(View.GONE);
            }
            viewHolder.rlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty nickname or avatar is replaced by "" before it goes into the extras
                    // passed to ChatActivity.
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    String uid = "" + entity.getContactsDetailEntity().getUser_id();
                    String nickname = entity.getContactsDetailEntity().getNickname();
                    if (StringUtils.isEmpty(nickname)) {
                        nickname = "";
                    }
                    String headimage = entity.getContactsDetailEntity().getAvatar();
                    if (StringUtils.isEmpty(headimage)) {
                        headimage = "";
                    }
                    intent.putExtra("uid", uid);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("headimagename", headimage);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    /**
     * 通过首字母定位
     *
     * @param section 首字母
     * @return position 定位位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans entries in order and returns the adapter position (list index + 1) of the first
        // entry whose letter, uppercased, starts with section. For example, section 'B' with
        // letters [A, B, B] returns 2. Returns -1 when nothing matches or the list is empty.
        if (getItemCount() > 1) {
            for (int i = 1; i < getItemCount(); i++) {
                String sortStr = contactsInfos.get(i - 1).getLetter();
                char firstChar = (sortStr.toUpperCase()).charAt(0);
                if (firstChar == (section)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public String[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character of the entry's letter as a char code, offset by one for the
        // header. The letter is not uppercased here, unlike in getPositionForSection.
        return contactsInfos.get(position - 1).getLetter().charAt(0);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_fans_avatar, icon_follow;
        TextView tv_fans_name, tv_bak_name, tv_letter;
        View line;
        RelativeLayout rlView;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_fans_avatar = (ImageView) itemView.findViewById(R.id.img_fans_avatar);
            tv_fans_name = (TextView) itemView.findViewById(R.id.tv_fans_name);
            icon_follow = (ImageView) itemView.findViewById(R.id.icon_follow);
            tv_bak_name = (TextView) itemView.findViewById(R.id.tv_bak_name);
            tv_letter = (TextView) itemView.findViewById(R.id.tv_letter);
            line = itemView.findViewById(R.id.line);
            rlView = (RelativeLayout) itemView.findViewById(R.id.rl_view);
        }
    }

    /**
     * Null until setOnSearchClickListener is called; the header's click handler checks for null
     * before calling it.
     */
    OnSearchClickLisntener onSearchClickLisntener;

    public void setOnSearchClickListener(OnSearchClickLisntener onSearchClickLisntener) {
        this.onSearchClickLisntener = onSearchClickLisntener;
    }

    public interface OnSearchClickLisntener {
        void OnClick();
    }

    /**
     * Replaces both lists in place; a null argument leaves that list empty. One
     * notifyDataSetChanged covers the header and the contacts.
     */
    public void addAllData(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> headBeans, List<AllContactsEntity> data) {
        headList.clear();
        if (headBeans != null) {
            headList.addAll(headBeans);
        }

        contactsInfos.clear();
        if (data != null) {
            contactsInfos.addAll(data);
        }

        notifyDataSetChanged();
    }

    /**
     * Only the contacts are cleared; headList keeps its entries and the header row still renders
     * them.
     */
    public void clearData() {
        contactsInfos.clear();
        notifyDataSetChanged();
    }

    public void hideSearchColumn(boolean isHide) {
        this.isHide = isHide;
        // Only the header row at position 0 is rebound to apply the new visibility.
        notifyItemChanged(0);
    }

    /**
     * Returns the live field, so changes the caller makes are not announced to the RecyclerView.
     */
    public List<AllContactsEntity> getContactsInfos() {
        return contactsInfos;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ChatContactsTopAdapter adapter;
        RecyclerView recyclerView;
        RelativeLayout rl_searchbar, rlSearchParent;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            rlSearchParent = itemView.findViewById(R.id.rl_search_parent);
            rl_searchbar = (RelativeLayout) itemView.findViewById(R.id.rl_searchbar);

            recyclerView = itemView.findViewById(R.id.recyclerView);
            // Each header holder builds its own inner adapter and list setup once. Data arrives
            // later through getAdapter().setData in onBindViewHolder.
            adapter = new ChatContactsTopAdapter(mContext);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new ChatContactsTopAdapter.ItemDivider(mContext));
            recyclerView.setAdapter(adapter);
        }

        public ChatContactsTopAdapter getAdapter() {
            return adapter;
        }
    }
}
