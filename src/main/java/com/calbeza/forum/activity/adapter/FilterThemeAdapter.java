/*
 * Lists post categories (TypesBean) as letter-spaced text items. A tap marks the bean selected and
 * posts a ThemeChangeEvent carrying its type id on the application bus. Selected items use the
 * skin's main color with a rounded border; all others use white text and no background. The
 * adapter owns its list, and addAllData replaces it wholesale.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.event.forum.ThemeChangeEvent;
import com.calbeza.forum.wedgit.TextSpaceView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class FilterThemeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Owned by the adapter and empty at construction, so getItemCount is 0 until addAllData runs.
     */
    private List<TypesBean> mList;

    /**
     * 帖子分类筛选
     */
    public FilterThemeAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_theme, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TypesBean bean = mList.get(position);
        viewHolder.tv_name.setText(bean.getTypename());
        viewHolder.tv_name.setSpacing(4);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this bean's flag is set, and no refresh is triggered here. The new style
                // appears when the item is next bound.
                bean.setSelect(true);
                ThemeChangeEvent themeChangeEvent = new ThemeChangeEvent();
                themeChangeEvent.setTypeId(bean.getTypeid());
                // Subscribers recognise the event by the "THEME_CHANGE" flag string.
                themeChangeEvent.setChangeFlag("THEME_CHANGE");
                MyApplication.getBus().post(themeChangeEvent);
            }
        });

        if (bean.isSelect()){
            viewHolder.tv_name.setTextColor(ConfigHelper.getColorMainInt(mContext));
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        }else{
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            // Resource id 0 removes the background, so a recycled view that was showing a selected
            // item loses its border.
            viewHolder.itemView.setBackgroundResource(0);
        }
    }

    public void addAllData(List<TypesBean> list) {
        // Clearing first means the call replaces the contents instead of appending. The list
        // argument must be non-null.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextSpaceView tv_name;

        public ViewHolder(View view) {
            super(view);
            this.tv_name = (TextSpaceView) view.findViewById(R.id.tv_name);
        }
    }
}
