/*
 * Shows a followed-content feed in a pull-to-refresh list, and switches to a paged list of
 * recommended users when that feed comes back empty. The fragment registers on the event bus and
 * does its first load when the user first sees it. getData picks getFollowFlow or
 * getFollowRecommend by followState. Both requests share mPage, mCursor, mHasMoreData and
 * isLoading with the scroll loader. rvToTop is the common reload path: it cancels both calls,
 * resets paging, reloads and scrolls to the top. Most bus events set followState back to 1 before
 * calling it.
 */
package com.calbeza.forum.fragment.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.InfoFollowDelegateAdapter
import com.calbeza.forum.apiservice.FollowInfoFlowService
import com.calbeza.forum.apiservice.HomeService
import com.calbeza.forum.base.BaseColumnFragment
import com.calbeza.forum.base.BindingLifecycleOwner
import com.calbeza.forum.base.FragmentBindingDelegate
import com.calbeza.forum.base.module.BaseQfDelegateAdapter
import com.calbeza.forum.base.module.ModuleDivider
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.databinding.FragmentFollowInfoFlowBinding
import com.calbeza.forum.entity.follow.FollowRecommendEntity
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity
import com.calbeza.forum.event.FollowGuyEvent
import com.calbeza.forum.event.FollowUserEvent
import com.calbeza.forum.event.FollowZanActiveUserEvent
import com.calbeza.forum.event.LoginEvent
import com.calbeza.forum.event.LoginOutEvent
import com.calbeza.forum.event.ShowFollowDotEvent
import com.calbeza.forum.event.channel.ChannelRefreshEvent
import com.calbeza.forum.event.channel.SwitchFloatBtnEvent
import com.calbeza.forum.followinfoflow.FollowRecommendAdapter
import com.calbeza.forum.fragment.channel.ChannelAuthEntity
import com.calbeza.forum.util.ValueUtils
import com.calbeza.forum.wedgit.PreLoader.InfLoaderExecutor
import com.calbeza.forum.wedgit.PreLoader.RecyclerViewMoreLoader
import com.calbeza.forum.wedgit.floatbutton.FloatButtonHelper
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance
import com.qianfanyun.skinlibrary.bean.config.Module
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import java.io.Serializable
import kotlin.jvm.JvmStatic
import retrofit2.Call

class FollowInfoFlowFragment : BaseColumnFragment(), BindingLifecycleOwner {
    companion object {

        /** 当前类名  */
        private val TAG = javaClass.simpleName

        @JvmStatic
        fun newInstance(tabId: Int = 1000, channelId: Int, isInChannel: Boolean, channelAuth: ChannelAuthEntity?): FollowInfoFlowFragment {
            val fragment = FollowInfoFlowFragment()
            val bundle = Bundle()
            bundle.putInt("tab_id", tabId)
            bundle.putInt("channel_id", channelId)
            bundle.putBoolean("is_in_channel", isInChannel)
            bundle.putSerializable("channel_auth", channelAuth as Serializable?)
            fragment.arguments = bundle
            return fragment
        }

    }

    private var virtualLayoutManager: VirtualLayoutManager? = null
    private var infoFollowDelegateAdapter: InfoFollowDelegateAdapter? = null
    /**
     * Both in-flight calls are kept so that refresh and rvToTop can cancel them before starting a
     * new load.
     */
    private var followFlowCall: Call<BaseEntity<ModuleDataEntity.DataEntity>>? = null
    private var followRecommendCall: Call<BaseEntity<FollowRecommendEntity>>? = null
    /**
     * mPage starts at 1 and goes up after each successful page. mCursor starts as "0" and is
     * replaced by the cursor each flow response returns.
     */
    private var mPage = 1
    private var mCursor = "0"
    /**
     * Stays false until a response says otherwise, so the scroll loader has nothing more to fetch
     * before the first page arrives.
     */
    private var mHasMoreData = false
    /**
     * 防止重复加载
     */
    private var isLoading = false

    /**
     * Registration is guarded so that a repeated call does not register twice. The views are built
     * and the first request sent only on first visibility, not when the fragment is created.
     */
    override fun onFirstUserVisible() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        mLoadingView.showLoading(false)
        initView()
        getData()
    }


    private fun initView() {
        virtualLayoutManager = VirtualLayoutManager(mContext)
        virtualLayoutManager?.setRecycleChildrenOnDetach(true) // 设置回收复用

        // The delegate adapter receives the list's own recycled view pool and the child fragment
        // manager.
        infoFollowDelegateAdapter = InfoFollowDelegateAdapter(mContext, binding.rlvFollowFlow.recycledViewPool, virtualLayoutManager, this.childFragmentManager)
        binding.rlvFollowFlow.also {
            it.layoutManager = virtualLayoutManager
            it.adapter = infoFollowDelegateAdapter
            // The divider receives the adapter's list of sub-adapters.
            it.addItemDecoration(ModuleDivider(mContext, infoFollowDelegateAdapter?.adapters))
            // A change duration of 0 makes item updates appear without the default cross-fade.
            it.itemAnimator?.changeDuration = 0
        }

        // 下拉刷新
        binding.qfsFollow.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light)
        // Refresh always goes back to the followed feed (followState 1), even when recommendations
        // are showing. Both calls are cancelled before paging is reset, so a late response from
        // the old load is ignored instead of being added on.
        binding.qfsFollow.setOnRefreshListener(){
            // 刷新数据时，释放ad
            destoryNativeExpressADView(infoFollowDelegateAdapter as BaseQfDelegateAdapter?)
            followState = 1
            followFlowCall?.cancel()
            followRecommendCall?.cancel()
            resetData()
            getData()
        }

        // 设置加载更多
        binding.rlvFollowFlow.addOnScrollListener(RecyclerViewMoreLoader(object : InfLoaderExecutor {
            override fun isLoading(): Boolean {
                return this@FollowInfoFlowFragment.isLoading
            }

            override fun hasMoreData(): Boolean {
                return mHasMoreData
            }

            override fun getMoreData() {
                infoFollowDelegateAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING)
                getData()
            }

            override fun getPreLoadOffset(): Int {
                return 4
            }

            override fun openPreLoad(): Boolean {
                return true
            }
        }))

    }

    // 重置加载
    private fun resetData() {
        // Does not touch followState or mHasMoreData; callers set followState themselves.
        mPage = 1
        mCursor = "0"
    }

    // 1：获取关注信息流，0：获取推荐关注用户
    private var followState = 1

    /**
     * 根据关注状态获取关注信息流或推荐关注用户
     */
    private fun getData() {
        // Set before dispatching so the scroll loader cannot fire a second request while this one
        // is in flight.
        isLoading = true
        if (followState == 1) {
            getFollowFlow()
        } else {
            getFollowRecommend()
        }
    }

    private fun getFollowFlow() {
        // Defaults to "" when nothing is stored. It is sent along with the tab, channel, page,
        // cursor and area code.
        val selectName = SpUtils.getInstance().getString("select_name", "")
        followFlowCall = RetrofitUtils.getInstance().creatBaseApi(HomeService::class.java).getColumData(tabId, channelId, mPage, mCursor, selectName, ValueUtils.getAreaCode())
        followFlowCall?.enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity>?>() {
            override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {

                // Footer and mHasMoreData follow whether this page has module data: data means
                // load-more, no data means no-more.
                mHasMoreData = if (response!!.data.hasModuleData()) {
                    infoFollowDelegateAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE)
                    true
                } else {
                    infoFollowDelegateAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE)
                    false
                }
                // Only the first page decides between the feed and recommendations, and replaces
                // the list instead of appending.
                if (mPage == 1) {
                    // No module data on page 1 switches to recommendations. When logged out, the
                    // empty view is shown (inside a channel only if the parent has no data) and
                    // the method returns before cursor or list are touched. When logged in,
                    // rvToTop starts recommendations at page 1.
                    if (!response.data.hasModuleData()) {
                        // 如果数据为空，设置关注状态为假
                        followState = 0
                        mLoadingView.showLoading()
                        if (!UserDataUtils.getInstance().isLogin) {
                            if (isInChannel) {
                                if (!isParentHaveData()) {
                                    mLoadingView.showEmpty(false)
                                    mLoadingView.setOnEmptyClickListener {
                                        rvToTop()
                                    }
                                }
                            } else {
                                mLoadingView.showEmpty(false)
                                mLoadingView.setOnEmptyClickListener {
                                    rvToTop()
                                }
                            }
                            return
                        } else {
                            rvToTop()
                        }
                    } else {
                        // With modules present but an empty feed, the mPage++ above is undone by
                        // rvToTop. Example: mPage becomes 2, then resetData sets it back to 1 and
                        // recommendations load page 1.
                        mPage++

                        // 如果数据为空，设置关注状态为假
                        if (response.data.feed.isNullOrEmpty()) {
                            followState = 0
                            mLoadingView.showLoading()
                            rvToTop()
                        } else {
                            followState = 1
                        }
                    }
                    // Clears old content first so a reload never stacks a new first page on the
                    // previous list.
                    infoFollowDelegateAdapter?.cleanDataWithNotify()
                    infoFollowDelegateAdapter?.addData(response.data)

                    MyApplication.getBus().post(ShowFollowDotEvent(0, tabId))
                    // ext carries the float button and share data. These are stored in inherited
                    // fields, and share URL and title fall back to "" when missing.
                    if (response.data?.ext != null) {
                        val floatBtn = response.data?.ext?.float_btn
                        floatEntrance = FloatButtonHelper.getEntrance(floatBtn, mContext)
                        shareUrl = response.data.ext?.share_url ?: ""
                        shareTitle = response.data.ext?.share_title ?: ""
                        shareModel = response.data.ext.share_model
                    }
                    // Inside a channel, the float button is handed over through
                    // SwitchFloatBtnEvent, and only while this fragment is visible. Otherwise it
                    // is built directly into flHolder, and a click opens the share dialog.
                    if (isInChannel) {
                        if (isVisibleToUser) {
                            MyApplication.getBus().post(SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth))
                        }
                    } else {
                        FloatButtonHelper.initFloatButton(floatEntrance, {
                            openShareDialog(shareUrl, shareTitle, shareModel)
                        }, flHolder)
                    }

                } else {
                    // Later pages append and move to the next page number.
                    infoFollowDelegateAdapter?.addData(response.data)
                    mPage++
                }
                // Each response's cursor is sent with the next flow request.
                mCursor = response.data.cursors
                mLoadingView.dismissLoadingView()
            }

            // A non-success ret shows the failure view. Tapping it reloads from the first page
            // through rvToTop.
            override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                mLoadingView.showFailed(ret)
                mLoadingView.setOnFailedClickListener(){
                    rvToTop()
                }
            }

            override fun onFail(call: Call<BaseEntity<ModuleDataEntity.DataEntity>?>?, t: Throwable?, httpCode: Int) {
                // Cancelled calls, from refresh or rvToTop, are only logged, so a cancel does not
                // cover the new load with a failure screen.
                if (call != null && !call.isCanceled) {
                    mLoadingView.showFailed(httpCode)
                    mLoadingView.setOnFailedClickListener(){
                        rvToTop()
                    }
                } else {
                    LogUtils.e("Call", "call is canceled")
                }
            }

            // Clears the loading flag and stops the spinner. The binding is touched only if the
            // fragment is not destroyed, because the callback can arrive after destruction.
            override fun onAfter() {
                isLoading = false
                if (!isDestroyed) {
                    binding.qfsFollow.setRefreshing(false)
                }
            }
        })
    }

    // 推荐关注用户
    private fun getFollowRecommend() {
        // Requests page mPage of recommended users, 20 per page.
        followRecommendCall = RetrofitUtils.getInstance().creatBaseApi(FollowInfoFlowService::class.java).getRecommendUsers(mPage, 20,1)
        followRecommendCall?.enqueue(object : QfCallback<BaseEntity<FollowRecommendEntity>>() {
            override fun onSuc(response: BaseEntity<FollowRecommendEntity>?) {
                // An empty or missing list ends paging with the no-more footer. mPage is still
                // advanced below.
                if (response?.data?.list.isNullOrEmpty()) {
                    LogUtils.e(TAG, "推荐关注用户列表获取失败")
                    infoFollowDelegateAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE)
                    mHasMoreData = false
                }else{
                    infoFollowDelegateAdapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_LOAD_MORE)
                    val recommendPeople = FollowRecommendAdapter.getRecommendPeople(response?.data?.list, true,1)
                    // In this branch the list is non-empty, so this is true. Paging stops only
                    // when a later page comes back empty.
                    mHasMoreData = !response?.data?.list.isNullOrEmpty()

                    // The first page creates the recommendation module. Later pages add people to
                    // that existing module, and the whole adapter is then redrawn.
                    if(mPage == 1){
                        infoFollowDelegateAdapter?.addFollowRecommendModule(recommendPeople)
                    }else{
                        infoFollowDelegateAdapter?.followRecommendModule?.addRecommendPeople(recommendPeople)
                    }
                    infoFollowDelegateAdapter?.notifyDataSetChanged()

                    mLoadingView.dismissLoadingView()
                }
                // Advances after every successful response, empty ones included.
                mPage++
            }

            override fun onOtherRet(response: BaseEntity<FollowRecommendEntity>?, ret: Int) {
                LogUtils.e(TAG, "推荐关注用户列表获取失败")
                mLoadingView.showFailed(ret)
                mLoadingView.setOnFailedClickListener(){
                    rvToTop()
                }
            }

            override fun onFail(call: Call<BaseEntity<FollowRecommendEntity>>?, t: Throwable?, httpCode: Int) {
                // Same cancel handling as the flow request. The failure is logged in every case.
                if (call != null && call.isCanceled) {
                    LogUtils.e("Call", "call is canceled")
                } else {
                    mLoadingView.showFailed(httpCode)
                    mLoadingView.setOnFailedClickListener(){
                        rvToTop()
                    }
                }
                LogUtils.e(TAG, "推荐关注用户列表获取失败")
            }

            // Same cleanup as the flow request's onAfter.
            override fun onAfter() {
                isLoading = false
                if (!isDestroyed) {
                    binding.qfsFollow.setRefreshing(false)
                }
            }
        })
    }

    /**
     * Both scroll-to-top entry points also reload from the first page.
     */
    override fun scrollToTop() {
        rvToTop()
    }

    override fun fastScrollToTop() {
        rvToTop()
    }


    /**
     * 回到顶部并重新加载数据
     *
     */
    private fun rvToTop() {
        // Returns early after destruction, because the binding is no longer available.
        if(isDestroyed) return
        // The spinner is turned on by code here, since this reload does not come from a pull
        // gesture.
        binding.qfsFollow.setRefreshing(true)
        followFlowCall?.cancel()
        followRecommendCall?.cancel()
        resetData()
        getData()
        // When far down the list, it first jumps to position 20 and then to 0. Example: first
        // visible item 150 jumps to 20, then to 0. At 20 or above no intermediate jump is made.
        virtualLayoutManager?.apply {
            val firstVisibleItemPosition = findFirstVisibleItemPosition()
            if (firstVisibleItemPosition > 20) {
                binding.rlvFollowFlow.scrollToPosition(20)
            }
        }
        binding.rlvFollowFlow.scrollToPosition(0)
    }

    /***********************************************bus事件***************************************************************************************/

    /**
     *  某个频道发生变化
     *
     */
    fun onEventMainThread(event: ChannelRefreshEvent) {
        // Reloads only when inside a channel that has auth data and the event's tag matches that
        // channel's tag.
        if (isInChannel && channelAuth != null) {
            if (event.channelTag == channelAuth?.tag) {
                rvToTop()
            }
        }
    }

    /**
     * Login and logout both try the followed feed again for the new session.
     */
    fun onEventMainThread(event: LoginEvent) {
        mLoadingView.showLoading()
        followState = 1
        rvToTop()
    }

    fun onEventMainThread(event: LoginOutEvent) {
        mLoadingView.showLoading()
        followState = 1
        rvToTop()
    }


    /**
     * 接收关注事件， 切换布局
     */
    fun onEventMainThread(event: FollowGuyEvent) {
        // Only a follow (isFollow == 1) reloads the feed. Other values are ignored.
        if (event.isFollow == 1) {
            mLoadingView.showLoading()
            followState = 1
            rvToTop()
        }
    }
    fun onEventMainThread(event: FollowUserEvent) {
        if (event.getIsFollow() == 1) {
            mLoadingView.showLoading()
            followState = 1
            rvToTop()
        }
    }
    fun onEventMainThread(event: FollowZanActiveUserEvent) {
        if (event.getIsFollow() == 1) {
            mLoadingView.showLoading()
            followState = 1
            rvToTop()
        }
    }



    /***********************************************抽象方法***************************************************************************************/

    override fun getScrollableView(): View {
        // After destruction it returns a new empty View, so callers still get a non-null view.
        return if(!isDestroyed){
            binding.qfsFollow
        }else{
            View(mContext)
        }
    }

    override fun cleanCache() {
    }

    override fun getFloatEntrance(): FloatEntrance? {
        return floatEntrance
    }

    override fun getShareUrl(): String {
        return shareUrl
    }

    override fun getContentHeight(): Int {
        // Reports 0 after destruction instead of reading the binding.
        return if(!isDestroyed) binding.qfsFollow.measuredHeight else 0
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_follow_info_flow
    }

    override fun initSkin(mMoudle: Module?) {

    }

    /**
     * Releases ad views and unregisters from the bus before the base class runs its own teardown.
     */
    override fun onDestroy() {
        destoryNativeExpressADView(infoFollowDelegateAdapter as BaseQfDelegateAdapter?)
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    /**
     * The binding comes from FragmentBindingDelegate, which builds it with
     * FragmentFollowInfoFlowBinding.bind on viewRoot. Uses elsewhere are guarded by isDestroyed
     * checks.
     */
    private val bindingDelegate = FragmentBindingDelegate(viewBindingProducer = {FragmentFollowInfoFlowBinding.bind(viewRoot)})
    private val binding: FragmentFollowInfoFlowBinding by bindingDelegate

    override fun onDestroyViewBinding(binding: ViewBinding) {
        if(binding is FragmentFollowInfoFlowBinding){

        }
    }

}
