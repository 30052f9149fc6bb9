/*
 * Backs the topic picker of Pai_Publish_ChooseTopicActivity: a RecyclerView of topics under sticky
 * section headers, followed by one load-more footer row. Type-1 entries sit under a recently-used
 * header, type-2 entries under a hot header, and other types get no visible header. The list given
 * to the constructor is kept by reference, filled by addItem and emptied by clear. Picking an
 * entry either hands it to the activity's static dataListener or returns its title as the activity
 * result, and the activity is finished in both cases. The footer reflects setFooterState, and its
 * retry text sends message 1 to the owner's Handler.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.app.Activity;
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
import com.calbeza.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class Pai_Publish_ChooseTopic_DefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {
    private static final int TYPE_ITEM_RECENT = 0;//最近使用  普通Item View
    private static final int TYPE_ITEM_HOT = 1;//热门  普通Item View
    private static final int TYPE_FOOTER = 2;  //底部FootView
    private LayoutInflater mInflater;
    private Context mContext;
    private List<InfoFlowTopicEntity> infos;
    /**
     * Footer state, 1 loading, 2 all loaded, 3 failed, as documented on setFooterState; it starts
     * as loading.
     */
    private int state = 1;
    private Handler handler;
    /**
     * Activity that the entry clicks finish and, when no dataListener is set, give a result to.
     */
    private Pai_Publish_ChooseTopicActivity pai_publish_chooseTopicActivity;

    public Pai_Publish_ChooseTopic_DefaultAdapter(Context context, List<InfoFlowTopicEntity> infos, Handler handler, Pai_Publish_ChooseTopicActivity pai_publish_chooseTopicActivity) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.infos = infos;
        this.handler = handler;
        this.pai_publish_chooseTopicActivity = pai_publish_chooseTopicActivity;
    }

    /**
     * Uses the entry's type as the header id. The footer copies the last entry's type, so it stays
     * in the final section instead of getting a header of its own. For example, types [1,2,2] give
     * ids 1, 2, 2, and the footer at 3 also gets 2. An empty list yields 33 for the footer at
     * position 0.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            int topType = 33;
            if (infos != null && !infos.isEmpty() && position < infos.size()) {
                topType = infos.get(position).getType();
            }
            if (position == infos.size() && position != 0) {
                topType = infos.get(position - 1).getType();

            }
            return topType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when list access throws, for example with a null list; the row is then grouped
        // under id 1.
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // One header layout serves both sections; the title and visibility are set per position in
        // onBindHeaderViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_publish_choosetopic_head, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeadViewHolder viewHolder = (HeadViewHolder) holder;
        // Positions at or past the list size, such as the footer, leave the header views as they
        // were last bound.
        if (infos != null && !infos.isEmpty() && position < infos.size()) {
            int type = infos.get(position).getType();
            switch (type) {
                case 1:
                    //最近使用
                    viewHolder.ll_root.setVisibility(View.VISIBLE);
                    viewHolder.tv_head.setText("最近使用");
                    break;
                case 2:
                    //热门
                    viewHolder.ll_root.setVisibility(View.VISIBLE);
                    viewHolder.tv_head.setText("热门");
                    break;
                // Types other than 1 and 2 hide the header container.
                default:
                    viewHolder.ll_root.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; type 1 becomes a recent row and every other type
        // a hot row.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            if (infos.get(position).getType() == 1) {
                return TYPE_ITEM_RECENT;
            } else {
                return TYPE_ITEM_HOT;
            }
        }
    }

    /**
     * Appends recentList and then hotList, so recent entries come before hot entries within one
     * call. Null or empty lists are skipped. position is the item count before the call, so the
     * added rows are announced from position - 1, just ahead of the footer.
     */
    public void addItem(List<InfoFlowTopicEntity> recentList, List<InfoFlowTopicEntity> hotList, int position) {
        if (recentList != null && !recentList.isEmpty()) {
            infos.addAll(recentList);
        }

        if (hotList != null && !hotList.isEmpty()) {
            infos.addAll(hotList);
        }

        // The range starts where the old footer sat and covers every entry after it. For example,
        // position 5 with 4 entries, plus 3 appended entries, gives 7 entries, start 4 and count
        // 3.
        notifyItemRangeInserted(position - 1, infos.size() - (position - 1));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recent and hot rows use separate layouts; any other view type falls through to the
        // footer layout.
        if (viewType == TYPE_ITEM_RECENT) {
            View view = mInflater.inflate(R.layout.item_pai_choosetopic_recently, parent, false);
            return new RecentItemViewHolder(view);
        } else if (viewType == TYPE_ITEM_HOT) {
            View view = mInflater.inflate(R.layout.item_pai_choosetopic_hot, parent, false);
            return new HotItemViewHolder(view);
        } else {

            View view = mInflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Recent and hot rows bind the same fields and share the same click behaviour; they differ
        // only in layout and view ids.
        if (holder instanceof RecentItemViewHolder) {
            RecentItemViewHolder itemHolder = (RecentItemViewHolder) holder;
            final InfoFlowTopicEntity info = infos.get(position);
            // Appending "" turns a null icon into the text "null"; the title and description below
            // are set without that conversion.
            QfImage.INSTANCE.loadImage(itemHolder.iv_recent, info.getIcon() + "", ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());

            itemHolder.recent_tv_name.setText(info.getTitle());
            itemHolder.recent_tv_description.setText(info.getDesc());
            itemHolder.recent_rel_item_topic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The static listener takes priority over the activity result. Because it is
                    // cleared after one call, a later pick falls back to setResult unless the
                    // listener is set again.
                    if (Pai_Publish_ChooseTopicActivity.dataListener != null) {
                        Pai_Publish_ChooseTopicActivity.dataListener.getData(info);
                        //使用完之后置空
                        Pai_Publish_ChooseTopicActivity.dataListener = null;
                        pai_publish_chooseTopicActivity.finish();
                    } else {
                        Intent intent = new Intent();
                        // The title goes back under the key pai_name, wrapped in # marks; for
                        // example, a title Travel returns "#Travel#".
                        intent.putExtra("pai_name", "#" + info.getTitle() + "#");
                        pai_publish_chooseTopicActivity.setResult(Activity.RESULT_OK, intent);
                        pai_publish_chooseTopicActivity.finish();
                    }


                }

            });
        } else if (holder instanceof HotItemViewHolder) {
            HotItemViewHolder itemHolder = (HotItemViewHolder) holder;
            final InfoFlowTopicEntity info = infos.get(position);
            QfImage.INSTANCE.loadImage(itemHolder.iv_hot, info.getIcon() + "", ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());

            itemHolder.hot_tv_description.setText(info.getDesc());
            itemHolder.hot_tv_name.setText(info.getTitle());
            itemHolder.hot_rel_item_topic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same two-way hand-off as the recent branch: the static listener if one is
                    // set, otherwise an activity result.
                    if (Pai_Publish_ChooseTopicActivity.dataListener != null) {
                        Pai_Publish_ChooseTopicActivity.dataListener.getData(info);
                        //使用完之后置空
                        Pai_Publish_ChooseTopicActivity.dataListener = null;
                        pai_publish_chooseTopicActivity.finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("pai_name", "#" + info.getTitle() + "#");
                        pai_publish_chooseTopicActivity.setResult(Activity.RESULT_OK, intent);
                        pai_publish_chooseTopicActivity.finish();
                    }
                }

            });


        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footHolder = (FooterViewHolder) holder;
            // As with the header switch, states outside 1 to 3 keep the visibilities a recycled
            // footer already had.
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
            // Retry posts what 1 to the owner's handler; the visible state changes only after
            // setFooterState is called.
            footHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });

        }

    }


    @Override
    public int getItemCount() {
        // The footer row is counted even when the list is empty; infos must not be null.
        return infos.size() + 1;
    }

    public void clear() {
        // Empties the list the owner passed in, leaving only the footer row.
        infos.clear();
        notifyDataSetChanged();
    }


    /**
     * Looks up ids specific to the recently-used layout, so it only fits views inflated from that
     * layout.
     */
    static class RecentItemViewHolder extends RecyclerView.ViewHolder {

        TextView recent_tv_name;

        TextView recent_tv_description;

        ImageView iv_recent;

        RelativeLayout recent_rel_item_topic;

        public RecentItemViewHolder(View view) {
            super(view);
            recent_tv_name = (TextView) view.findViewById(R.id.choose_topic_recent_tv_name);
            recent_tv_description = (TextView) view.findViewById(R.id.choose_topic_recent_tv_description);
            iv_recent = (ImageView) view.findViewById(R.id.iv_choose_topic_recent);
            recent_rel_item_topic = (RelativeLayout) view.findViewById(R.id.rel_item_topic_choose_recent);
        }
    }

    /**
     * Same shape as RecentItemViewHolder, but looks up the hot layout's ids.
     */
    static class HotItemViewHolder extends RecyclerView.ViewHolder {

        TextView hot_tv_name;

        TextView hot_tv_description;

        ImageView iv_hot;

        RelativeLayout hot_rel_item_topic;

        public HotItemViewHolder(View view) {
            super(view);
            hot_tv_name = (TextView) view.findViewById(R.id.choose_topic_hot_tv_name);
            hot_tv_description = (TextView) view.findViewById(R.id.choose_topic_hot_tv_description);
            iv_hot = (ImageView) view.findViewById(R.id.iv_choose_topic_hot);
            hot_rel_item_topic = (RelativeLayout) view.findViewById(R.id.rel_item_topic_choose_hot);
        }
    }

    /**
     * Spinner, no-more text and retry text, switched per state in onBindViewHolder.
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
     * 设定上拉加载状态
     * <p>1 == 正在加载...</p>
     * <p>2 == 已加载全部</p>
     * <p>3 == 加载失败</p>
     *
     * @param state 1,2,3
     */
    public void setFooterState(int state) {
        this.state = state;
        // Only the footer, always the last row, is rebound.
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * Only ll_root is toggled here, together with the title text in tv_head.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_head;
        LinearLayout ll_root;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tv_head = (TextView) itemView.findViewById(R.id.choosetopic_tv_head);
            ll_root = (LinearLayout) itemView.findViewById(R.id.choosetopic_ll_root);


        }
    }

}
