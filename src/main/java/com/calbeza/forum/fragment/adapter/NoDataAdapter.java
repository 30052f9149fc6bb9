/*
 * Supplies a single-row module for a vlayout-based list that shows the text of a NoDataEntity. The
 * row is inflated from item_no_data and arranged by a LinearLayoutHelper. ButterKnife fills the
 * holder's message view through the generated NoDataAdapter$ViewHolder_ViewBinding.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.my.NoDataEntity;

public class NoDataAdapter extends QfModuleAdapter<NoDataEntity, NoDataAdapter.ViewHolder> {

    private NoDataEntity mEntity;
    private Context mContext;

    public NoDataAdapter(Context context, NoDataEntity noDataEntity) {
        this.mContext = context;
        this.mEntity = noDataEntity;
    }

    @Override
    public NoDataEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // Exactly one row, whether or not mEntity is null.
        return 1;
    }

    @Override
    public void onQfBindViewHolder(ViewHolder holder, int position, int positionStart) {
        // With a null entity the message keeps whatever text the layout or an earlier bind left.
        if (mEntity != null) {
            holder.tv_message.setText(mEntity.getText());
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports the same fixed view type.
        return 139;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
        return new ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_message)
        TextView tv_message;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds the generated binding class for this holder, which sets
            // tv_message.
            ButterKnife.bind(this, itemView);
        }
    }
}
