/*
 * Shows city search results in a RecyclerView, followed by one footer row whose look depends on a
 * state value: a spinner while loading, a no-city message when nothing was found, or neither. The
 * footer is always the last position, so the list methods only change the city list and the footer
 * follows it. Tapping a city stores it in the local database if its id is not there yet, opens the
 * weather detail screen and closes the hosting activity. It then saves the selection to shared
 * preferences, marks the weather utility as changed and posts a refresh event on the app bus.
 */
package com.calbeza.forum.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.weather.WeatherDetailActivity;
import com.calbeza.forum.event.SelectCityEvent;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.wedgit.WeatherView.WeatherUtils;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int[] ChangeColors = new int[] {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4,
            R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8};

    /**
     * item 类型
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private LayoutInflater mInflater;
    private List<CityInfoEntity> infos;
    private Context mContext;
    private Activity mActivity;

    public SearchCityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        infos = new ArrayList<>();
        // The cast throws ClassCastException unless the context is an Activity; this activity is
        // finished once a city is picked.
        mActivity = (Activity) context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, e.g. with 3 cities positions 0 to 2 are items and
        // 3 is the footer; with no cities position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 如果有foot则+1
     */
    @Override
    public int getItemCount() {
        // Never returns less than 1, so the footer row exists even when the list is empty.
        return infos.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Any view type other than TYPE_ITEM gets the footer layout.
        if (viewType == TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.item_search_city, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_city_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    /* 0 正常显示
     * 1 正在加载
     * 2 无数据
     */
    private int state = 1;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The background is reset on every bind because holders are recycled.
            footerViewHolder.ll_footer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            // A state other than 0, 1 or 2 leaves both views as the previous bind set them.
            switch (state) {
                case 0 :
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nocity.setVisibility(View.GONE);
                    break;
                case 1 :
                    footerViewHolder.pro_footer.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_footer_nocity.setVisibility(View.GONE);
                    break;
                case 2 :
                    footerViewHolder.pro_footer.setVisibility(View.GONE);
                    footerViewHolder.tv_footer_nocity.setVisibility(View.VISIBLE);
                    break;
            }
        } else if(holder instanceof ItemViewHolder){
            // Any exception while binding, such as a position past the list end, is printed and
            // the row keeps what the recycled view showed.
            try {
                final CityInfoEntity info = infos.get(position);
                ((ItemViewHolder) holder).tv_content.setText("" + info.getCity_name());

                ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 判断历史记录中是否已经存在了
                            List<CityInfoEntity> ent = DBService.getCityInfoById(info.getCity_id());
                            // A null or empty lookup means the city id is not stored yet, so the
                            // same city is not saved twice.
                            if(ent == null || ent.size() == 0) {
                                // 如果没有存在，则存入数据库中
                                CityInfoEntity mInfo = new CityInfoEntity();
                                // Only id, name, province, prov and area name go into the fresh
                                // entity; the area code is used below but not stored here.
                                mInfo.setCity_id(info.getCity_id());
                                mInfo.setCity_name(info.getCity_name());
                                mInfo.setProvince(info.getProvince());
                                mInfo.setProv(info.getProv());
                                mInfo.setArea_name(info.getArea_name());
                                DbUtil.getCityInfoEntityHelper().saveOrUpdate(mInfo);
                            }

                            // 打开详情界面
                            Intent it = new Intent(mContext, WeatherDetailActivity.class);
                            it.putExtra("city_name", info.getCity_name());
                            it.putExtra("change_city", true);
                            mContext.startActivity(it);
                            // The search screen closes right after the detail screen starts, so
                            // back does not return to it.
                            mActivity.finish();
                            SpUtils.getInstance().putString("select_name", info.getCity_name());
                            SpUtils.getInstance().putString("select_city_adcode", info.getArea_code());
                            // Sets the public flag on the WeatherUtils singleton, then posts a
                            // SelectCityEvent tagged "refresh_data" with the city name to
                            // listeners on the app bus.
                            WeatherUtils.getInstance().hasChanged = true;
                            MyApplication.getBus().post(new SelectCityEvent("refresh_data", info.getCity_name()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The index must be between 0 and the city count inclusive or List.add throws; the footer
     * stays last because getItemCount follows the list.
     */
    public void addItem(CityInfoEntity str, int index) {
        infos.add(index, str);
        notifyItemInserted(index);
    }

    /**
     * The index must be a city position; the footer position is past the list and makes remove
     * throw IndexOutOfBoundsException.
     */
    public void removeItem(int index) {
        infos.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Replaces every city and redraws all rows; the footer state is kept as it was.
     */
    public void addData(List<CityInfoEntity> list){
        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts the list at index size - 1, so size must be between 1 and the current count + 1;
     * every inserted row is signalled.
     */
    public void addItem(List<CityInfoEntity> list , int size){
        infos.addAll(size -1 , list);
        notifyItemRangeInserted(size -1, list.size());
    }

    /**
     * Also sets state 0, so only a blank footer remains.
     */
    public void clear() {
        infos.clear();
        state = 0;
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.state = state;
        // With n cities the footer sits at position n, e.g. 5 cities give position 5, so only that
        // row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }
    /**
     * Unlike clear, the caller picks the footer state, e.g. 2 to show the no-city message over an
     * empty list.
     */
    public void setFooterStateAndClear(int state) {
        this.state = state;
        infos.clear();
        notifyDataSetChanged();
    }
    public int getFooterState() {
        return state;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }


    /**
     * The footer views are looked up once here, so binding only toggles their visibility.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_footer_nocity;
        ProgressBar pro_footer;
        LinearLayout ll_footer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tv_footer_nocity = itemView.findViewById(R.id.tv_footer_nocity);
            pro_footer = itemView.findViewById(R.id.pro_footer);
            ll_footer = itemView.findViewById(R.id.ll_footer);
        }
    }


}
