/*
 * Lists nearby places for choosing a post's location. A fixed head row at position 0 means not
 * showing a location, and one row per PoisEntity follows it. Tapping a row builds a
 * MapAddressResultData, passes it to the static PaiPublishChoosePoiActivity.dataListener, clears
 * that listener and finishes the activity. The head row also works without a listener by returning
 * the same values through setResult, while a place row with no listener does nothing. Within this
 * adapter the place list changes only through addItem and clear.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.calbeza.forum.entity.MapAddressResultData;
import com.qianfanyun.base.entity.AddressComponentEntity;
import com.qianfanyun.base.entity.PoisEntity;
import com.miterix.utilslibrary.GPSUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class PaiPublishChoosePoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PoisEntity> poiEntity;
    AddressComponentEntity mAddressComponentEntity;
    private LayoutInflater mInflater;
    private Context context;
    private String latitude = "";
    private String lontitude = "";
    private PaiPublishChoosePoiActivity activity;
    /**
     * Row 0 uses the head type and every later row uses the place type.
     */
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_HEAD = 1;

    public PaiPublishChoosePoiAdapter(List<PoisEntity> poiEntity, Context context, PaiPublishChoosePoiActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.poiEntity = poiEntity;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = mInflater.inflate(R.layout.item_choosepoi_head, parent, false);
            return new HeadViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_choosepoi, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            // Places start at adapter position 1 because position 0 is the head, so each place is
            // read from position - 1.
            final PoisEntity poiInfo = poiEntity.get(position - 1);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            String addr;
            // Addresses longer than 18 characters are cut to the first 17 plus "...", so a
            // 25-character address shows 17 characters and the ellipsis. Names follow the same
            // pattern with limits of 12 and 11.
            if (poiInfo.getAddr().length() <= 18) {
                addr = poiInfo.getAddr();
            } else {
                addr = poiInfo.getAddr().substring(0, 17) + "...";
            }
            itemViewHolder.poi_location.setText(addr);

            String poi_name;
            if (poiInfo.getName().length() <= 12) {
                poi_name = poiInfo.getName();
            } else {
                poi_name = poiInfo.getName().substring(0, 11) + "...";
            }
            itemViewHolder.poi_info.setText(poi_name);
            itemViewHolder.poi_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PaiPublishChoosePoiActivity.dataListener != null) {
                        MapAddressResultData data = new MapAddressResultData();
                        data.poi_name = poiInfo.getName();
                        // The point's Y becomes the latitude and its X the longitude, both kept as
                        // strings.
                        data.latitude = poiInfo.getPoint().getY() + "";
                        data.lontitude = poiInfo.getPoint().getX() + "";
                        LogUtils.e(" 之前的 data.latitude" + data.latitude);
                        LogUtils.e(" 之前的 data.lontitude" + data.lontitude);
                        // When the lbs_type string resource is "gaode" and both values are
                        // non-empty, GPSUtils converts the coordinates from GCJ-02 to BD-09. The
                        // result is read back as latitude at index 0 and longitude at index 1, the
                        // same order as the arguments.
                        if ("gaode".equals(context.getString(R.string.lbs_type)) && !StringUtils.isEmpty(data.latitude) && !StringUtils.isEmpty(data.lontitude)) {
                            double[] data_double = GPSUtils.gcj02_To_Bd09(Double.valueOf(data.latitude), Double.valueOf(data.lontitude));
                            data.latitude = data_double[0] + "";
                            data.lontitude = data_double[1] + "";
                            LogUtils.e(" 之后的 data.latitude" + data.latitude);
                            LogUtils.e(" 之后的 data.lontitude" + data.lontitude);
                        }
                        PaiPublishChoosePoiActivity.dataListener.getData(data);
                        // Nulling the static listener after delivery means a later tap finds no
                        // listener and delivers nothing more.
                        PaiPublishChoosePoiActivity.dataListener = null;
                        activity.finish();
                    }
                }
            });
        } else if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The head row is restyled on every bind: blue text, the divider hidden and the choose
            // mark shown.
            headViewHolder.poi_info.setText("不显示位置");
            headViewHolder.poi_info.setTextColor(activity.getResources().getColor(R.color.blue_53BCF5));
            headViewHolder.line.setVisibility(View.GONE);
            headViewHolder.head_ic_choose.setVisibility(View.VISIBLE);
            headViewHolder.poi_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PaiPublishChoosePoiActivity.dataListener != null) {
                        MapAddressResultData data = new MapAddressResultData();
                        // Choosing the head sends empty coordinates along with the name "显示位置".
                        data.poi_name = "显示位置";
                        data.latitude = "";
                        data.lontitude = "";
                        PaiPublishChoosePoiActivity.dataListener.getData(data);
                        PaiPublishChoosePoiActivity.dataListener = null;
                        activity.finish();
                    } else {
                        // With no listener set, the same three values go back as Intent extras
                        // with RESULT_OK to the caller that started this activity for a result.
                        Intent intent = new Intent();
                        intent.putExtra("poi_name", "显示位置");
                        intent.putExtra("latitude", "");
                        intent.putExtra("lontitude", "");
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * Views of one place row, each looked up once when the holder is built.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView poi_info;
        ImageView ic_choose;
        TextView poi_location;
        RelativeLayout poi_ll;

        public ItemViewHolder(View itemView) {
            super(itemView);
            poi_info = itemView.findViewById(R.id.poi_info);
            poi_ll = itemView.findViewById(R.id.poi_ll);
            poi_location = itemView.findViewById(R.id.poi_location);
            ic_choose = itemView.findViewById(R.id.ic_choose);
        }
    }

    /**
     * Views of the head row. Its ic_choose view is stored as head_ic_choose.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView poi_info;
        RelativeLayout poi_ll;
        ImageView head_ic_choose;
        View line;

        public HeadViewHolder(View itemView) {
            super(itemView);
            poi_info = itemView.findViewById(R.id.poi_info);
            poi_ll = itemView.findViewById(R.id.poi_ll);
            line = itemView.findViewById(R.id.line);
            head_ic_choose = itemView.findViewById(R.id.ic_choose);
        }
    }

    /**
     * Appends the entries to the end of the shared list and then reports an insertion at the given
     * position.
     */
    public void addItem(List<PoisEntity> list, int position) {
        poiEntity.addAll(list);
        notifyItemInserted(position);
    }

    /**
     * Empties the shared list. The head row stays, because getItemCount always adds it.
     */
    public void clear() {
        poiEntity.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra one is the head row, so an empty list still shows the head.
        return poiEntity.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //第一项为头部，其余为普通项
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_ITEM;
        }
    }
}
