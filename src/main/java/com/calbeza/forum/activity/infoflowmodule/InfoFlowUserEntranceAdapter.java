/*
 * Binds one cell made of a module heading and an icon grid. The heading is a ClassicModuleTopView
 * configured from the entity's title and description fields. The grid is an inner RecyclerView
 * whose IconEntranceItemAdapter is created once per row view and reused across binds. The column
 * count and the item list are read from the entity on every bind.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.adapter.IconEntranceItemAdapter;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.calbeza.forum.util.StaticUtil;

/**
 * The icon entrances of my page (module 209): the module's heading over a grid of icons, so
 * many a row as the module says (4 when it does not).
 */
public class InfoFlowUserEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, BaseView> {

    private final Context mContext;
    private InfoFlowIconEntranceEntity mEntity;
    /**
     * Pool given by the caller, attached to the inner grid the first time a row view gets its item
     * adapter.
     */
    private final RecyclerView.RecycledViewPool mRecycledViewPool;

    public InfoFlowUserEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mEntity = entity;
        this.mRecycledViewPool = recycledViewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_ENTRANCE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_user_entrance, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        ClassicModuleTopView topView = holder.getView(R.id.topView_item_info_flow_user_entrance);
        // The description link comes from the entity's direct field; the title, its show flag, the
        // description status and the description text are copied as they are.
        topView.setConfig(new ModuleTopConfig.Builder().title(mEntity.getTitle()).show_title(mEntity.getShow_title())
                .desc_status(mEntity.getDesc_status()).desc_content(mEntity.getDesc_content()).desc_direct(mEntity.getDirect()).build());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        IconEntranceItemAdapter itemAdapter;
        // An IconEntranceItemAdapter already on the recycled row view is reused. This way the
        // pool, the nested-scrolling setting and the adapter are set up only on a row view's first
        // bind.
        if (recyclerView.getAdapter() instanceof IconEntranceItemAdapter) {
            itemAdapter = (IconEntranceItemAdapter) recyclerView.getAdapter();
        } else {
            itemAdapter = new IconEntranceItemAdapter(mContext);
            recyclerView.setRecycledViewPool(mRecycledViewPool);
            // Off so the grid does not scroll by itself inside the flow.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(itemAdapter);
        }
        // An item_per_row of zero or less falls back to 4 columns: 5 gives five columns, and 0 or
        // -1 gives four.
        int perRow = mEntity.getItem_per_row() > 0 ? mEntity.getItem_per_row() : 4;
        // A new GridLayoutManager is set on every bind, because the column count can differ from
        // the module last bound to this recycled view.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, perRow));
        // The entity's item list goes to the grid adapter last, after the layout manager for the
        // current column count is in place.
        itemAdapter.setData(mEntity.getItems());
    }

    @Override
    public InfoFlowIconEntranceEntity getBindData() {
        return mEntity;
    }
}
