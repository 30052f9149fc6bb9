/*
 * Feeds a vertical list of hot-topic blocks followed by one footer row that shows loading, no
 * more, or retry. Each block binds its header time, title and a cover image sized from the screen
 * width, and hands its body items to a new HomeHotListAdapter in a nested RecyclerView. Tapping
 * the cover opens a screen chosen by the header type. Tapping the footer's retry text sends
 * TRYAGAIN to the handler the caller passed in, and setFooterState changes the footer and rebinds
 * only that row. Data positions map straight onto infos, and the footer always sits at
 * infos.size().
 */
package com.calbeza.forum.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.MixedItemAdapter;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.activity.Pai.PaiTagActivity;
import com.calbeza.forum.entity.home.HomeHotEntity;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.wedgit.FullyLinearLayoutManager;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

/**
 * 首页热门
 */
public class HomeHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 显示Item
     */
    private static final int TYPE_ITEM = 0;

    /**
     * 显示底部FOOT
     */
    private static final int TYPE_FOOTER = 1;

    private Context mContext;
    private List<HomeHotEntity> infos;
    private LayoutInflater mInflater;
    /**
     * Footer state: 1 shows the progress bar, 2 the no-more text, 3 the retry text. Any other
     * value leaves the footer views as they were. It starts at 1, the loading spinner.
     */
    private int state = 1;
    /**
     * Message code sent to the handler when the retry text is tapped.
     */
    public static final int TRYAGAIN = 0x01;
    private Handler handler;

    public HomeHotAdapter(Context mContext, List<HomeHotEntity> infos, Handler mhandler) {
        this.mContext = mContext;
        this.infos = infos;
        this.handler = mhandler;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.item_homehot_adapter, parent, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            // The nested list gets a vertical layout manager and an animator once, at creation.
            // The holder returned below is built on the same view, so these settings stay on its
            // inner RecyclerView.
            FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            viewHolder.hot_recyclerview.setLayoutManager(fullyLinearLayoutManager);
            viewHolder.hot_recyclerview.setItemAnimator(new DefaultItemAnimator());
            return new ItemViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            try {
                // The whole item bind is inside a try, so an exception here is printed and the row
                // keeps whatever it showed before.
                ItemViewHolder holder1 = (ItemViewHolder) holder;
                final HomeHotEntity info = infos.get(position);
                holder1.tv_hot_time.setText("" + info.getPushtime());
                holder1.tv_hot_title.setText("" + info.getItems().getHeader().getNew_title());
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) holder1.hot_simpleDraweeView.getLayoutParams();
                //给热门的上面的首图添加高度
                float scale = 2.34f;
                // The height is the screen width minus 28dp of margins, divided by 2.34 and
                // truncated. For example, a screen 1080px wide where 28dp is 84px gives (1080 -
                // 84) / 2.34 ≈ 425.6, so 425px.
                int imgHeight = (int) ((DeviceUtils.getScreenWidth((Activity) mContext) - DeviceUtils.dp2px(mContext, 28.0f)) / scale);
                imgParams.height = imgHeight;
                QfImage.INSTANCE.loadImage(holder1.hot_simpleDraweeView, info.getItems().getHeader().getCover(), ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).fadeDuration(500).build());
                // The divider is added on the row's first bind only, so a recycled row keeps one.
                if (holder1.hot_recyclerview.getItemDecorationCount() == 0) {
                    holder1.hot_recyclerview.addItemDecoration(new MixedItemAdapter.ItemDivider(mContext));
                }
                // A new inner adapter is created on every bind, so a recycled row shows the body
                // items of the block it now holds.
                HomeHotListAdapter homeHotListAdapter = new HomeHotListAdapter(mContext, info.getItems().getBody());
                holder1.hot_recyclerview.setAdapter(homeHotListAdapter);
                holder1.hot_simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The header type picks the target: 1 opens a system post by tid, 2 a Pai
                        // detail by id, 3 the header url in a web view, and 4 a Pai tag by tag_id.
                        // Any other type does nothing.
                        int type_ = info.getItems().getHeader().getType();
                        switch (type_) {
                            case 1:
                                Intent intent_1 = new Intent(mContext, SystemPostActivity.class);
                                intent_1.putExtra("tid", "" + info.getItems().getHeader().getDataid());
                                mContext.startActivity(intent_1);
                                break;
                            case 2:
                                Intent intent_2 = new Intent(mContext, PaiDetailActivity.class);
                                intent_2.putExtra("id", "" + info.getItems().getHeader().getDataid());
                                mContext.startActivity(intent_2);
                                break;
                            case 3:
                                IntentUtils.goToWebViewActivity(mContext, info.getItems().getHeader().getUrl(), null);
                                break;
                            case 4:
                                Intent intent_4 = new Intent(mContext, PaiTagActivity.class);
                                intent_4.putExtra("tag_id", "" + info.getItems().getHeader().getDataid());
                                mContext.startActivity(intent_4);
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // For states 1 to 3, exactly one of the three footer views is made visible.
            switch (state) {
                case 0x01:
                    ((FooterViewHolder) holder).pro_footer.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).tv_footer_again.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tv_footer_nomore.setVisibility(View.GONE);
                    break;
                case 0x02:
                    ((FooterViewHolder) holder).pro_footer.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tv_footer_again.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tv_footer_nomore.setVisibility(View.VISIBLE);
                    break;
                case 0x03:
                    ((FooterViewHolder) holder).pro_footer.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).tv_footer_again.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).tv_footer_nomore.setVisibility(View.GONE);
                    break;
            }
            ((FooterViewHolder) holder).tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.sendEmptyMessage(TRYAGAIN);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        //多出的一项为footer
        return infos.size() + 1;

    }

    public void addItem(HomeHotEntity info, int position) {
        // The position must be from 0 to infos.size(), since List.add throws outside that range.
        // Inserting at infos.size() puts the item just before the footer.
        infos.add(position, info);
        notifyItemInserted(position);
    }

    public void addItem(List<HomeHotEntity> info, int position) {
        // position is the item count with the footer, as the caller passes it, so the list goes
        // in at position - 1, ahead of the footer, and every added row is announced from there.
        infos.addAll(position - 1, info);
        notifyItemRangeInserted(position - 1, info.size());
    }


    public void removeItem(int position) {
        // The position must be a data row below infos.size(); the footer's position is past the
        // end of the list, and List.remove throws there.
        infos.remove(position);
        notifyItemRemoved(position);
    }

    public void addData(List<HomeHotEntity> homeNewestEntities) {
        // Appends after the existing rows and redraws everything rather than announcing the
        // inserted range.
        infos.addAll(homeNewestEntities);
        notifyDataSetChanged();

    }
    public void clear() {
        // After clearing, the adapter still reports one row, the footer.
        infos.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新加载状态
     *
     * @param state
     */
    public void setFooterState(int state) {
        this.state = state;
        // getItemCount() - 1 is the footer's position, for example 5 with five data rows, so only
        // the footer is rebound with the new visibility.
        notifyItemChanged(getItemCount() - 1);//刷新footer
    }

    /**
     * Holds the views of one hot block, found once when the row view is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hot_time;
        TextView tv_hot_title;
        RImageView hot_simpleDraweeView;
        RecyclerView hot_recyclerview;

        public ItemViewHolder(View view) {
            super(view);
            tv_hot_time = (TextView) view.findViewById(R.id.tv_hot_time);
            tv_hot_title = (TextView) view.findViewById(R.id.tv_hot_title);
            hot_simpleDraweeView = (RImageView) view.findViewById(R.id.hot_simpleDraweeView);
            hot_recyclerview = (RecyclerView) view.findViewById(R.id.hot_recyclerview);
        }
    }

    /**
     * Holds the three footer views whose visibility setFooterState switches.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_footer_nomore;
        TextView tv_footer_again;
        ProgressBar pro_footer;

        public FooterViewHolder(View view) {
            super(view);
            tv_footer_nomore = (TextView) view.findViewById(R.id.tv_footer_nomore);
            tv_footer_again = (TextView) view.findViewById(R.id.tv_footer_again);
            pro_footer = view.findViewById(R.id.pro_footer);
        }
    }
}
