/*
 * Shows one card with a title bar and a nested vertical list of entries, each of which opens its
 * link when tapped. On every bind, the outer module adapter sets the title config, a fresh
 * LinearLayoutManager and an ItemAdapter over the entity's items. The inner rows come from the
 * RecycledViewPool passed in, which other lists can share, so the inner view type must stay 1018
 * and must not clash with theirs. Numeric flags arrive as strings and go through toInt, so a bad
 * value reads as 0 instead of throwing.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import java.util.List;

/**
 * The list of settings-like entries of my page (module 208): icon, name and a mark for each;
 * a tap opens the entry's link (after a login when it asks for one). The rows share one view
 * type (1018) so that such lists can share a pool.
 */
public class InfoFlowUserSettingAdapter extends QfModuleAdapter<InfoFlowUserSettingEntity, BaseView> {

    private final Context mContext;
    /**
     * The view type of every inner row; views in the shared pool are matched by it.
     */
    private static final int ITEM_VIEW_TYPE = 1018;
    /**
     * Must not be null: onQfBindViewHolder reads it without a check.
     */
    private final InfoFlowUserSettingEntity mEntity;
    private final RecyclerView.RecycledViewPool mRecycledViewPool;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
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
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_USER_SETTING;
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
        ClassicModuleTopView topView = holder.getView(R.id.top);
        // show_title goes through toInt, so for example "1" gives 1, while null or "yes" gives 0.
        topView.setConfig(new ModuleTopConfig.Builder().title(mEntity.getTitle()).show_title(toInt(mEntity.getShow_title())).build());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Inner rows are taken from, and put back into, the pool shared with other lists.
        recyclerView.setRecycledViewPool(mRecycledViewPool);
        // The nested list does not scroll on its own; the outer list moves it as a whole.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is made on each bind, so the rows always match the entity's current item
        // list.
        recyclerView.setAdapter(new ItemAdapter(mEntity.getItems()));
    }

    @Override
    public InfoFlowUserSettingEntity getBindData() {
        return mEntity;
    }

    private class ItemAdapter extends RecyclerView.Adapter<BaseView> {

        private final List<InfoFlowUserSettingEntity.Item> items;

        ItemAdapter(List<InfoFlowUserSettingEntity.Item> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return ITEM_VIEW_TYPE;
        }

        @Override
        public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_user_setting_item, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseView holder, int position) {
            final InfoFlowUserSettingEntity.Item item = items.get(position);
            QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.smv_icon), item.getIcon(), ImageOptions.Companion.centerCrop().build());
            holder.setText(R.id.tv_title, item.getTitle() == null ? "" : item.getTitle());
            // The flag is true for every row but the last; with 3 items, for example, it is true
            // at positions 0 and 1.
            holder.setGone(R.id.line, position < items.size() - 1);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An entry without a link does nothing when tapped.
                    if (!TextUtils.isEmpty(item.getDirect())) {
                        // A need_login of "1" asks jumpIntent to require a login; any other value,
                        // including null or a non-number, does not.
                        Utils.jumpIntent(mContext, item.getDirect(), toInt(item.getNeed_login()) == 1);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null item list shows no rows.
            return items == null ? 0 : items.size();
        }
    }

    /** The entity keeps these flags as text; anything but a number counts as 0. */
    private static int toInt(String value) {
        // Spaces around the number are trimmed first, so " 1 " gives 1.
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
