/*
 * Shows real-name authentication entries between a tips header and an empty-state footer. Position
 * 0 is the header, positions 1 to n are the n entries, and n+1 is the footer, so the row count is
 * always n+2. The header shows the instructions text, or collapses to 1 pixel when there is none.
 * The footer is shown at full height only when there are no entries but instructions exist.
 * Tapping an entry opens a web page at the entry's direct value, and both setters refresh the
 * whole list.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.AuthListEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证列表适配器
 */
public class AuthListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * 显示认证为空时显示页面
     */
    private static final int TYPE_EMPTY = 2;

    private List<AuthListEntity> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    private String instructions;

    public AuthListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ViewHolder(mInflater.inflate(R.layout.item_auth_list, parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new HeaderHolder(mInflater.inflate(R.layout.item_auth_tips, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(mInflater.inflate(R.layout.item_auth_empty, parent, false));
        }
        // getItemViewType only returns the three types handled above, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            final ViewHolder holder1 = (ViewHolder) holder;
            // Subtracts the header row. Adapter position 1 is list index 0.
            final int index = position - 1;

            final AuthListEntity entity = mList.get(index);
            if (entity != null) {
                holder1.tv_auth_name.setText(entity.getName());
                final String direct = entity.getDirect();

                // Text and colour come from the entry only when present, and the layout's values
                // are used otherwise.
                if (!StringUtils.isEmpty(entity.getText())) {
                    holder1.tv_go_auth.setText(entity.getText());
                }

                if (!StringUtils.isEmpty(entity.getColor())) {
                    // The colour is stored without '#', so "FF6600" becomes "#FF6600".
                    // Color.parseColor throws IllegalArgumentException on an unparseable value.
                    holder1.tv_go_auth.setTextColor(Color.parseColor("#" + entity.getColor()));
                }

                // The last entry gets the full-width divider and the others get the short one.
                if (index == mList.size() - 1) {
                    holder1.long_line.setVisibility(View.VISIBLE);
                    holder1.short_line.setVisibility(View.GONE);
                } else {
                    holder1.long_line.setVisibility(View.GONE);
                    holder1.short_line.setVisibility(View.VISIBLE);
                }

                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.toWebviewActivity(mContext, direct);
                    }
                });

            }


        } else if (holder instanceof HeaderHolder) {
            HeaderHolder holder1 = (HeaderHolder) holder;
            if (!StringUtils.isEmpty(instructions)) {
                // With instructions, the header takes the height of its content.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                holder1.rl_item.setLayoutParams(lp);
                holder1.tv_content.setText(MatcherStringUtils.getWeiboContent(mContext, holder1.tv_content, instructions));
            } else {
                // Without instructions, a height of 1 pixel hides the header while keeping
                // position 0 occupied.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1
                );
                holder1.rl_item.setLayoutParams(lp);
            }
        } else if (holder instanceof EmptyHolder) {
            EmptyHolder holder1 = (EmptyHolder) holder;

            ViewGroup.LayoutParams lp = holder1.ll_empty.getLayoutParams();
            // The empty state needs both an empty list and loaded instructions, so it does not
            // flash before the instructions arrive.
            if (mList.size() == 0 && !StringUtils.isEmpty(instructions)) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                holder1.ll_empty.setLayoutParams(lp);
                holder1.ll_empty.setVisibility(View.VISIBLE);
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder1.ll_empty.setLayoutParams(lp);
                holder1.ll_empty.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 entries, position 0 is the header, 1 and 2 are entries, and 3 is the footer.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == mList.size() + 1) {
            return TYPE_EMPTY;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setData(List<AuthListEntity> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setInstructions(String str) {
        // Refreshes every row, since both the header and the footer depend on the instructions.
        this.instructions = str;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 认证名称
        private TextView tv_auth_name;
        // 去认证
        private TextView tv_go_auth;

        private View long_line;
        private View short_line;

        public ViewHolder(View view) {
            super(view);
            tv_go_auth = view.findViewById(R.id.tv_go_auth);
            tv_auth_name = view.findViewById(R.id.tv_auth_name);
            long_line = view.findViewById(R.id.long_line);
            short_line = view.findViewById(R.id.short_line);
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_empty;

        public EmptyHolder(View view) {
            super(view);
            ll_empty = view.findViewById(R.id.ll_empty);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        private LinearLayout rl_item;
        private TextView tv_content;

        public HeaderHolder(View view) {
            super(view);
            rl_item = view.findViewById(R.id.rl_item);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }
}
