/*
 * A one-row flow module bound from an InfoFlowListEntity and tied to the delegate adapter that
 * holds the flow. Binding fills the texts. Both handlers look up this adapter's index in the
 * delegate's adapter list at the moment of the tap, so the index reflects modules added or removed
 * since binding. The delegate may be null; then taps only follow the link and long presses are not
 * consumed.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;

/**
 * A thread without pictures in a flow (module 111): title, source line and time.
 * A tap goes to the flow's item listener (when one is set) and opens the thread's link unless
 * the listener takes the tap; a long press goes to the flow's long-press listener with this
 * module's place in the flow.
 */
public class InfoFlowNoImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    private final Context mContext;
    private final InfoFlowListEntity mEntity;
    private final BaseQfDelegateAdapter mDelegateAdapter;

    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter) {
        this.mContext = context;
        this.mEntity = entity;
        this.mDelegateAdapter = delegateAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_NO_IMAGE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_home_noimage, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, int offsetTotal) {
        holder.setText(R.id.tv_title, mEntity.getTitle() == null ? "" : mEntity.getTitle());
        TextView tvSource = holder.getView(R.id.tv_source);
        // The source text is set only when the inflated layout provides that view.
        if (tvSource != null) {
            tvSource.setText(mEntity.getDesc() == null ? "" : mEntity.getDesc());
        }
        holder.setText(R.id.tv_time, mEntity.getTime_text() == null ? "" : mEntity.getTime_text());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set after binding still applies.
                BaseQfDelegateAdapter.OnItemClickListener listener = mDelegateAdapter == null ? null : mDelegateAdapter.getOnItemClickListener();
                if (listener != null) {
                    // getItemViewType ignores its argument, so passing 0 simply yields this
                    // module's type. indexOf returns -1 if this adapter is no longer in the
                    // delegate's list.
                    listener.itemClick(mEntity, String.valueOf(mEntity.getId()), getItemViewType(0), mDelegateAdapter.getAdapters().indexOf(InfoFlowNoImageAdapter.this));
                    // When the delegate intercepts item clicks, the listener call is the tap's
                    // only effect and the link is not followed.
                    if (mDelegateAdapter.isInterceptItemClick()) {
                        return;
                    }
                }
                if (!TextUtils.isEmpty(mEntity.getDirect())) {
                    Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mDelegateAdapter == null || mDelegateAdapter.getOnItemLongClickListener() == null) {
                    // Returning false leaves the long press unconsumed, so the view's default
                    // handling continues.
                    return false;
                }
                mDelegateAdapter.getOnItemLongClickListener().onItemLongClick(InfoFlowNoImageAdapter.this,
                        mDelegateAdapter.getAdapters().indexOf(InfoFlowNoImageAdapter.this));
                // Returning true consumes the long press, so Android does not fire a click after
                // it.
                return true;
            }
        });
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }
}
