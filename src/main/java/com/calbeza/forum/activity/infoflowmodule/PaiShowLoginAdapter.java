/*
 * Shows a single prompt row whose button opens the login screen.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;

/**
 * Stands in the followed-users feed while nobody is logged in: a hint and a button that opens
 * the login screen.
 */
public class PaiShowLoginAdapter extends QfModuleAdapter<Object, BaseView> {

    private final Context mContext;
    /**
     * Distinct from the loading row (9101) and the tab bar (9103).
     */
    private static final int VIEW_TYPE = 9102;

    public PaiShowLoginAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_pai_show_login, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        // Set again on each bind; the listener holds no row state, so a recycled row needs nothing
        // more.
        holder.getView(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the adapter's context, and no result is awaited.
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    @Override
    public Object getBindData() {
        // The row needs no data.
        return null;
    }
}
