/*
 * Fills one asset card from a replaceable entity. The card has up to four item slots, each with a
 * value, a title and a link, plus a check-in button whose text follows is_signed. The three id
 * arrays are parallel: index i names slot i's container, value view and title view. setData swaps
 * in a new entity and triggers a rebind. The view type is the module type passed in, so one class
 * can serve more than one module.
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
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.calbeza.forum.util.Utils;
import java.util.List;

/**
 * My assets on my page (modules 133 and 153): up to four values (e.g. balance, gold) with their
 * names, each opening its link, and the check-in button.
 */
public class InfoFlowUserAssetAdapter extends QfModuleAdapter<InfoFlowUserAssetEntity, BaseView> {

    private final Context mContext;
    /**
     * Parallel to VALUE_IDS and TEXT_IDS. Their shared length of 4 caps how many items can show.
     */
    private static final int[] ITEM_IDS = {R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4};
    private static final int[] VALUE_IDS = {R.id.tv_value1, R.id.tv_value2, R.id.tv_value3, R.id.tv_value4};
    private static final int[] TEXT_IDS = {R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4};
    /**
     * Not final, because setData replaces it with newer data.
     */
    private InfoFlowUserAssetEntity mEntity;
    /**
     * Returned unchanged as this row's view type.
     */
    private final int moduleType;

    public InfoFlowUserAssetAdapter(Context context, InfoFlowUserAssetEntity entity, int moduleType) {
        this.mContext = context;
        this.mEntity = entity;
        this.moduleType = moduleType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return moduleType;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_user_info_asset, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        List<InfoFlowUserAssetEntity.Item> items = mEntity.getItems();
        for (int i = 0; i < ITEM_IDS.length; i++) {
            // Slots without an item are hidden. For example, three items fill slots 1 to 3 and
            // hide slot 4, and a null list hides all four. Items beyond the fourth are never
            // shown.
            if (items == null || i >= items.size()) {
                holder.setGone(ITEM_IDS[i], false);
                continue;
            }
            final InfoFlowUserAssetEntity.Item item = items.get(i);
            holder.setGone(ITEM_IDS[i], true);
            // A null value shows as 0 and a null title as empty text, so a shown slot always has
            // both texts set.
            holder.setText(VALUE_IDS[i], item.getValue() == null ? "0" : item.getValue());
            holder.setText(TEXT_IDS[i], item.getTitle() == null ? "" : item.getTitle());
            // Each slot's listener captures its own item, so a tap opens that slot's link.
            // jumpIntent gets true here, where the thread adapters pass false.
            holder.getView(ITEM_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getDirect())) {
                        Utils.jumpIntent(mContext, item.getDirect(), true);
                    }
                }
            });
        }
        TextView tvSigned = holder.getView(R.id.tv_signed);
        // Only is_signed equal to 1 selects the signed-in text; any other value shows the plain
        // check-in text.
        tvSigned.setText(mEntity.getIs_signed() == 1 ? "已签到" : "签到");
        holder.getView(R.id.fl_signed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank sign_direct makes the check-in tap do nothing. The link is read at tap
                // time, so it follows any entity set later by setData.
                if (!TextUtils.isEmpty(mEntity.getSign_direct())) {
                    Utils.jumpIntent(mContext, mEntity.getSign_direct(), true);
                }
            }
        });
    }

    @Override
    public InfoFlowUserAssetEntity getBindData() {
        return mEntity;
    }

    /**
     * A null entity keeps the old data, but notifyDataSetChanged still runs, so the row is rebound
     * either way.
     */
    public void setData(InfoFlowUserAssetEntity entity) {
        if (entity != null) {
            this.mEntity = entity;
        }
        notifyDataSetChanged();
    }
}
