/*
 * Supplies one list item for a module-based page: a card holding a nested vertical RecyclerView of
 * group chats taken from the entity given at construction. The outer layout helper stacks the
 * module linearly, and onQfBindViewHolder builds the inner list on each bind, sharing the pool
 * passed in so inner lists can reuse row views. The same entity is returned by getBindData.
 */
package com.calbeza.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.GroupChatAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.my.CompanyGroupChatItemEntity;

public class CompanyChatModuleAdapter extends QfModuleAdapter<CompanyGroupChatItemEntity, CompanyChatModuleAdapter.HeaderViewHolder> {
    private Context mContext;
    private Activity mActivity;
    private CompanyGroupChatItemEntity chatItemEntity;

    private RecyclerView.RecycledViewPool mRecycledViewPool;

    /**
     * The context is cast to Activity, so passing any other Context type throws ClassCastException
     * here.
     */
    public CompanyChatModuleAdapter(Context context, CompanyGroupChatItemEntity chatItemEntity, RecyclerView.RecycledViewPool mRecycledViewPool) {
        this.mContext = context;
        this.chatItemEntity = chatItemEntity;
        this.mRecycledViewPool = mRecycledViewPool;
        mActivity = (Activity) context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CompanyChatModuleAdapter.HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_chat, parent, false);
        return new CompanyChatModuleAdapter.HeaderViewHolder(view);
    }

    @Override
    public void onQfBindViewHolder(CompanyChatModuleAdapter.HeaderViewHolder holder, int position, int offset) {
        // With a null entity the holder's inner list keeps whatever adapter it already had, or
        // none.
        if (null != chatItemEntity) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // A fresh layout manager and adapter are made on every bind, so rebinding replaces the
            // inner list wholesale rather than updating it.
            GroupChatAdapter groupChatAdapter = new GroupChatAdapter(mContext, R.layout.item_company_group_chat, chatItemEntity.getList());

            holder.rv_group_chat.setRecycledViewPool(mRecycledViewPool);
            holder.rv_group_chat.setLayoutManager(layoutManager);
            holder.rv_group_chat.setAdapter(groupChatAdapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this same fixed type.
        return 137;
    }

    @Override
    public int getItemCount() {
        // The module always holds exactly one item, the chat card.
        return 1;
    }

    @Override
    public CompanyGroupChatItemEntity getBindData() {
        return chatItemEntity;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_group_chat;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            rv_group_chat = itemView.findViewById(R.id.rv_group_chat);
        }
    }
}
