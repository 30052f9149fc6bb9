/*
 * Shows one row for a RenZhengItemEntity: its name, plus a vertical nested list of the entity's
 * list items rendered by RenZhengDetailAdapter. The row uses a LinearLayoutHelper and view type
 * 139, and ButterKnife fills the holder's views when the holder is created.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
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
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.my.RenZhengItemEntity;

/**
 * 企业认证列表适配器
 */
public class CompanyRenZhengAdapter extends QfModuleAdapter<RenZhengItemEntity, CompanyRenZhengAdapter.ViewHolder> {

    /**
     * Returned by getBindData; when it is null, the row is created but its views are not filled.
     */
    private RenZhengItemEntity mEntity;
    private Context mContext;

    public CompanyRenZhengAdapter(Context context, RenZhengItemEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    @Override
    public RenZhengItemEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(ViewHolder holder, int position, int type) {
        // Each bind creates a fresh RenZhengDetailAdapter and LinearLayoutManager, so rebinding
        // replaces the nested list's adapter and layout instead of updating them.
        if (mEntity != null) {
            holder.tv_name.setText(mEntity.getName());
            RenZhengDetailAdapter renZhengDetailAdapter = new RenZhengDetailAdapter(mContext,mEntity.getList());
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            holder.rv_content.setLayoutManager(manager);
            holder.rv_content.setAdapter(renZhengDetailAdapter);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Always a single row whatever the entity's list size, because the list items live in the
     * nested RecyclerView.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The same fixed type number is returned for the single row at every position.
     */
    @Override
    public int getItemViewType(int position) {
        return 139;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_company_authentication, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rv_content)
        RecyclerView rv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife sets tv_name and rv_content here, before the holder is first bound.
            ButterKnife.bind(this, itemView);
        }
    }

}
