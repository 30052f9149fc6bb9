/*
 * Lists TypesBean categories as label views in a RecyclerView, styles each label by the bean's
 * selected flag, and passes taps to an ItemClickListener. The adapter never changes a bean's
 * selected flag itself; it only reads the flag when binding. A new selection therefore shows only
 * after the beans in the list change and the adapter is notified. The listener given to
 * setOnItemClickListener is expected before any label is tapped.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.labelLayout.SingleLabelTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;

import java.util.List;

public class ThemeClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<TypesBean> mList;
    private ItemClickListener itemClickListener;

    public ThemeClassifyAdapter(Context context, List<TypesBean> mList) {
        this.mContext = context;
        this.mList = mList;
        // Built once from the constructor's context and reused for every row that
        // onCreateViewHolder inflates.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_theme, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TypesBean classifyItem = mList.get(position);
        // Both branches set the text color and the background, so a recycled holder never keeps
        // the look of the other state.
        if (classifyItem.isSelect()) {
            // Selected labels take the main color from ConfigHelper, which is read again on each
            // bind.
            viewHolder.ltv_theme.setTextColor(ConfigHelper.getColorMainInt(mContext));
            viewHolder.ltv_theme.setBackgroundResource(R.drawable.label_selected_themecolor);
        } else {
            viewHolder.ltv_theme.setTextColor(mContext.getResources().getColor(R.color.label_unselected));
            viewHolder.ltv_theme.setBackgroundResource(R.drawable.label_unselected);
        }
        viewHolder.ltv_theme.setText(classifyItem.getTypename());
        // TextView.setTextSize(float) uses scaled pixels, so this is 15sp, applied over whatever
        // size the layout gives.
        viewHolder.ltv_theme.setTextSize(15);
        viewHolder.ltv_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the index captured when this row was bound.
                itemClickListener.OnItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private SingleLabelTextView ltv_theme;

        public ViewHolder(View itemView) {
            super(itemView);
            ltv_theme = itemView.findViewById(R.id.ltv_theme);
        }
    }

    public interface ItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
