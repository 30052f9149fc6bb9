/*
 * Shows a list of PoisEntity places, one row each with the place's name, its address and a mark on
 * the chosen row, and lets the user pick one of them. A row tap runs selectLocationAddress, which
 * clears every entity's selected flag, sets it on the tapped entity and redraws all rows. The
 * tapped position is then passed to the listener set by addOnLocationClick. The list is shared
 * state: clearLocationData and addAllList change it in place and then notify the RecyclerView.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.qianfanyun.base.entity.PoisEntity;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaiduMapAdapter extends RecyclerView.Adapter<BaiduMapAdapter.BaiduMapViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    private OnLocationClick onLocationClick;
    private List<PoisEntity> locationList;




    public BaiduMapAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.locationList = new ArrayList<>();
    }
    /**
     * Keeps the caller's list itself, so clearLocationData and addAllList change that same list.
     */
    public BaiduMapAdapter(Context context,List<PoisEntity> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.locationList = list;
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        return new BaiduMapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaiduMapViewHolder holder, final int position) {
        // Any exception while binding, such as a position past the end of the list, is printed,
        // and the holder keeps whatever it showed before.
        try {
            PoisEntity entity = null;
            entity = locationList.get(position);
            // Appending "" turns a null name or address into the text "null" instead of passing
            // null to setText.
            holder.location_name.setText(entity.getName() + "");
            holder.location_detail.setText(entity.getAddr() + "");
            if (entity.isHasSelected()) {
                holder.ic_choose.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the mark's space in the row layout.
                holder.ic_choose.setVisibility(View.INVISIBLE);
            }
            // The position is captured when the row is bound. addAllList only appends at the end,
            // so the positions of earlier rows stay valid.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The selection is updated before the listener runs, so the listener already
                   // sees the tapped entity flagged.
                   selectLocationAddress(position);
                   if(onLocationClick!=null){
                       onLocationClick.OnClick(position);
                   }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if the adapter was given a null list.
        return locationList.size();
    }


    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.poi_info)
        TextView location_name;
        @BindView(R.id.poi_location)
        TextView location_detail;
        @BindView(R.id.ic_choose)
        ImageView ic_choose;
        View view;

        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
        }
    }


    public void clearLocationData() {
        locationList.clear();
        notifyDataSetChanged();
    }

    /**
     * Only the appended range is reported. With 5 items held and 3 added, oldSize is 5 and rows 5
     * to 7 are notified as inserted.
     */
    public void addAllList(List<PoisEntity> list) {
        int oldSize = locationList.size();
        locationList.addAll(list);
        int itemRang = list.size();
        notifyItemRangeInserted(oldSize, itemRang);
        LogUtils.e("baiduMapAdapter", "addLocationData; DataSize ===>" + locationList.size() + "; locationListSize===>" + locationList.size() + "");
    }

    // 排他单选
    private synchronized void selectLocationAddress(int choose) {
        // Clearing every flag first leaves exactly one entity selected. For choose 2 in a list of
        // 4, entities 0, 1 and 3 end up false and entity 2 true. If choose is out of range, the
        // error is caught and printed after the flags have already been cleared.
        try {
            Iterator<PoisEntity> iterator=locationList.iterator();
            while (iterator.hasNext()){
                PoisEntity it=iterator.next();
                it.setHasSelected(false);
            }
            locationList.get(choose).setHasSelected(true);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * A later call replaces the earlier listener. With no listener set, a tap still changes the
     * selection.
     */
    public void addOnLocationClick(OnLocationClick onLocationClick){
        this.onLocationClick=onLocationClick;
    }

    public interface OnLocationClick{
        void OnClick(int position);
    }

}
