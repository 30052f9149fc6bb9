/*
 * Backs a RecyclerView of topics in two sections, then one load-more footer row, and supplies
 * sticky section headers for those rows. Entries of type 1 form one section and every other entry
 * the second. The list passed to the constructor is kept by reference and changed in place by
 * addItem, removeItem and clear, so the owner and the adapter work on the same entries. The row
 * count is always list size plus one, with the footer last, and getItemViewType, getHeaderId and
 * setFooterState all rely on that. Tapping an entry opens PaiTagActivity with its id, and tapping
 * retry in the footer sends message 1 to the owner's Handler.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.PaiTagActivity;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class Pai_MyTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {
    /**
     * View types returned by getItemViewType: type-1 entries, every other entry, and the trailing
     * footer row.
     */
    private static final int TYPE_ITEM_MY = 0;//普通Item View
    private static final int TYPE_ITEM_FOLLOW = 1;//普通Item View
    private static final int TYPE_FOOTER = 2;  //底部FootView
    private LayoutInflater mInflater;
    private Context mContext;
    private List<InfoFlowTopicEntity> infos;
    /**
     * Footer state shown by the last row: 1 loading, 2 all loaded, 3 failed. It starts at 1, so a
     * new list shows the spinner until setFooterState is called.
     */
    private int state = 1;
    /**
     * Supplied by the owner. The footer's retry text posts an empty message with what 1 to it.
     */
    private Handler handler;

    /**
     * Keeps the given list itself, so entries the owner adds to it later only show up after a
     * notify call.
     */
    public Pai_MyTopicAdapter(Context context, List<InfoFlowTopicEntity> infos, Handler handler) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.handler = handler;
        this.infos = infos;
    }


    /**
     * Returns the entry's type as the header id, so neighbouring rows of the same type share one
     * sticky header. The footer position, equal to list size, gets 1000, and an empty list falls
     * back to 2. For example, types [1,1,2] give ids 1, 1, 2 for rows 0 to 2 and 1000 for the
     * footer at 3.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            int topType = 2;
            if (infos != null && !infos.isEmpty() && position < infos.size()) {
                topType = infos.get(position).getType();
            }

            if (infos != null && !infos.isEmpty() && position == infos.size()) {
                topType = 1000;
            }

            return topType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading the list throws; the row is then grouped under id 2.
        return 2;


    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // One header layout serves both sections; onBindHeaderViewHolder chooses the text and
        // visibility for each position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_mytopic_head, parent, false);
        return new HeadItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeadItemViewHolder viewHolder = (HeadItemViewHolder) holder;
        // Only entry positions choose a title here; the footer position is handled by the block
        // below.
        if (infos != null && !infos.isEmpty() && position < infos.size()) {
            int type = infos.get(position).getType();
            // Both section titles join a fixed prefix with the topic name read from the
            // ConfigProvider copywriting settings.
            String topic_name = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getTopic_name();
            switch (type) {
                case 1:
                    //我创建的
                    viewHolder.ll_root.setVisibility(View.VISIBLE);
                    // Both containers are made visible again because a recycled header may have
                    // been hidden by the default branch or by the footer block.
                    viewHolder.ll_header.setVisibility(View.VISIBLE);
                    viewHolder.tv_head.setText("我创建的" + topic_name);
                    break;
                case 2:
                    //我关注的
                    viewHolder.ll_root.setVisibility(View.VISIBLE);
                    viewHolder.ll_header.setVisibility(View.VISIBLE);
                    viewHolder.tv_head.setText("我关注的" + topic_name);
                    break;
                // Any type other than 1 or 2 hides the header row.
                default:
                    viewHolder.ll_root.setVisibility(View.GONE);
            }
        }

        // The footer's header, id 1000, hides all three views, so no title appears above the
        // load-more row.
        if (infos != null && !infos.isEmpty() && position == infos.size()) {
            viewHolder.ll_root.setVisibility(View.GONE);
            viewHolder.tv_head.setVisibility(View.GONE);
            viewHolder.ll_header.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, so even an empty list shows it. infos must not be null,
        // because size() is called on it directly.
        return infos.size() + 1;
    }

    /**
     * Empties the list the owner passed in as well, then redraws, leaving only the footer row.
     */
    public void clear() {
        infos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, because getItemCount adds exactly one row after
        // the entries.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            // Type 1 selects the created-topic layout; any other type, including 2, uses the
            // follow layout.
            if (infos.get(position).getType() == 1) {
                return TYPE_ITEM_MY;
            } else {
                return TYPE_ITEM_FOLLOW;
            }
        }
    }

    /**
     * Appends myList and then followList, skipping null or empty ones, so created topics come
     * before followed ones within one call.
     */
    public void addItem(List<InfoFlowTopicEntity> myList, List<InfoFlowTopicEntity> followList, int position) {
        if (myList != null && !myList.isEmpty()) {
            infos.addAll(myList);
        }

        if (followList != null && !followList.isEmpty()) {
            infos.addAll(followList);
        }

        // Announces a single inserted row at position - 1, however many entries were appended. If
        // position is the old row count, that index is where the old footer sat.
        notifyItemInserted(position - 1);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM_MY) {
            View view = mInflater.inflate(R.layout.item_pai_mytopic_my, parent, false);
            return new MyItemViewHolder(view);
        } else if (viewType == TYPE_ITEM_FOLLOW) {
            View view = mInflater.inflate(R.layout.item_pai_mytopic_follow, parent, false);
            return new FollowItemViewHolder(view);
        } else {

            // Any view type other than the two entry types gets the shared footer layout.
            View view = mInflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder class picks the branch; each entry branch reads infos at the same position
        // that getItemViewType used.
        if (holder instanceof MyItemViewHolder) {
            MyItemViewHolder itemHolder = (MyItemViewHolder) holder;
            final InfoFlowTopicEntity info = infos.get(position);
            // Prefixing with "" turns a null icon into the text "null" instead of passing null;
            // the grey colour covers both loading and failure.
            QfImage.INSTANCE.loadImage(itemHolder.imageView, "" + info.getIcon(), ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
            itemHolder.tv_description.setText(info.getDesc() + "");
            itemHolder.tv_name.setText(info.getTitle() + "");
            // A new listener is set on each bind, so a recycled row opens the entry currently
            // bound to it.
            itemHolder.rel_item_topic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PaiTagActivity.class);
                    intent.putExtra("tag_id", info.getId() + "");
                    mContext.startActivity(intent);
                }

            });

        } else if (holder instanceof FollowItemViewHolder) {
            FollowItemViewHolder itemHolder = (FollowItemViewHolder) holder;
            final InfoFlowTopicEntity info = infos.get(position);
            QfImage.INSTANCE.loadImage(itemHolder.imageView, "" + info.getIcon(), ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());

            itemHolder.tv_description.setText(info.getDesc() + "");
            itemHolder.tv_name.setText(info.getTitle() + "");
            itemHolder.rel_item_topic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PaiTagActivity.class);
                    intent.putExtra("tag_id", info.getId() + "");
                    // Unlike the created-topic branch, followed topics also pass flag 1 and this
                    // row's adapter position to PaiTagActivity.
                    intent.putExtra("pai_follow_topic", 1);
                    intent.putExtra("pai_follo_topic_item_position", position);
                    mContext.startActivity(intent);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footHolder = (FooterViewHolder) holder;
            // States outside 1 to 3 leave the three views as they were, which on a recycled footer
            // is whatever the previous state set.
            switch (state) {
                case 1:// 加载中
                    footHolder.pro_footer.setVisibility(View.VISIBLE);
                    footHolder.tv_footer_again.setVisibility(View.GONE);
                    footHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
                case 2:// 已加载全部
                    footHolder.pro_footer.setVisibility(View.GONE);
                    footHolder.tv_footer_again.setVisibility(View.GONE);
                    footHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    break;
                case 3:// 加载失败
                    footHolder.pro_footer.setVisibility(View.GONE);
                    footHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    footHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;

            }
            // Retry only notifies the owner; the footer changes when the owner calls
            // setFooterState.
            footHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });

        }

    }


    /**
     * Holds the views of a type-1 entry row, looked up once per inflated layout.
     */
    static class MyItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_description;
        TextView tv_name;
        ImageView imageView;
        RelativeLayout rel_item_topic;

        public MyItemViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            rel_item_topic = (RelativeLayout) view.findViewById(R.id.rel_item_topic);
        }
    }

    /**
     * Uses the same view ids as MyItemViewHolder, but on the follow layout.
     */
    static class FollowItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_description;
        TextView tv_name;
        ImageView imageView;
        RelativeLayout rel_item_topic;

        public FollowItemViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            rel_item_topic = (RelativeLayout) view.findViewById(R.id.rel_item_topic);
        }
    }


    /**
     * Holds the spinner, the no-more text and the retry text, whose visibility onBindViewHolder
     * switches by state.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_footer_nomore;
        TextView tv_footer_again;
        ProgressBar pro_footer;
        LinearLayout ll_footer;

        public FooterViewHolder(View view) {
            super(view);
            tv_footer_nomore = (TextView) view.findViewById(R.id.tv_footer_nomore);
            tv_footer_again = (TextView) view.findViewById(R.id.tv_footer_again);
            pro_footer = (ProgressBar) view.findViewById(R.id.pro_footer);
            ll_footer = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    /**
     * ll_root and ll_header are both toggled in onBindHeaderViewHolder depending on the section.
     */
    static class HeadItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_head;
        LinearLayout ll_root;
        LinearLayout ll_header;


        public HeadItemViewHolder(View itemView) {
            super(itemView);
            tv_head = (TextView) itemView.findViewById(R.id.tv_head);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            ll_header = (LinearLayout) itemView.findViewById(R.id.ll_header);
        }
    }

    /**
     * Removes the entry from the shared list and redraws all rows, which also refreshes every
     * header id and the footer's position.
     */
    public void removeItem(int position) {
        infos.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 设定上拉加载状态
     * <p>1 == 正在加载...</p>
     * <p>2 == 已加载全部</p>
     * <p>3 == 加载失败</p>
     *
     * @param state 1,2,3
     */
    public void setFooterState(int state) {
        this.state = state;
        // getItemCount() - 1 is always the footer, so only that row is rebound with the new state.
        notifyItemChanged(getItemCount() - 1);
    }

}
