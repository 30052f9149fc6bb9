/*
 * Shows country search results as RecyclerView rows of name and dialing prefix, each forwarding a
 * tap to the registered listener. addAllData replaces the results and clearData empties them; both
 * refresh the whole list.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家选择搜索adapter
 */
public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {
    private List<CountryDetailEntity> infos;

    private Context mContext;
    private LayoutInflater inflater;

    public CountrySearchAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.infos = new ArrayList<>();
    }

    @Override
    public CountryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        CountryItemViewHolder itemViewHolder = new CountryItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(CountryItemViewHolder holder, int position) {
        // Any exception while filling the row is printed and the row is left as it was. This guard
        // covers binding only, not the click that runs later.
        try{
            final CountryDetailEntity entity = infos.get(position);
            holder.tv_country_name.setText(entity.getCountry());
            holder.tv_country_code.setText(entity.getMobile_prefix());
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Invoked without a null check, so setOnItemClickListener must be called
                    // before rows are tapped.
                    onItemClickListener.onItemClick(entity);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Looks its two text views up once per inflated row and reuses them on each bind.
     */
    public class CountryItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_country_code, tv_country_name;
        View mView;

        public CountryItemViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            tv_country_code = (TextView) itemView.findViewById(R.id.tv_country_code);
            tv_country_name = (TextView) itemView.findViewById(R.id.tv_country_name);
        }
    }

    /**
     * Replaces the current results rather than adding to them.
     */
    public void addAllData(List<CountryDetailEntity> countryList) {
        infos.clear();
        infos.addAll(countryList);
        notifyDataSetChanged();
    }

    public void clearData() {
        infos.clear();
        notifyDataSetChanged();
    }

    /**
     * Shared by all rows and set through setOnItemClickListener.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CountryDetailEntity entity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
