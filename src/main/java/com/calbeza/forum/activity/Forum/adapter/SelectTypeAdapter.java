/*
 * Lists sort types by name in a RecyclerView, and a tap on a row's container is reported to an
 * ItemClickListener with the tapped view and the row position. The list is kept by reference and
 * the adapter has no methods to change it. The listener must be set through setItemClickListener
 * before any tap, because onClick calls it without a null check.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.forum.SortTypeEntity;

import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SortTypeEntity> mList;
    private Context mContext;

    public SelectTypeAdapter(Context mContext,List<SortTypeEntity> mList) {
        this.mList = mList;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with the parent and attachToRoot false applies the layout's root layout params
        // and leaves attaching to RecyclerView.
        return new SelectTypeAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder=(ViewHolder)holder;
        mHolder.tv_content.setText(mList.get(position).getSortname());
        mHolder.ll_select_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, which the listener can
                // use as an index into the same list.
                itemClickListener.OnItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface ItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Stays null until setItemClickListener is called.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        ImageView iv_select;
        LinearLayout ll_select_content;

        /**
         * The views are looked up once per inflated row, so binding only sets the text and the
         * click listener.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_select_content = (LinearLayout) itemView.findViewById(R.id.ll_select_content);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
