/*
 * Shows one cell whose inner RecyclerView lists pinned items as text rows. On every bind, the
 * inner list gets a fresh LinearLayoutManager and a new anonymous adapter built over a sublist of
 * the entity's items, cut to showNum. Each inner row puts the item's label before its title and
 * opens the item's direct link on tap. Nested scrolling is off for the inner list, so the outer
 * flow does the scrolling.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import java.util.List;

/**
 * The pinned threads over a forum's list (module 116): the first showNum of them as text rows
 * with their label; a tap opens one. currentTab is the forum tab the list belongs to.
 */
public class InfoFlowStickTopAdapter extends QfModuleAdapter<InfoFlowStickTopEntity, BaseView> {

    private final Context mContext;
    private final InfoFlowStickTopEntity mEntity;
    private final RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * How many items to show; zero or less means all of them.
     */
    private final int showNum;
    private final int currentTab;

    public InfoFlowStickTopAdapter(Context context, InfoFlowStickTopEntity entity, RecyclerView.RecycledViewPool recycledViewPool, int showNum, int currentTab) {
        this.mContext = context;
        this.mEntity = entity;
        this.mRecycledViewPool = recycledViewPool;
        this.showNum = showNum;
        this.currentTab = currentTab;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_STICK_TOP;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_custom, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        // Turns off the top part of the shared custom layout. setGone with false is the same call
        // the asset adapter uses on slots it has no item for.
        holder.setGone(R.id.top, false);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Nested scrolling is off so that scroll gestures go to the outer flow instead of
        // scrolling this inner list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<InfoFlowStickTopEntity.Item> all = mEntity.getItems();
        // Null items give an empty list. Otherwise the end index is min(showNum, size) when
        // showNum is positive, else the full size. With 5 items, showNum 3 shows items 0 to 2,
        // while showNum 8 or 0 shows all 5. subList is a view over the entity's list, so that list
        // must keep its size while these rows are shown.
        final List<InfoFlowStickTopEntity.Item> shown = all == null ? new java.util.ArrayList<InfoFlowStickTopEntity.Item>()
                : all.subList(0, showNum > 0 ? Math.min(showNum, all.size()) : all.size());
        recyclerView.setAdapter(new RecyclerView.Adapter<BaseView>() {
            @Override
            public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_text_topic, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseView itemHolder, int itemPosition) {
                final InfoFlowStickTopEntity.Item item = shown.get(itemPosition);
                TextView title = itemHolder.getView(R.id.tv_item_text_topic);
                // The text is the item's label, or the fixed default label when that is empty,
                // then two spaces, then the title (empty when null). For example, an empty label
                // and the title Rules give the default label, two spaces, then Rules.
                title.setText((TextUtils.isEmpty(item.getLabel()) ? "置顶" : item.getLabel()) + "  " + (item.getTitle() == null ? "" : item.getTitle()));
                itemHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each inner row captures its own item, so a tap opens that item's link. A
                        // blank link does nothing.
                        if (!TextUtils.isEmpty(item.getDirect())) {
                            Utils.jumpIntent(mContext, item.getDirect(), false);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Sized from the cut list, so the count matches the rows bound above and never
                // exceeds showNum when showNum is positive.
                return shown.size();
            }
        });
    }

    @Override
    public InfoFlowStickTopEntity getBindData() {
        return mEntity;
    }
}
