/*
 * Shows one category's options as text chips, styled by each entity's select flag, and forwards
 * taps to a single listener along with the tapped position. The adapter never changes selection
 * itself. The listener (FilterContentAdapter in this document) must update the flags and call
 * notifyDataSetChanged before the chip styles change.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Same list instance the caller passed in, so flag changes made by the listener show on the
     * next bind.
     */
    private List<SortData.DataEntity> mList;
    /**
     * Must be set before any chip is tapped, because the click handler calls it without a check.
     */
    private OnItemClickListener onItemClickListener;

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_select, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        SortData.DataEntity  entity = mList.get(position);
        // Both branches set the text color and the background, so a recycled view never keeps the
        // previous chip's style.
        if (entity.isSelect()) {
            viewHolder.ltv_theme.setTextColor(ConfigHelper.getColorMainInt(mContext));
            viewHolder.ltv_theme.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext,R.drawable.single_select_selected));
        } else {
            viewHolder.ltv_theme.setTextColor(mContext.getResources().getColor(R.color.label_unselected));
            viewHolder.ltv_theme.setBackgroundResource(R.drawable.single_select_unselected);
        }
        viewHolder.ltv_theme.setText(entity.getContent());

        viewHolder.ltv_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this view was bound.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView ltv_theme;

        public ViewHolder(View view) {
            super(view);
            this.ltv_theme = (TextView) view.findViewById(R.id.ltv_theme);
        }
    }

    public interface OnItemClickListener{
       void onItemClick(View v,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
