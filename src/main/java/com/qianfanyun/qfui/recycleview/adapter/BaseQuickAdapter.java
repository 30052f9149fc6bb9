/*
 * Lays out rows in this order: an optional header row, the data rows, an optional footer row and
 * an optional load-more row. getItemCount, getItemViewType and the position helpers all count rows
 * this way, so any change must keep them in step. With one header, five items, a footer and paging
 * there are 8 rows: 0 header, 1 to 5 items, 6 footer, 7 load-more. Paging state lives in
 * mLoadMoreStatus: requestLoadMore moves it to loading, and the owner answers with
 * loadMoreComplete, loadMoreFail or loadMoreEnd. Holders of type K are made by reflection from the
 * subclass's type arguments.
 */
package com.qianfanyun.qfui.recycleview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: subclasses give the row layout and bind one item
 * in convert. Header views come before the rows and footer views after them; when a load-more
 * listener is set, a last row shows whether the next page can be loaded, is loading, failed (tap to retry) or
 * there is none.
 *
 * @param <T> the item type
 * @param <K> the holder type, made from the row view through its (View) constructor
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    /**
     * View types for the three extra rows. getDefItemViewType must not return these values, or
     * data rows would be built and bound as header, footer or load-more rows.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;

    /**
     * Paging states: DEFAULT allows a request; LOADING and END block it; FAIL blocks the scroll
     * trigger but lets a tap on the footer retry.
     */
    static final int LOAD_MORE_DEFAULT = 1;
    static final int LOAD_MORE_LOADING = 2;
    static final int LOAD_MORE_FAIL = 3;
    static final int LOAD_MORE_END = 4;

    /**
     * mContext and mLayoutInflater are set from the parent in onCreateViewHolder, so they are null
     * until the first holder is made.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * Set to true wherever the listener is set; together with a non-empty list, it decides whether
     * the load-more row exists.
     */
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;
    /**
     * Whether the END state hides the load-more row (true) or keeps it showing its end text.
     */
    private boolean mLoadMoreEndGone;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        // A given list is kept, not copied, so later changes to it by the caller change the rows
        // without any notify.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one item to its row.
     */
    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * Replaces the items and starts paging over.
     */
    public void setNewData(List<T> data) {
        // When paging is wired, it starts again from DEFAULT, so an end or failure from the
        // previous list does not carry over.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        // The load-more row exists only while there is data, so adding to an empty list with
        // paging on also brings it in, after the footer. Inserted rows start at the old size plus
        // the header count; 5 old items and a header put them at position 6.
        int loadMoreCount = getLoadMoreViewCount();
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        if (loadMoreCount == 0 && getLoadMoreViewCount() == 1) {
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    // ---- headers

    public int addHeaderView(View header) {
        // All headers share one LinearLayout that fills a single row, so only the first header
        // inserts a row and later ones grow that row; the return value is the new view's index in
        // it.
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    /**
     * Adds a view below the rows (all footers share one row); returns its index among them.
     */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            // The footer row goes after the data and before any load-more row.
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
        return mFooterLayout.getChildCount() - 1;
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Uses RecyclerView.LayoutParams because the layout itself becomes the item view.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * 1 while there is a header view (all headers share the first row), else 0.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- load more

    /**
     * Turns on paging: a footer row shows the paging state, and when a scroll stops at the end
     * of the list (or the failed footer is tapped) the listener is asked for the next page.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        this.mLoadMoreEnable = true;
        this.mLoadMoreStatus = LOAD_MORE_DEFAULT;
        // Fires when scrolling settles at the bottom, the state is DEFAULT and this adapter is
        // still the RecyclerView's, so a listener left on a RecyclerView after it gets another
        // adapter does nothing. Each call adds another scroll listener, but they do not double a
        // request: the first sets LOADING before the next one checks.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)
                        && mLoadMoreStatus == LOAD_MORE_DEFAULT && view.getAdapter() == BaseQuickAdapter.this) {
                    requestLoadMore();
                }
            }
        });
        // Also attaches the adapter if the RecyclerView does not have it yet.
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    /**
     * The page asked for has arrived; more may follow.
     */
    public void loadMoreComplete() {
        // Without a load-more row (no listener, an empty list or a hidden end), these calls change
        // nothing, not even the state.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * No more pages. With gone the footer disappears; otherwise it says so.
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // mLoadMoreEndGone is set before the status so that, with gone, getLoadMoreViewCount
        // already reports 0 as the row is removed. The position does not depend on the status, so
        // it still names the removed row.
        mLoadMoreEndGone = gone;
        mLoadMoreStatus = LOAD_MORE_END;
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * The page asked for failed; the footer offers a retry.
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoadMoreStatus = LOAD_MORE_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        // An empty list shows no load-more row.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return mLoadMoreStatus == LOAD_MORE_END && mLoadMoreEndGone ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        // The load-more row sits after the header, data and footer: one header, five items and a
        // footer put it at 7.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headerCount;
        if (dataPosition < mData.size()) {
            return getDefItemViewType(dataPosition);
        }
        // Past the data, the first slot is the footer if there is one; anything else is the
        // load-more row.
        return dataPosition == mData.size() && getFooterLayoutCount() == 1 ? FOOTER_VIEW : LOADING_VIEW;
    }

    /**
     * The view type of the item at this data position.
     */
    protected int getDefItemViewType(int position) {
        // RecyclerView.Adapter's default is 0, so single-layout subclasses give every item type 0.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                // The header and footer rows are single shared layouts. A new holder takes them
                // off any earlier parent, since a view can have only one parent.
                return createBaseViewHolder(detached(mHeaderLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detached(mFooterLayout));
            case LOADING_VIEW:
                return createBaseViewHolder(createLoadMoreView(parent.getContext()));
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    private static View detached(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * Makes a K for the view through K's (View) constructor, found from the subclass's type
     * arguments; a plain BaseViewHolder when K cannot be made that way.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor;
                // A non-static inner holder's constructor takes the enclosing instance first, and
                // this adapter is passed as that instance.
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                // Any reflection failure is printed and falls through to a plain BaseViewHolder.
                e.printStackTrace();
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /**
     * Walks from the runtime class up through its superclasses and takes the first type argument
     * of a generic superclass that is BaseViewHolder or a subclass of it; for a subclass over
     * <Item, MyHolder>, that is MyHolder. Type variables are neither Class nor ParameterizedType
     * and are skipped, so a subclass that leaves K open finds nothing here.
     */
    private static Class<?> findHolderClass(Class<?> type) {
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Class<?> raw = argument instanceof Class ? (Class<?>) argument
                            : argument instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) argument).getRawType() : null;
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            // Header and footer need no binding, because their views are already the shared
            // layouts.
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            default:
                // Subtracting the header row gives the item's index in mData.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    private View createLoadMoreView(Context context) {
        TextView footer = new TextView(context);
        // 12 dp converted to pixels: at density 3 that is 36 px of padding on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    private void bindLoadMoreView(K holder) {
        TextView footer = (TextView) holder.itemView;
        // Holders are reused, so any click from an earlier FAIL binding is cleared first; only the
        // FAIL text is tappable, and a tap retries through requestLoadMore.
        footer.setOnClickListener(null);
        switch (mLoadMoreStatus) {
            case LOAD_MORE_FAIL:
                footer.setText("加载失败，点击重试");
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestLoadMore();
                    }
                });
                break;
            case LOAD_MORE_END:
                footer.setText("没有更多了");
                break;
            case LOAD_MORE_LOADING:
                footer.setText("加载中...");
                break;
            default:
                footer.setText("上拉加载更多");
                break;
        }
    }

    private void requestLoadMore() {
        // LOADING and END block requests, so repeated scroll stops or taps while a page is out ask
        // only once. The state becomes LOADING before the listener runs, so a listener that
        // answers at once with loadMoreComplete still leaves it DEFAULT.
        if (mRequestLoadMoreListener == null || mLoadMoreStatus == LOAD_MORE_LOADING || mLoadMoreStatus == LOAD_MORE_END) {
            return;
        }
        mLoadMoreStatus = LOAD_MORE_LOADING;
        // The footer is refreshed only if it exists; the request is made either way.
        if (getLoadMoreViewCount() == 1) {
            notifyItemChanged(getLoadMoreViewPosition());
        }
        mRequestLoadMoreListener.onLoadMoreRequested();
    }
}
