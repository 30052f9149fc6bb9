/*
 * Lists filter categories, each as a row with its name and a nested four-column grid of its
 * options. Binding a row copies the category's sort and kind ids onto every option, makes sure one
 * option is selected, and hands the option list to a new FilterSelectAdapter. A tap in the grid
 * makes the tapped option the only selected one in that shared list and posts a FilterEvent on the
 * application bus. The selection therefore lives in the SortData entities themselves, not in the
 * adapter.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.entity.forum.SortData;
import com.calbeza.forum.event.forum.FilterEvent;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterContentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference, not copied. Option selection flags are written back into these entities,
     * so they persist when a row is rebound.
     */
    private List<SortData> mList;

    public FilterContentAdapter(Context context, List<SortData> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_content, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The nested adapter and the click listener below share this same list object, so flags
        // changed on click are seen by both.
        final List<SortData.DataEntity> selectList = mList.get(position).getSelect();
        boolean isSelect = false;
        SortData sortData = mList.get(position);

        int sortId = sortData.getSortid();
        int typeid = sortData.getKindid();
        // Copying the ids down lets the option posted with the event carry the category it belongs
        // to. The loop also records whether any option is already marked.
        for (int i = 0; i < selectList.size(); i++) {
            SortData.DataEntity entity = selectList.get(i);
            entity.setSortid(sortId);
            entity.setKindid(typeid);
            if (entity.isSelect()) {
                isSelect = entity.isSelect();
            }
        }

        // nothing selected yet: default to the first option
        if (!isSelect) {
            // Requires each category to have at least one option.
            selectList.get(0).setSelect(true);
        }

        // A new nested adapter and layout manager are created on every bind, including when a
        // recycled row is rebound to another category.
        final FilterSelectAdapter adapter = new FilterSelectAdapter(mContext, selectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        viewHolder.rv_select.setLayoutManager(gridLayoutManager);
        viewHolder.rv_select.setAdapter(adapter);
        // Removes item animations from the nested grid when it refreshes after a tap.
        viewHolder.rv_select.setItemAnimator(null);

        adapter.setOnItemClickListener(new FilterSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                TextView textView = (TextView) v;
                for (int i = 0; i < selectList.size(); i++) {
                    SortData.DataEntity entity = selectList.get(i);
                    // Example with options [A selected, B, C]. Tapping A returns at i=0, posting
                    // nothing and changing no flags. Tapping C clears A and B at i=0 and i=1, then
                    // selects C at i=2 and posts it.
                    if (i == position) {
                        if (entity.isSelect()) {
                            return;
                        }
                        // Restyles the tapped view at once. The notifyDataSetChanged call below
                        // then rebinds every chip from the flags anyway.
                        textView.setTextColor(ConfigHelper.getColorMainInt(mContext));
                        textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext,R.drawable.single_select_selected));
                        entity.setSelect(true);
                        FilterEvent filterEvent = new FilterEvent();
                        // Subscribers match this exact "fliter_select" string.
                        filterEvent.setType("fliter_select");
                        filterEvent.setSelectEntity(entity);
                        MyApplication.getBus().post(filterEvent);
                    } else {
                        entity.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        viewHolder.tv_classify_name.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_classify_name;
        private RecyclerView rv_select;

        public ViewHolder(View view) {
            super(view);
            this.tv_classify_name = (TextView) view.findViewById(R.id.tv_classify_name);
            this.rv_select = (RecyclerView) view.findViewById(R.id.rv_select);
        }
    }
}
