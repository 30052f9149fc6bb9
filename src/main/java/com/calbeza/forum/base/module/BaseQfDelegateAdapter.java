/*
 * Turns the modules of a server page into one sub-adapter each and shows them through a vlayout
 * DelegateAdapter, with a single footer row always placed last. Pages come in through setData or
 * addData, which build adapters through addSingleData (subclass hook first, shared types second);
 * setQfAdapters then hands the module list plus the footer to the delegate, and
 * notifyDataSetChanged redraws. The field adapters is the one list every method reads and edits,
 * and a change to it shows only after setQfAdapters or update runs. The footer's state, set by
 * setFootState or setFooterState, decides canLoadMore, while feedItems is a separate record that
 * only addItems and clearFeedItems change.
 */
package com.calbeza.forum.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.ClassifyInfoAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowCircleActivityAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowCircleArticleAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowCircleHeardAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowNearByPeopleAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowNewSearchAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowSearchAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowSingleAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowStickTopAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowWaiMaiAdapter;
import com.calbeza.forum.activity.infoflowmodule.viewholder.FooterHolder;
import com.calbeza.forum.entity.chat.InfoFlowNearByPeople;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowCircleActivityEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowCircleArticleEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowCircleEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowNewSearchEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowSearchEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowWaiMaiEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.pos.JsonUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of an information flow: each module the server sends ({@link ModuleItemEntity}, by its
 * type) becomes one module adapter, and a footer row after them shows the paging state (the
 * 1103–1110 codes). Subclasses build their own module types in
 * {@link #addExtraSingleData(List, ModuleItemEntity)}, which runs first; the module types every
 * flow shares are built here unless {@link #needCommonAdapter()} is false.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    /**
     * Footer states handed to FooterHolder.changeFooter when the footer is bound; of these, only
     * FOOTER_LOAD_MORE makes canLoadMore true.
     */
    public static final int FOOTER_LOADING = 1103;
    public static final int FOOTER_LOAD_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_FAILED = 1106;
    public static final int FOOTER_HIDDEN = 1107;

    /**
     * Every footer row reports this one view type, whatever its position.
     */
    private static final int VIEW_TYPE_FOOTER = 99901;

    protected Context mContext;
    /**
     * Module adapters only; setQfAdapters strips the footer from it and shows a copy with the
     * footer appended, so edits made straight to this list need setQfAdapters or update before
     * they appear.
     */
    protected List<QfModuleAdapter> adapters = new ArrayList<>();
    /**
     * Shared with the stick-top and classify modules so their inner lists can reuse view holders.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Kept apart from adapters: building or clearing modules never touches it.
     */
    private final List<ModuleItemEntity> feedItems = new ArrayList<>();
    /**
     * One footer for the adapter's whole life, so its state and text survive cleanData and every
     * rebuild.
     */
    private final FooterAdapter footerAdapter = new FooterAdapter();

    private OnFooterClickListener onFooterClickListener;
    private OnItemClickListener onItemClickListener;
    private boolean interceptItemClick;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        // The true flag is vlayout's hasConsistItemType: sub-adapters' view types are used as they
        // are across the whole list, which is why the footer returns one fixed type.
        super(layoutManager, true);
        this.mContext = context;
        this.recycledViewPool = recycledViewPool;
    }

    /** Builds the adapters of the module types this flow alone knows. */
    protected abstract void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity);

    /** Whether the module types shared by every flow are built too. */
    public boolean needCommonAdapter() {
        return true;
    }

    /** A module's data object (a parsed JSON object) as the given entity class; null if it does not fit. */
    public static <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        return JsonUtils.getInfoFlowEntity(data, clazz);
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    /** The module adapters in list order; the footer is not among them. */
    public List<QfModuleAdapter> getAdapters() {
        return adapters;
    }

    /** Adds the modules of a page: top, head, feed and foot, in that order. */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // A null page changes nothing and does not redraw.
        if (dataEntity == null) {
            return;
        }
        // Sections are appended in this order, so a module's place in the list follows it: all top
        // modules, then head, then feed, then foot.
        addItemsOf(dataEntity.getTop());
        addItemsOf(dataEntity.getHead());
        addItemsOf(dataEntity.getFeed());
        addItemsOf(dataEntity.getFoot());
        // Passing the field itself skips the copy in setQfAdapters and only re-appends the footer
        // after the new modules; one redraw follows for the whole page.
        setQfAdapters(adapters);
        notifyDataSetChanged();
    }

    /** Shows a fresh first page: the old modules go, the page's modules come. */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        // cleanData does not redraw; the single redraw comes at the end of addData.
        cleanData();
        addData(dataEntity);
    }

    /** Shows these modules instead of the old ones. */
    public void setData(List<ModuleItemEntity> items) {
        cleanData();
        addData(items);
    }

    /**
     * The footer after a page came: more may follow while the page had feed modules, else the end
     * (with the no-more text set by {@link #setFootEmptyText}).
     */
    public void setFootState(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        // A null reply or null data counts as no feed, giving FOOTER_NO_MORE. Only the feed
        // section is looked at: a page with top modules but an empty feed also ends the list,
        // while a feed of 20 items gives FOOTER_LOAD_MORE.
        ModuleDataEntity.DataEntity data = entity == null ? null : entity.getData();
        boolean hasFeed = data != null && data.getFeed() != null && !data.getFeed().isEmpty();
        setFooterState(hasFeed ? FOOTER_LOAD_MORE : FOOTER_NO_MORE);
    }

    /** The footer's text at the end of the list. */
    public void setFootEmptyText(String text) {
        // Used only when the state is FOOTER_NO_MORE and the text is not empty; otherwise the
        // layout's own text stays.
        footerAdapter.emptyText = text;
        footerAdapter.notifyDataSetChanged();
    }

    /** Adds feed modules. */
    public void addData(List<ModuleItemEntity> items) {
        // A null list adds nothing but still rebuilds and redraws.
        addItemsOf(items);
        setQfAdapters(adapters);
        notifyDataSetChanged();
    }

    private void addItemsOf(List<ModuleItemEntity> items) {
        if (items == null) {
            return;
        }
        for (ModuleItemEntity item : items) {
            addSingleData(adapters, item);
        }
    }

    /** Builds the adapter of one module at the end of the list. */
    public void addSingleData(ModuleItemEntity moduleItemEntity) {
        addSingleData(adapters, moduleItemEntity);
    }

    /** Builds the adapter of one module at the end of the given list. */
    public void addSingleData(List<QfModuleAdapter> list, ModuleItemEntity moduleItemEntity) {
        // A null module adds nothing.
        if (moduleItemEntity == null) {
            return;
        }
        // The subclass shows that it handled a module by adding to the list: if the size goes from
        // 3 to 4, the shared types are skipped; if it stays 3, the shared types are tried. A type
        // the subclass knows but whose data failed to parse is therefore also offered to the
        // shared types.
        int before = list.size();
        addExtraSingleData(list, moduleItemEntity);
        if (list.size() == before && needCommonAdapter()) {
            addCommonSingleData(list, moduleItemEntity);
        }
    }

    private void addCommonSingleData(List<QfModuleAdapter> list, ModuleItemEntity item) {
        // The item's line value becomes every built adapter's divider type.
        Object data = item.getData();
        int line = item.getLine();
        // A type matched by no case falls to default and the module is dropped without notice;
        // every case also drops the module when its data does not parse into the entity class.
        switch (item.getType()) {
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_TOP_SINGLE: {
                InfoFlowListEntity entity = getInfoFlowEntity(data, InfoFlowListEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowSingleAdapter(mContext, entity).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_NO_IMAGE: {
                InfoFlowListEntity entity = getInfoFlowEntity(data, InfoFlowListEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowNoImageAdapter(mContext, entity, this).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_ONE_IMAGE: {
                InfoFlowListEntity entity = getInfoFlowEntity(data, InfoFlowListEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowOneImageAdapter(mContext, entity, this).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_THREE_IMAGE: {
                InfoFlowListEntity entity = getInfoFlowEntity(data, InfoFlowListEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowThreeImageAdapter(mContext, entity, this).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_STICK_TOP: {
                InfoFlowStickTopEntity entity = getInfoFlowEntity(data, InfoFlowStickTopEntity.class);
                // A show value of 0 or less drops the module; the same value also goes to the
                // adapter as its count argument.
                if (entity != null && entity.getShow() > 0) {
                    list.add(new InfoFlowStickTopAdapter(mContext, entity, recycledViewPool, entity.getShow(), 0).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_PAI: {
                InfoFlowPaiEntity entity = getInfoFlowEntity(data, InfoFlowPaiEntity.class);
                if (entity != null) {
                    // The fragment manager is null when the context is no FragmentActivity.
                    list.add(new InfoFlowPaiAdapter(mContext, entity, fragmentManager(), this).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_FORUM_SEARCH: {
                InfoFlowSearchEntity entity = getInfoFlowEntity(data, InfoFlowSearchEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowSearchAdapter(mContext, entity).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_CLASSIFY_INFO: {
                InfoFlowIconEntranceEntity entity = getInfoFlowEntity(data, InfoFlowIconEntranceEntity.class);
                if (entity != null) {
                    list.add(new ClassifyInfoAdapter(mContext, entity, recycledViewPool).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_WAIMAI: {
                InfoFlowWaiMaiEntity entity = getInfoFlowEntity(data, InfoFlowWaiMaiEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowWaiMaiAdapter(mContext, entity).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_CIRCLE_ACTIVITY: {
                InfoFlowCircleActivityEntity entity = getInfoFlowEntity(data, InfoFlowCircleActivityEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowCircleActivityAdapter(mContext, entity).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_CIRCLE_ARTICLE: {
                InfoFlowCircleArticleEntity entity = getInfoFlowEntity(data, InfoFlowCircleArticleEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowCircleArticleAdapter(mContext, entity).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_CIRCLE_HEARD: {
                InfoFlowCircleEntity entity = getInfoFlowEntity(data, InfoFlowCircleEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowCircleHeardAdapter(mContext, entity).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_COUNT_DOWN: {
                InfoFlowCountDownEntity entity = getInfoFlowEntity(data, InfoFlowCountDownEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowCountDownAdapter(mContext, entity, new InfoFlowCountDownAdapter.CountDownFinishListener() {
                        @Override
                        public void finish(DelegateAdapter.Adapter adapter) {
                            // an ended countdown leaves the flow
                            if (adapters.remove(adapter)) {
                                setQfAdapters(adapters);
                                notifyDataSetChanged();
                            }
                        }
                    }).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_NEW_SEARCH_MODULE: {
                InfoFlowNewSearchEntity entity = getInfoFlowEntity(data, InfoFlowNewSearchEntity.class);
                if (entity != null) {
                    list.add(new InfoFlowNewSearchAdapter(mContext, entity).setDividerType(line));
                }
                break;
            }
            case StaticUtil.InfoFlowModuleType.INFO_FLOW_PRAISE: {
                InfoFlowNearByPeople entity = getInfoFlowEntity(data, InfoFlowNearByPeople.class);
                if (entity != null) {
                    list.add(new InfoFlowNearByPeopleAdapter(mContext, entity).setDividerType(line));
                }
                break;
            }
            default:
                break;
        }
    }

    private FragmentManager fragmentManager() {
        // Only a FragmentActivity context has a support fragment manager; any other context gives
        // null.
        return mContext instanceof FragmentActivity ? ((FragmentActivity) mContext).getSupportFragmentManager() : null;
    }

    /**
     * Shows the given module adapters (kept as this flow's list) followed by the footer row.
     */
    public void setQfAdapters(List<QfModuleAdapter> list) {
        // The identity check matters: when the field itself is passed, clearing first would empty
        // the very list being copied.
        if (list != adapters) {
            adapters.clear();
            if (list != null) {
                adapters.addAll(list);
            }
        }
        // Keeps the footer out of the module list, so it is never shown twice and always comes
        // last.
        adapters.remove(footerAdapter);
        List<DelegateAdapter.Adapter> shown = new ArrayList<DelegateAdapter.Adapter>(adapters);
        // With no modules nothing is shown, not even the footer; after cleanData the list has zero
        // rows.
        if (!adapters.isEmpty()) {
            shown.add(footerAdapter);
        }
        setAdapters(shown);
    }

    /** Removes every module, without redrawing. */
    public void cleanData() {
        adapters.clear();
        setQfAdapters(adapters);
    }

    /** Removes every module and redraws. */
    public void cleanDataWithNotify() {
        cleanData();
        notifyDataSetChanged();
    }

    /** Removes the module at the given list position. */
    public void removeQfAdapter(int position) {
        // Position is an index into the module list, not a row of the RecyclerView; an index out
        // of range is ignored without redraw.
        if (position >= 0 && position < adapters.size()) {
            adapters.remove(position);
            setQfAdapters(adapters);
            notifyDataSetChanged();
        }
    }

    /**
     * Each cast follows an isInstance check, so every element returned is of T.
     */
    @SuppressWarnings("unchecked")
    public <T extends QfModuleAdapter> List<T> findAdaptersByType(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (QfModuleAdapter adapter : adapters) {
            if (type.isInstance(adapter)) {
                found.add((T) adapter);
            }
        }
        return found;
    }

    /**
     * Returns module indices, not row positions: with modules of 1, 3 and 2 rows, matching the
     * third gives index 2 here but row 4 from findAdapterPositionByType.
     */
    public int[] findAdaptersPositionByType(Class<?> type) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < adapters.size(); i++) {
            if (type.isInstance(adapters.get(i))) {
                positions.add(i);
            }
        }
        int[] result = new int[positions.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = positions.get(i);
        }
        return result;
    }

    /** The list position of the first row of the first module of that class, -1 when there is none. */
    public int findAdapterPositionByType(Class<?> type) {
        // Rows of earlier modules are summed: modules of 1 and 3 rows before a match put it at row
        // 4.
        int position = 0;
        for (QfModuleAdapter adapter : adapters) {
            if (type.isInstance(adapter)) {
                return position;
            }
            position += adapter.getItemCount();
        }
        return -1;
    }

    /** The feed modules loaded so far, for dropping repeats from the next page. */
    public List<ModuleItemEntity> getFeedItems() {
        return feedItems;
    }

    /**
     * Appends to the record only: no adapters are built, nothing redraws, and repeats are kept.
     */
    public void addItems(List<ModuleItemEntity> items) {
        if (items != null) {
            feedItems.addAll(items);
        }
    }

    public void clearFeedItems() {
        feedItems.clear();
    }

    /** Redraws after modules changed elsewhere (an observed change). */
    public void update() {
        // Also re-appends the footer, so it stays last after the list was changed from outside.
        setQfAdapters(adapters);
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerAdapter.state;
    }

    public void setFooterState(int state) {
        // The value is not checked; FooterHolder decides what any state shows.
        footerAdapter.state = state;
        footerAdapter.notifyDataSetChanged();
    }

    /** More pages may follow. */
    public boolean canLoadMore() {
        // FOOTER_LOADING and FOOTER_FAILED also give false, so paging stays stopped until the
        // state is set to FOOTER_LOAD_MORE again.
        return getFooterState() == FOOTER_LOAD_MORE;
    }

    public void setFootViewBackGround(int colorRes) {
        // A value of 0 leaves the layout's own background.
        footerAdapter.backgroundColorRes = colorRes;
        footerAdapter.notifyDataSetChanged();
    }

    public void setOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    /**
     * A module item's tap goes to the listener; with intercept, the module does not also open the
     * item's link.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener, boolean intercept) {
        // Modules read both values back through getOnItemClickListener and isInterceptItemClick.
        this.onItemClickListener = onItemClickListener;
        this.interceptItemClick = intercept;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public boolean isInterceptItemClick() {
        return interceptItemClick;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public interface OnFooterClickListener {
        void onFooterClick(int footerState);
    }

    public interface OnItemClickListener<T> {
        void itemClick(T clickData, String type, int moduleId, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }

    /** The footer row (layout item_footer); a tap tells the footer listener the current state. */
    private class FooterAdapter extends QfModuleAdapter<Integer, FooterHolder> {
        /**
         * Starts at FOOTER_LOAD_MORE, so canLoadMore is true before any page arrives.
         */
        int state = FOOTER_LOAD_MORE;
        int backgroundColorRes = 0;
        String emptyText;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // A plain linear helper lays the single footer row at full width.
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE_FOOTER;
        }

        @NonNull
        @Override
        public FooterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FooterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false));
        }

        @Override
        public void onQfBindViewHolder(@NonNull FooterHolder holder, int position, int offsetTotal) {
            // The holder's state display is applied first, so the custom end text then replaces
            // its default no-more text.
            holder.changeFooter(state);
            if (state == FOOTER_NO_MORE && !TextUtils.isEmpty(emptyText)) {
                holder.tvNoMore.setText(emptyText);
            }
            if (backgroundColorRes != 0) {
                holder.itemView.setBackgroundResource(backgroundColorRes);
            }
            // The listener is set again on every bind; it reads the state field at tap time, so a
            // tap always reports the current state even without a rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFooterClickListener != null) {
                        onFooterClickListener.onFooterClick(state);
                    }
                }
            });
        }

        @Override
        public Integer getBindData() {
            // The footer's bound data is its state.
            return state;
        }

        @Override
        public int getItemCount() {
            // Always exactly one row, even while the state is FOOTER_HIDDEN; only an empty module
            // list removes the footer.
            return 1;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull FooterHolder holder) {
            // the footer is no module: no module view is counted for it
        }
    }
}
