/*
 * Produces a single divider row for the outer module list. The divider type given to the
 * constructor is returned as the view type, and onCreateViewHolder picks one of several divider
 * layouts from it. Unknown types fall back to the plain thread divider. Binding does nothing and
 * getBindData returns null, because the row has no data of its own.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.base.module.QfModuleAdapter;

public class InfoFlowDividerAdapter extends QfModuleAdapter<Object, BaseViewHolder> {
    private Context mContext;
    /**
     * Doubles as the view type, so dividers of different types get separate recycled holders.
     */
    private int mDividerType;

    public InfoFlowDividerAdapter(Context context, int dividerType) {
        this.mContext = context;
        this.mDividerType = dividerType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        final LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return mDividerType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // viewType is the divider type given to the constructor
        switch (viewType) {
            case 2:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_short_thread, parent, false);
                break;
            case 4:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_short_thread_left, parent, false);
                break;
            case 3:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_thick, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_thread, parent, false);
                break;
            case 5:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_transparent_thread, parent, false);
                break;
            // Types other than 1 through 5 use the same layout as type 1.
            default:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_thread, parent, false);
        }

        return new BaseViewHolder(itemView);
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, int offsetTotal) {

    }


    @Override
    public Object getBindData() {
        return null;
    }

    @Override
    public int getItemCount() {
        // Each divider adapter contributes exactly one row.
        return 1;
    }
}
