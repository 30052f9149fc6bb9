/*
 * Shows a topic's post list in a pull-to-refresh list and requests its first page as soon as init
 * runs. init reads the wifi_video preference, registers on the app bus, builds the adapter and
 * scroll listener, reads the topic id and then loads. Later pages, reFrishData and the list's
 * refresh callback all reuse getData with the page the list view holds. Bus events add replies and
 * like changes to the adapter's items, and large scroll steps tell one optional listener to hide
 * or show a floating button.
 */
package com.calbeza.forum.fragment.pai;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.PaiTagActivity;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.pai.PaiFloatEntity;
import com.calbeza.forum.event.pai.PaiNewLikeEvent;
import com.calbeza.forum.event.pai.PaiNewReplyEvent;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;

/**
 * 话题-最新
 */
public class Pai_Topic_NewFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;
    public int mScrollThreshold = 0;
    private OnFloatingButtonVisibleChangeListener onFloatingButtonVisibleChangeListener;
    /**
     * Starts as true, but init overwrites it with the wifi_video preference, which falls back to
     * false when unset.
     */
    private boolean mIsWifiPlay = true;
    private PaiDelegateAdapter paiDelegateAdapter;
    /**
     * Empty until initDatas copies the topic_id argument; getData sends whatever value it holds at
     * call time.
     */
    private String topicId  = "";

    public void reFrishData() {
        if (qfPullRefreshRecycleView != null) {
            // Goes back to the first page before loading, so the list is fetched again from the
            // top.
            qfPullRefreshRecycleView.resetPage();
            getData();
        }
    }

    @Override
    protected void init() {
        mIsWifiPlay = SpUtils.getInstance().getBoolean("wifi_video", false);
        MyApplication.getBus().register(this);
        initViews();
        // initDatas must run before getData so the request carries the real topic id instead of
        // the empty default.
        initDatas();
        getData();
    }

    public void getData() {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiTagNewList(
                qfPullRefreshRecycleView.getmPage(), topicId, 1)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // Only the list view receives the response here; nothing passes the feed
                        // to paiDelegateAdapter directly, and the loading view is not dismissed in
                        // this callback.
                        qfPullRefreshRecycleView.updataDataIgnoreHeard(entity);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int type) {
                        qfPullRefreshRecycleView.showFail(type);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int type) {
                        qfPullRefreshRecycleView.showFail(type);
                    }

                    @Override
                    public void onAfter() {
                        // Stops the host activity's refresh indicator when the request finishes;
                        // the cast requires the host to be a PaiTagActivity.
                        if (getActivity() != null) {
                            ((PaiTagActivity) getActivity()).setRefeshing(false);
                        }
                    }
                });
    }

    public static Pai_Topic_NewFragment newInstance(String topicId) {
        Pai_Topic_NewFragment pai_Topic_NewFragment = new Pai_Topic_NewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        pai_Topic_NewFragment.setArguments(bundle);
        return pai_Topic_NewFragment;
    }

    private void initViews() {
        paiDelegateAdapter = new PaiDelegateAdapter(mContext,
                qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(),
                qfPullRefreshRecycleView.getmLayoutManager(),
                getFragmentManager());
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null)
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        // Pull-to-refresh is turned off on the list; both refresh and load-more call getData,
        // which reads the page from the list view, so the lambda ignores its page argument.
        qfPullRefreshRecycleView.setAdapter(paiDelegateAdapter)
                .setRefreshEnable(false)
                .setOnRefreshListener(i -> getData())
                .setLoadingView(mLoadingView)
                .setEmptyInfo(getActivity().getResources().getString(R.string.pai_topic_empty))
                .getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With a threshold of 10 px, dy = 8 is ignored, while dy = 12 or -12 goes on to
                // the hide and show checks.
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    PaiFloatEntity floatEntity = new PaiFloatEntity();
                    if (dy > 0) {
                        floatEntity.setIsScrollUp(false);
                    } else {
                        floatEntity.setIsScrollUp(true);
                    }
                    // Positive dy beyond 5 hides the button and negative dy beyond -5 shows it; if
                    // the threshold is below 5, a step such as dy = 4 passes the first test but
                    // triggers neither.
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
        // Set after the listener is attached, but the listener reads the field on each scroll, so
        // this value applies from the first scroll event on.
        mScrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
    }

    private void initDatas() {
        topicId = getArguments().getString("topic_id");
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_tag_new;
    }

    @Override
    public void scrollToTop() {
        // The field is null until the view binding has run, so a call before then does nothing.
        if (qfPullRefreshRecycleView != null)
            qfPullRefreshRecycleView.scrollToTop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus joined in init so no reply or like events reach the fragment
        // after destruction.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Adds the event's reply to the item whose id matches it; this relies on initViews having
     * created paiDelegateAdapter, since there is no null check.
     */
    public void onEvent(PaiNewReplyEvent paiNewSendSucEvent) {
        paiDelegateAdapter.addReply(paiNewSendSucEvent.getSideId(), paiNewSendSucEvent.getReplyEntity());
    }

    /**
     * Sets the like state of the item whose id matches the event.
     */
    public void onEvent(PaiNewLikeEvent paiNewLikeEvent) {
        paiDelegateAdapter.updateLike(paiNewLikeEvent.getSideId(), paiNewLikeEvent.isLike());
    }

    /**
     * Keeps only the latest listener; passing null stops the hide and show calls.
     */
    public void addOnFloatingButtonVisibleChangeListener(OnFloatingButtonVisibleChangeListener listener) {
        onFloatingButtonVisibleChangeListener = listener;
    }

    public interface OnFloatingButtonVisibleChangeListener {
        void OnHide();

        void OnShow();
    }

}
