/*
 * Backs a RecyclerView that shows one privileges row inflated from item_rv_vip_rights. The holder
 * looks up four image and text pairs when it is created, but onBindViewHolder changes nothing, so
 * the row shows exactly what the layout defines.
 */
package com.calbeza.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;

public class PrivilegesDetailAdapter extends RecyclerView.Adapter<PrivilegesDetailAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    public PrivilegesDetailAdapter(Context context) {
        this.mContext = context;
        // The inflater is created once from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but with attachToRoot false gives the row its parent's layout
        // params, while RecyclerView does the attaching itself.
        final View view = inflater.inflate(R.layout.item_rv_vip_rights, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at one row, with no data behind it.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_check_jiaoyou_info;
        private ImageView iv_check_jiaoyou_info;
        private TextView tv_meeting_times;
        private ImageView iv_meeting_times;
        private TextView tv_discount_gift;
        private ImageView iv_discount_gift;
        private TextView tv_manager_message;
        private ImageView iv_manager_message;

        public MyViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null when an id is not in the inflated layout, and the cast
            // still succeeds, so a missing view shows up only when its field is used.
            iv_check_jiaoyou_info = (ImageView) itemView.findViewById(R.id.iv_check_jiaoyou_info);
            iv_meeting_times = (ImageView) itemView.findViewById(R.id.iv_meeting_times);
            iv_discount_gift = (ImageView) itemView.findViewById(R.id.iv_discount_gift);

            tv_check_jiaoyou_info = (TextView) itemView.findViewById(R.id.tv_check_jiaoyou_info);
            tv_meeting_times = (TextView) itemView.findViewById(R.id.tv_meeting_times);
            tv_discount_gift = (TextView) itemView.findViewById(R.id.tv_discount_gift);

            iv_manager_message = (ImageView) itemView.findViewById(R.id.iv_manager_message);
            tv_manager_message = (TextView) itemView.findViewById(R.id.tv_manager_message);
        }
    }
}
