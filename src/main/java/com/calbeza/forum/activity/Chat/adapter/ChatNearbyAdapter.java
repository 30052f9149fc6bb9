/*
 * Shows nearby users in a RecyclerView as one row per InfoFlowNearByPeople followed by a single
 * footer row, so positions 0 to datas.size() - 1 map straight to datas and the last position is
 * the footer. addData appends a page without duplicates, and an empty page switches the footer to
 * the no-more state. setFootState chooses which footer view is visible and redraws only that row.
 * Tapping a user opens PersonHomeActivity, and tapping the retry footer sends message 1204 to the
 * handler passed in.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.chat.InfoFlowNearByPeople;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * bindFootView shows one footer view per value; any other footState leaves the footer's views
     * as they were.
     */
    public static final int FOOTVEIW_STATE_GET_MORE = 6;
    public static final int FOOTVIEW_STATE_SHOW_PRO = 5;
    public static final int FOOTVIEW_STATE_RE_GET_DATA = 8;
    public static final int FOOTVIEW_STATE_NO_DATA = 7;

    private Context mContext;
    /**
     * Receives message 1204 from the retry footer; the adapter sends nothing else to it.
     */
    private Handler mHandler;
    List<InfoFlowNearByPeople> datas;

    /**
     * Starts as the progress state, so a fresh list shows a spinner under zero rows.
     */
    private int footState = FOOTVIEW_STATE_SHOW_PRO;

    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = 1;


    public ChatNearbyAdapter(Context mContext, Handler mHandler) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        datas = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The extra row from getItemCount is always last; with no data, position 0 is the footer.
        if (position+1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.nearby_list_item, parent, false));
        }
        return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            bindNormalView(holder, position);
        } else {
            bindFootView(holder);
        }


    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so the count is never below 1.
        return datas.size() + 1;
    }

    public void addData(List<InfoFlowNearByPeople> datas) {
        if (datas.size() > 0) {
            // New rows go after the old ones; the count drops by one per duplicate. For example,
            // old size 10 with 3 new entries of which 1 is a duplicate inserts 2 rows at 10.
            int start = this.datas.size();
            int count = datas.size();
            for (InfoFlowNearByPeople data : datas) {
                // contains uses equals, and entries added earlier in this loop count too, so an
                // incoming [a, a] adds a once.
                if (!this.datas.contains(data)) {
                    this.datas.add(data);
                }else{
                    count--;
                }
            }

            // A start of zero, such as on the first page, refreshes the whole list. Otherwise the
            // added rows are reported as inserted at start.
            if (start == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, count);
            }
        } else {
            // An empty page leaves the rows alone and shows the no-more footer.
            setFootState(FOOTVIEW_STATE_NO_DATA);
        }


    }

    /**
     * Only the last position, the footer, is redrawn; with 10 entries that is position 10.
     */
    public void setFootState(int footState) {
        this.footState = footState;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Leaves just the footer row; footState keeps its value.
     */
    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();

    }

    private void bindNormalView(RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // No offset is needed because the footer comes after the data rows.
        final InfoFlowNearByPeople entity = datas.get(position);

        itemHolder.name.setText(entity.getUser_name());

        itemHolder.customAvatar.loadSelf(entity.getUser_icon(),entity.getBadges());

        itemHolder.userLevelLayout.addUserGroup(entity.getTags());

        entity.getUser_gender();

        // A null message leaves signMessage as it was; an empty one shows a fixed placeholder
        // text.
        if (entity.getUser_sign_message() != null) {
            if (entity.getUser_sign_message().equals("")) {
                itemHolder.signMessage.setText("这人很懒，什么都没有留下...");
            } else {
                itemHolder.signMessage.setText(entity.getUser_sign_message());
            }
        }

        // The listener captures this row's entity and is replaced on each bind, so a reused holder
        // opens the user it now shows.
        itemHolder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // Concatenating with an empty string sends the user id as a String extra named
                // uid.
                intent.putExtra("uid", entity.getUser_id() + "");
                mContext.startActivity(intent);
            }
        });

        itemHolder.nearbyTime.setText(entity.getNear_last_time());
        itemHolder.nearbyDistance.setText(entity.getNear_distance());
    }

    private void bindFootView(RecyclerView.ViewHolder holder) {
        final FooterViewHolder footHolder = (FooterViewHolder) holder;
        // Each state makes exactly one of the four footer views visible and hides the other three;
        // llFooter is left alone.
        switch (footState) {
            case FOOTVIEW_STATE_SHOW_PRO:
                footHolder.proFooter.setVisibility(View.VISIBLE);
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVEIW_STATE_GET_MORE:
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_NO_DATA:
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_RE_GET_DATA:
                footHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footHolder.proFooter.setVisibility(View.GONE);
                footHolder.tvFooterNomore.setVisibility(View.GONE);
                footHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry tap only posts message 1204 to mHandler; the footer state is not
                // changed here.
                footHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.sendEmptyMessage(1204);
                    }
                });
                break;
        }


    }

    /**
     * ButterKnife.bind fills these fields through ChatNearbyAdapter$ItemViewHolder_ViewBinding,
     * which looks each one up by the id in its annotation.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.la_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.name_nearby)
        TextView name;
        @BindView(R.id.sex_nearby)
        UserLevelLayout userLevelLayout;
        @BindView(R.id.sign_message)
        TextView signMessage;
        @BindView(R.id.nearby_time)
        TextView nearbyTime;
        @BindView(R.id.nearby_distance)
        TextView nearbyDistance;
        @BindView(R.id.nearby_List_item_container)
        RelativeLayout listItemContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife.bind fills these through ChatNearbyAdapter$FooterViewHolder_ViewBinding;
     * bindFootView switches their visibility by footState.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
