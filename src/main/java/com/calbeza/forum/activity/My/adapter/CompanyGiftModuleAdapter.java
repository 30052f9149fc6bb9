/*
 * Supplies one list item for a module-based page showing the gifts a user has received as a
 * horizontal row, plus a link to a list screen. onQfBindViewHolder builds a new inner adapter on
 * each bind and fills it when the entity has gifts. Otherwise it hides the row and shows a message
 * whose wording depends on whether the entity's user is the logged-in user. The link starts
 * PopularityListActivity for a result from the hosting Activity, passing that user's id.
 */
package com.calbeza.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PopularityListActivity;
import com.calbeza.forum.activity.adapter.ReceiveGiftAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.my.CompanyGiftItemEntity;
import com.calbeza.forum.entity.my.HeadGiftsItemEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;

public class CompanyGiftModuleAdapter extends QfModuleAdapter<CompanyGiftItemEntity, CompanyGiftModuleAdapter.HeaderViewHolder> {
    private Context mContext;
    private Activity mActivity;
    private CompanyGiftItemEntity giftItemEntity;

    private RecyclerView.RecycledViewPool mRecycledViewPool;

    /**
     * The context must be an Activity: it is cast here and later used to start the list screen for
     * a result.
     */
    public CompanyGiftModuleAdapter(Context context, CompanyGiftItemEntity giftItemEntity, RecyclerView.RecycledViewPool mRecycledViewPool) {
        this.mContext = context;
        this.giftItemEntity = giftItemEntity;
        this.mRecycledViewPool = mRecycledViewPool;
        mActivity = (Activity) context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_gift, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onQfBindViewHolder(HeaderViewHolder holder, int position, int offset) {
        if (null != giftItemEntity) {
            // Horizontal and not reversed, so gifts run left to right in adapter order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            ReceiveGiftAdapter receiveGiftAdapter = new ReceiveGiftAdapter(mContext);

            holder.rv_gift_list.setRecycledViewPool(mRecycledViewPool);
            holder.rv_gift_list.setLayoutManager(layoutManager);
            holder.rv_gift_list.setAdapter(receiveGiftAdapter);

            List<HeadGiftsItemEntity> gifts = giftItemEntity.getGifts();

            // Null and empty gift lists take the same branch, so no adapter data is set and only
            // the message shows.
            if (gifts != null && gifts.size() > 0) {
                holder.tv_gift_null.setVisibility(View.GONE);
                holder.rv_gift_list.setVisibility(View.VISIBLE);
                receiveGiftAdapter.addAllData(gifts);
            } else {
                holder.tv_gift_null.setVisibility(View.VISIBLE);
                // Compares the entity's user id with the current user's uid: equal picks
                // received_gift_no_data, and any other value picks person_gift_null.
                if (giftItemEntity.getUser_id() == UserDataUtils.getInstance().getUid()) {
                    holder.tv_gift_null.setText(mContext.getResources().getString(R.string.received_gift_no_data));
                } else {
                    holder.tv_gift_null.setText(mContext.getResources().getString(R.string.person_gift_null));
                }
                holder.rv_gift_list.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each bind; it reads giftItemEntity when
            // clicked, not when bound.
            holder.tv_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PopularityListActivity.class);
                    intent.putExtra("uid", giftItemEntity.getUser_id());
                    // Started through mActivity, so the result comes back to that Activity's
                    // onActivityResult with request code 291.
                    mActivity.startActivityForResult(intent, 291);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this same fixed type.
        return 136;
    }

    @Override
    public int getItemCount() {
        // One item only: the gift card.
        return 1;
    }

    @Override
    public CompanyGiftItemEntity getBindData() {
        return giftItemEntity;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_list)
        TextView tv_list;
        @BindView(R.id.rv_gift_list)
        RecyclerView rv_gift_list;
        @BindView(R.id.tv_gift_null)
        TextView tv_gift_null;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
