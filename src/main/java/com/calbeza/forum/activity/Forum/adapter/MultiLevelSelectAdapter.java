/*
 * Lists one level of choices as text rows and marks each row that has children with a right arrow.
 * The adapter only renders rows and forwards each tap with its position to a listener set by the
 * caller. It keeps the caller's list without copying, so walking down or up the levels is left to
 * that listener.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.forum.MultiLevelEntity;

import java.util.List;

/**
 * 多级类型选择适配器
 */

public class MultiLevelSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MultiLevelEntity> mList;
    private Context mContext;

    public MultiLevelSelectAdapter(Context context, List<MultiLevelEntity> list) {
        // The list is stored as given, so the caller must call notify methods after changing it.
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_select_type, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MultiLevelEntity multiEntity = mList.get(position);
        viewHolder.tv_content.setText(multiEntity.getContent());
        // A null child list and an empty child list are both treated as a leaf row, which has no
        // arrow.
        if (multiEntity.getChildren() == null || multiEntity.getChildren().size() == 0) {
            viewHolder.tv_content.setCompoundDrawables(null, null, null, null);
        } else {
            // The arrow drawable is loaded again on every bind rather than cached.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_arrow_right);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The drawable goes in the right slot, so the arrow follows the text.
            viewHolder.tv_content.setCompoundDrawables(null, null, drawable, null);
        }
        viewHolder.ll_select_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, and the listener must be set before any
                // row is tapped because it is not checked for null.
                itemClickListener.OnItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        LinearLayout ll_select_content;

        public ViewHolder(View view) {
            super(view);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            ll_select_content = (LinearLayout) view.findViewById(R.id.ll_select_content);
        }
    }

    public interface ItemClickListener {
        void OnItemClick(View v, int pos);
    }

    /**
     * There is a single listener, and a later setItemClickListener call replaces the earlier one.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
