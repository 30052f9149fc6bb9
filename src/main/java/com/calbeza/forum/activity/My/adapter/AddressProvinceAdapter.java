/*
 * RecyclerView adapter that shows AddressAreaData entries, one row per entry displaying its name.
 * addData replaces the whole list and refreshes every row. A tap on a row passes that row's entry
 * to the registered ClickAddressListener, and taps are ignored while none is set.
 */
package com.calbeza.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.wallet.AddressAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressProvinceAdapter extends RecyclerView.Adapter {
    private static final String TAG = "AddressProvinceAdapter";
    /**
     * Backing list; it is non-null from construction and only replaced in content, never
     * reassigned.
     */
    List<AddressAreaEntity.AddressAreaData> infos;
    private LayoutInflater layoutInflater;
    Context mContext;
    private ClickAddressListener listener;

    public interface ClickAddressListener {
        void onClickAddressListener(AddressAreaEntity.AddressAreaData info);
    }

    public AddressProvinceAdapter(Context mContext) {
        this.mContext = mContext;
        infos = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_address_province, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only MyViewHolder is ever created, so this check always passes.
        if (viewHolder instanceof MyViewHolder){
            MyViewHolder holder = (MyViewHolder)viewHolder;
            final AddressAreaEntity.AddressAreaData info = infos.get(i);
            holder.tv_name.setText(info.getName());

            // The listener field is read at click time, so a listener set after binding still
            // receives taps on rows already shown.
            holder.root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onClickAddressListener(info);
                    }
                }
            });
        }
    }

    public void addData(List<AddressAreaEntity.AddressAreaData> entity) {
        // Clearing first means each call replaces the list rather than appending. A null argument
        // makes addAll throw NullPointerException.
        infos.clear();
        infos.addAll(entity);
        notifyDataSetChanged();
    }

    public void setOnClickAddressListener(ClickAddressListener listener) {
        this.listener = listener;
    }


    /**
     * Keeps the row root for click handling and the tv_name view for the entry's name.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View root_view;
        TextView tv_name;

        MyViewHolder(View itemView) {
            super(itemView);
            root_view = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

}
