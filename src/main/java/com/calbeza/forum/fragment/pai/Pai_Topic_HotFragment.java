/*
 * Shows a topic's post list in a pull-to-refresh list and requests the first page only when the
 * fragment first becomes visible after init. init registers the fragment on the app bus, builds
 * the adapter and scroll listener, then reads the topic id from the arguments. The visibility
 * hint, the list's refresh-or-load-more callback and reFrishData all go through getData, which
 * asks PaiService for the page the list view holds and hands the returned feed to the adapter.
 * Large scroll steps tell one optional listener to hide or show a floating button, and like events
 * from the bus update the adapter's rows.
 */
package com.calbeza.forum.fragment.pai;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.PaiTagActivity;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.pai.PaiFloatEntity;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.fragment.pai.adapter.Pai_Hot_DelegateAdapter;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

public class Pai_Topic_HotFragment extends BaseFragment {
    private PaiTagActivity paiTagActivity;
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;
    /**
     * Created in initViews and read by updateLikeView without a null check, so updateLikeView must
     * not be called before init.
     */
    public Pai_Hot_DelegateAdapter adapter;
    /**
     * Minimum vertical scroll step in pixels, read from the fab_scroll_threshold dimension in
     * initViews; it stays 0 until then.
     */
    public int mScrollThreshold = 0;

    private String topicId;

    /**
     * Cleared on the first visible hint that finds the activity set, so later hints never reload
     * the list by themselves.
     */
    private boolean isFirst = true;
    /**
     * Holds at most one listener: addOnFloatingButtonVisibleChangeListener replaces any earlier
     * one, and null means scroll changes go nowhere.
     */
    private OnFloatingButtonVisibleChangeListener onFloatingButtonVisibleChangeListener;

    public static Pai_Topic_HotFragment newInstance(String topicId) {
        Pai_Topic_HotFragment pai_Topic_NewFragment = new Pai_Topic_HotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        pai_Topic_NewFragment.setArguments(bundle);
        return pai_Topic_NewFragment;
    }

    @Override
    protected void init() {
        MyApplication.getBus().register(this);
        initViews();
        initDatas();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // paiTagActivity is set only by initDatas, so a hint that arrives before init skips the
        // load and leaves isFirst true for the next visible hint.
        if (isVisibleToUser && isFirst && paiTagActivity != null) {
            isFirst = false;
            mLoadingView.showLoading(false);
            getData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getData() {
        // Requests the page currently held by the list view, so callers pick the first or next
        // page by resetting or advancing that page before calling; this fragment passes 2 as the
        // last argument where Pai_Topic_NewFragment passes 1.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiTagNewList(
                qfPullRefreshRecycleView.getmPage(), topicId, 2)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        // The list view takes the response first, then the adapter gets the feed
                        // along with the same page number.
                        qfPullRefreshRecycleView.updataDataIgnoreHeard(entity);
                        adapter.updateFLowData(entity.getData().getFeed(), qfPullRefreshRecycleView.getmPage());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int type) {
                        // A non-success response and a network failure both only show the list's
                        // failure state for the given type; the loading view is not dismissed in
                        // these callbacks.
                        qfPullRefreshRecycleView.showFail(type);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int type) {
                        qfPullRefreshRecycleView.showFail(type);
                    }

                    @Override
                    public void onAfter() {
                        // Stops the host PaiTagActivity's refresh indicator once the request has
                        // finished, and is skipped when the fragment is no longer attached.
                        if (getActivity() != null && ((PaiTagActivity) getActivity()) != null) {
                            ((PaiTagActivity) getActivity()).setRefeshing(false);
                        }
                    }
                });
    }

    private void initViews() {
        // A change duration of 0 makes item-change updates redraw without the default change
        // animation.
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null)
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        adapter = new Pai_Hot_DelegateAdapter(getActivity(), qfPullRefreshRecycleView.getRecycleView()
                .getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager());
        qfPullRefreshRecycleView.setAdapter(adapter);
        // Both pull-to-refresh and load-more end up here; the page argument is ignored because
        // getData reads the page from the list view itself.
        qfPullRefreshRecycleView.setOnRefreshListener(new QfPullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                getData();
            }
        });
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getActivity()
                .getResources().getColor(R.color.color_f7f7f7));
        // Pull-to-refresh is disabled on the list itself; refreshing is driven from outside
        // through reFrishData.
        qfPullRefreshRecycleView.setLoadingView(mLoadingView).setEmptyInfo(getActivity().getString(R.string.pai_topic_empty)).setRefreshEnable(false);
        mScrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
        // This later color call replaces the one set a few lines above.
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
        qfPullRefreshRecycleView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scroll steps larger than the threshold count; with a threshold of 10 px, dy
                // = 8 changes nothing while dy = 12 or -12 goes on to the checks below.
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    PaiFloatEntity floatEntity = new PaiFloatEntity();
                    if (dy > 0) {
                        floatEntity.setIsScrollUp(false);
                    } else {
                        floatEntity.setIsScrollUp(true);
                    }
                    // Positive dy means the list moved toward later items and hides the button,
                    // while negative dy shows it; if the threshold is below 5, a step such as dy =
                    // 4 passes the first test but triggers neither.
                    if (dy > 5) {
                        if (onFloatingButtonVisibleChangeListener != null)
                            onFloatingButtonVisibleChangeListener.OnHide();
                    } else if (dy < -5) {
                        if (onFloatingButtonVisibleChangeListener != null)
                            onFloatingButtonVisibleChangeListener.OnShow();
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initDatas() {
        paiTagActivity = (PaiTagActivity) getActivity();
        topicId = getArguments().getString("topic_id");
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_tag_hot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every visible row when the fragment returns, so changes made while it was paused
        // appear; skipped if init has not yet built the adapter.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
    }

    public void updateLikeView(int position, int type) {
        adapter.updateLikeView(position, type);
    }

    @Override
    public void scrollToTop() {
        qfPullRefreshRecycleView.scrollToTop();
    }

    public void addOnFloatingButtonVisibleChangeListener(OnFloatingButtonVisibleChangeListener listener) {
        onFloatingButtonVisibleChangeListener = listener;
    }

    public interface OnFloatingButtonVisibleChangeListener {
        void OnHide();

        void OnShow();
    }

    /**
     * 刷新数据
     */
    public void reFrishData() {
        if (qfPullRefreshRecycleView != null) {
            // Resetting the page first makes getData request the first page again rather than the
            // next one.
            qfPullRefreshRecycleView.resetPage();
            getData();
            LogUtils.e("reFrishData/.......");
        }
    }

    /**
     * Delivered through the app bus this fragment joined in init; updates the like state of the
     * item whose id matches the event, and ignores the event if the adapter does not exist yet.
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            adapter.updateLike(event.getSideId(), event.isLike());
        }
    }

}
