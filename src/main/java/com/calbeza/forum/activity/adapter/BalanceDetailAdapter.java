/*
 * RecyclerView adapter that lists balance-detail entries as key/value text pairs, one row per
 * entry, in the reverse of the order they are handed in.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.wallet.MyAssetBalanceDetailEntity;

import java.util.Collections;
import java.util.List;

public class BalanceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Null until setData runs; getItemCount reports zero rows in that state.
     */
    private List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> dataList;

    public BalanceDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> dataList) {
        // Reverses the caller's list in place and then keeps that same list, so the caller also
        // sees the new order, and passing the same list again flips it back.
        Collections.reverse(dataList);
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemHolder(inflater.inflate(R.layout.item_balance_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Any exception while binding is printed and swallowed, and the row keeps whatever a
        // recycled holder showed before.
        try {
            ItemHolder holder = (ItemHolder) viewHolder;
            MyAssetBalanceDetailEntity.MyAssetBalanceDetailData
                    data = dataList.get(i);
            holder.name.setText(data.getKey());
            holder.content.setText(data.getVal());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView content;

        public ItemHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_amount_title);
            content = (TextView) view.findViewById(R.id.tv_amount);
        }
    }
}
