/*
 * RecyclerView adapter that shows authentication entries between two fixed rows: a header of
 * instruction text at position 0 and an empty-state row at position mList.size() + 1. Item rows
 * map adapter position p to list index p - 1. setData and setInstructions replace the shared state
 * and then rebind every row. In each row, the entry's flags decide the action label, its colour
 * and whether it is visible. A tap on that action reports the entry's list index to the registered
 * OnItemClickListener.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.AuthListEntity;
import com.calbeza.forum.entity.my.UserTagEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.wedgit.UserLevelLayout;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthenticatedAdapter extends RecyclerView.Adapter {
    /**
     * Owned list of entries, created in the constructor and refilled only by setData, so it is
     * never null; item rows read it at adapter position minus one.
     */
    private List<AuthListEntity> mList;
    private LayoutInflater mInflater;
    /**
     * Null until setInstructions runs; whether it is empty decides the header's height and whether
     * the empty row can show.
     */
    private String instructions;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;
    private Context mContext;

    public AuthenticatedAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ViewHolder(mInflater.inflate(R.layout.item_authenticated,
                    parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new HeaderHolder(mInflater.inflate(R.layout.item_auth_tips, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(mInflater.inflate(R.layout.item_auth_empty, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder messageHolder = (ViewHolder) holder;
            // Position 0 is the header, so the first entry binds at position 1 and reads index 0.
            AuthListEntity itemBean = mList.get(position - 1);
            messageHolder.tv_auth_name.setText(itemBean.getName());

            // The tag list is wrapped as the groups of a new UserTagEntity because the tag layout
            // takes that type; a null or empty list hides the layout instead.
            List<UserTagEntity.GroupsBean> tagBean = itemBean.getTag();
            if (tagBean != null && tagBean.size() > 0) {
                messageHolder.ull_tag.setVisibility(View.VISIBLE);
                UserTagEntity userTagEntity = new UserTagEntity();
                userTagEntity.setGroups(tagBean);
                messageHolder.ull_tag.addUserGroup(userTagEntity);
            } else {
                messageHolder.ull_tag.setVisibility(View.GONE);
            }

            // When is_show is 1 the action offers hiding in grey, and any other value offers
            // showing in blue; allow_change decides on its own whether the action is visible at
            // all.
            if (itemBean.getIs_show() == 1) {
                messageHolder.tv_go_auth.setText("去隐藏");
                messageHolder.tv_go_auth.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else {
                messageHolder.tv_go_auth.setText("去展示");
                messageHolder.tv_go_auth.setTextColor(mContext.getResources().getColor(R.color.color_4c9ee8));
            }
            if (itemBean.getAllow_change() == 1) {
                messageHolder.tv_go_auth.setVisibility(View.VISIBLE);
            } else {
                messageHolder.tv_go_auth.setVisibility(View.GONE);
            }
            if (itemBean.getIs_vip() == 1) {
                messageHolder.isVip.setVisibility(View.VISIBLE);
            } else {
                messageHolder.isVip.setVisibility(View.GONE);
            }

            // Only the last entry gets the long divider and every other entry gets the short one;
            // with 3 entries, position 3 gives index 2, which equals size - 1.
            if ((position - 1) == mList.size() - 1) {
                messageHolder.long_line.setVisibility(View.VISIBLE);
                messageHolder.short_line.setVisibility(View.GONE);
            } else {
                messageHolder.long_line.setVisibility(View.GONE);
                messageHolder.short_line.setVisibility(View.VISIBLE);
            }
            // The listener receives the list index (position - 1), not the adapter position.
            messageHolder.tv_go_auth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position - 1);
                }
            });

        } else if (holder instanceof HeaderHolder) {
            final HeaderHolder headerHolder = (HeaderHolder) holder;
            // With text, the header wraps its content; without it, the header's height is forced
            // to 1 pixel so the row stays in the list but takes almost no space.
            if (!StringUtils.isEmpty(instructions)) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                headerHolder.rl_item.setLayoutParams(params);
                headerHolder.tv_content.setText(MatcherStringUtils.getWeiboContent(mContext, headerHolder.tv_content, instructions));
            } else {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                headerHolder.rl_item.setLayoutParams(params);
            }
        } else if (holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            // The empty notice needs both an empty list and instruction text, so it stays hidden
            // while no instructions have arrived, even with no entries.
            if (mList.size() == 0 && !StringUtils.isEmpty(instructions)) {
                emptyHolder.ll_empty.setVisibility(View.VISIBLE);
            } else {
                emptyHolder.ll_empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // one header row plus one trailing empty-state row
        return mList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 entries the count is 4: position 0 is the header, 1 and 2 are items, and 3 is the
        // empty row.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == mList.size() + 1) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    /**
     * Copies the entries into the owned list instead of keeping the caller's list, then rebinds
     * every row; the header and empty rows depend on the list size too.
     */
    public void setData(List<AuthListEntity> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so edits made through it reach the screen only after a
     * notify call.
     */
    public List<AuthListEntity> getList() {
        return mList;
    }

    /**
     * Rebinds everything because both the header text and the empty row's visibility read this
     * value.
     */
    public void setInstructions(String instructions) {
        this.instructions = instructions;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_go_auth;
        private TextView tv_auth_name;
        private View long_line;
        private View short_line;
        private UserLevelLayout ull_tag;
        private ImageView isVip;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_go_auth = itemView.findViewById(R.id.tv_go_auth);
            tv_auth_name = itemView.findViewById(R.id.tv_auth_name);
            long_line = itemView.findViewById(R.id.long_line);
            short_line = itemView.findViewById(R.id.short_line);
            ull_tag = (UserLevelLayout) itemView.findViewById(R.id.ull_tag);
            isVip = itemView.findViewById(R.id.iv_vip);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private LinearLayout rl_item;

        public HeaderHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            rl_item = itemView.findViewById(R.id.rl_item);
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        private TextView text_loadingview_empty;
        private LinearLayout ll_empty;

        public EmptyHolder(View itemView) {
            super(itemView);
            ll_empty = itemView.findViewById(R.id.ll_empty);
            text_loadingview_empty = itemView.findViewById(R.id.text_loadingview_empty);
            text_loadingview_empty.setText("空空如也");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Set through setOnItemClickListener and called from each item row's action tap.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
