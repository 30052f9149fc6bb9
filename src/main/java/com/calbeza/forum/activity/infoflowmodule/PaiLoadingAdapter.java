/*
 * Shows one row that is either a spinner or an error with a tap to retry, depending on whether a
 * reload listener is held. The host calls showFailure with the error code and a reload action. A
 * tap clears the listener, redraws the row as a spinner and then runs the action, which may call
 * showFailure again if the retry fails too.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;

/**
 * The placeholder row of a flow that is still loading its first page: a spinner, or after a
 * failure the error with a tap to load again.
 */
public class PaiLoadingAdapter extends QfModuleAdapter<Integer, BaseView> {

    private final Context mContext;
    /**
     * Kept apart from the other single-row types here, 9102 and 9103.
     */
    private static final int VIEW_TYPE = 9101;
    /**
     * Shown in the failure text and returned by getBindData; it stays 0 until the first failure.
     */
    private int errorCode = 0;
    /**
     * Null means loading; non-null means the failure view with a retry tap.
     */
    private View.OnClickListener reloadListener;

    public PaiLoadingAdapter(Context context) {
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
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.def_loading, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        ProgressBar progressBar = holder.getView(R.id.loading_progress);
        TextView text = holder.getView(R.id.loading_text);
        if (reloadListener == null) {
            progressBar.setVisibility(View.VISIBLE);
            text.setText("加载中...");
            // Removes a retry tap left on a recycled row.
            holder.getConvertView().setOnClickListener(null);
        } else {
            progressBar.setVisibility(View.GONE);
            // For example, code 404 shows 加载失败(404)，点击重试.
            text.setText("加载失败(" + errorCode + ")，点击重试");
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copied and cleared before the redraw so that the row binds as a spinner; the
                    // action runs last, so a showFailure it calls right away is not undone by this
                    // clearing.
                    View.OnClickListener listener = reloadListener;
                    reloadListener = null;
                    notifyDataSetChanged();
                    listener.onClick(v);
                }
            });
        }
    }

    @Override
    public Integer getBindData() {
        return errorCode;
    }

    /**
     * Shows the failure; a tap shows the spinner again and runs the reload.
     */
    public void showFailure(int errorCode, View.OnClickListener reloadListener) {
        this.errorCode = errorCode;
        this.reloadListener = reloadListener;
        notifyDataSetChanged();
    }
}
