/*
 * Lists column names in a RecyclerView and reports the tapped row's position through
 * OnItemClickListener. The host passes in the list, can append entries with addData, and must
 * register a listener before any name is tapped.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.AutoResizeTextView;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.List;

/**
 * 首页更多标题适配器
 */
public class HomePWMoreAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ColumnEditEntity> mList;


    public HomePWMoreAdapter(Context context, List<ColumnEditEntity> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_pw, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        ColumnEditEntity simuTypeEntity = mList.get(position);
        holder1.tv_name.setText(simuTypeEntity.getCol_name());
        holder1.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound. The listener is called
                // without a null check, so setOnItemClickListener has to be called first.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 增加内容
     */
    public void addData(ColumnEditEntity data) {
        // The list passed to the constructor is changed in place, so the caller's list also gains
        // the entry.
        mList.add(data);
        // Notifies at mList.size() - 1, the index of the item just added.
        notifyItemInserted(mList.size() - 1);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the bound position of the tapped name, which is also its index in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private AutoResizeTextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (AutoResizeTextView) view.findViewById(R.id.tv_name);
        }
    }
}
