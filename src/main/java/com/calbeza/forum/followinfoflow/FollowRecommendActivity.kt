/*
 * Shows a page of recommended users and lets the user follow them one at a time or all at once.
 * Data moves from FollowInfoFlowService into the view model's followers list, and from there into
 * FollowRecommendAdapter. The view model also holds two flags. hasMoreRecommend gates paging.
 * hasFollowed is what lets startUse close the screen. mPage tracks the page number; changePage
 * increments it and then calls getRecommendUsers again. Each successful follow updates the rows in
 * place and posts a FollowUserEvent on the app bus.
 */
package com.calbeza.forum.followinfoflow

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenor.follow.FollowRecommendBinding
import com.jalnenor.follow.FollowRecommendDelegate
import com.jalnenor.follow.FollowRecommendModel
import com.jalnenor.follow.entity.PersonEntity
import com.calbeza.forum.MainTabActivity
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.apiservice.FollowInfoFlowService
import com.calbeza.forum.apiservice.UserService
import com.calbeza.forum.base.databinding.BaseBindingActivity
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.entity.follow.FollowRecommendEntity
import com.calbeza.forum.event.FollowUserEvent
import com.calbeza.forum.util.GuideUtil
import com.calbeza.forum.util.ValueUtils
import com.qianfanyun.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import retrofit2.Call

class FollowRecommendActivity : BaseBindingActivity<FollowRecommendBinding, FollowRecommendModel>() {

    var adapter: FollowRecommendAdapter? = null
    /**
     * Page number sent to getRecommendUsers. It starts at 1 and only changePage advances it, so a
     * retry after a failure re-requests the same page.
     */
    private var mPage = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_recommend
    }

    // data binding variable id of the layout
    override fun initVariableId(): Int {
        return 6
    }

    override fun closeSlideBack(): Boolean {
        return true
    }

    /**
     * The delegate and adapter must exist before the request, because its callback fills the
     * adapter. The loading view shown here is dismissed in onSuc or switched to the failed state
     * by the error callbacks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.delegate = FollowRecommendDelegate(this)
        initViews()
        mLoadingView.showLoading(false)
        getRecommendUsers()
    }

    private fun initViews() {
        adapter = FollowRecommendAdapter(mContext, 4, null)
        binding.rlvRecommendUsers.adapter = adapter
        binding.rlvRecommendUsers.layoutManager = LinearLayoutManager(mContext)
        adapter?.setOnClickListener(object : FollowRecommendAdapter.FollowListener {
            override fun onItemClick(position: Int, data: PersonEntity?) {
            }

            override fun onSelectClick(position: Int, data: PersonEntity?) {
                // Rows already followed are ignored, so no second follow request is sent for them.
                if (data?.is_followed == 1) return
                // Follows a single user. The user_id goes in the first id argument and the second
                // is left empty, which is the reverse of followAll.
                RetrofitUtils.getInstance().creatBaseApi(UserService::class.java)
                    .followUsers(data?.user_id, "", 1).enqueue(object : QfCallback<BaseEntity<String>>() {
                        override fun onSuc(response: BaseEntity<String>?) {
                            // Marks only this row locally and redraws its position, with no
                            // reload. Setting hasFollowed to true is what allows startUse to
                            // finish.
                            data?.hasFollowed = 1
                            adapter?.notifyItemChanged(position)
                            viewModel.getHasFollowed().value = true
                            showToast("关注成功")
                            // Tells listeners on the app bus that a follow happened.
                            val event = FollowUserEvent()
                            event.follow = 1
                            MyApplication.getBus().post(event)
                            GuideUtil.showNotificationDialog(mContext, 2)
                        }

                        override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {

                        }

                        override fun onAfter() {

                        }

                        override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {

                        }
                    })
            }

        })
    }

    private fun getRecommendUsers() {
        val limit = 5
        RetrofitUtils.getInstance().creatBaseApi(FollowInfoFlowService::class.java).getRecommendUsers(mPage, limit, 0).enqueue(object : QfCallback<BaseEntity<FollowRecommendEntity>>() {
            override fun onSuc(response: BaseEntity<FollowRecommendEntity>?) {
                val list = response?.data?.list
                // More pages are assumed only when a full page comes back. With limit 5, five
                // items give true, while three or zero give false; changePage reads this flag.
                viewModel.getHasMoreRecommend().value = !list.isNullOrEmpty() && list.size >= limit
                // An empty page leaves the current rows on screen and only shows a toast.
                if (list.isNullOrEmpty()) {
                    showToast("暂时没有更多推荐用户啦")
                } else {
                    // Rows are replaced rather than appended. Each page swaps in a new set, marked
                    // unselected and tagged IN_FOLLOW_FLOW.
                    viewModel.getFollowers().value = FollowRecommendAdapter.getRecommendPeople(list, false, FollowRecommendAdapter.IN_FOLLOW_FLOW)
                    adapter?.setData(viewModel.getFollowers().value)
                }
                mLoadingView.dismissLoadingView()
            }

            override fun onOtherRet(response: BaseEntity<FollowRecommendEntity>?, ret: Int) {
                // A non-success ret and a network failure both end in the failed state. Its retry
                // re-runs this request with the current mPage.
                mLoadingView.showFailed(9998)
                mLoadingView.setOnFailedClickListener { getRecommendUsers() }
            }

            override fun onAfter() {

            }

            override fun onFail(call: Call<BaseEntity<FollowRecommendEntity>>?, t: Throwable?, httpCode: Int) {
                mLoadingView.showFailed(9998)
                mLoadingView.setOnFailedClickListener { getRecommendUsers() }
            }
        })
    }

    fun skipFollow() {
        finishActivity()
    }

    fun changePage() {
        // hasMoreRecommend stays null until the first successful load, so this branch is not taken
        // before then.
        if (viewModel.getHasMoreRecommend().value == true) {
            mPage++
            getRecommendUsers()
        } else {
            showToast("暂时没有更多推荐用户啦")
        }
    }

    fun followAll() {
        showToast("关注成功，点击换一换查看更多推荐用户")
        val uids = ArrayList<String>()
        val userIds: String?
        if (!viewModel.getFollowers().value.isNullOrEmpty()) {
            for (f in viewModel.getFollowers().value!!) {
                // Only rows with hasFollowed == 0 are collected. For rows A(0), B(1), C(0) the
                // list is A and C, which is passed to ValueUtils.listToString with ','.
                if (f.hasFollowed == 0) uids.add(f.user_id)
            }
            userIds = ValueUtils.listToString(uids, ',')
        } else {
            userIds = null
        }
        // With no followers, userIds is null and no request is sent. An empty result from
        // listToString also stops here.
        if (userIds.isNullOrEmpty()) return
        // A batch follow passes the id list as the second argument and leaves the first empty.
        RetrofitUtils.getInstance().creatBaseApi(UserService::class.java).followUsers(
                "", userIds, 1).enqueue(object : QfCallback<BaseEntity<String>>() {
            override fun onSuc(response: BaseEntity<String>?) {
                viewModel.getHasFollowed().value = true
                // On success, every row in the adapter is marked followed at once.
                adapter?.followAllUsers()
                val event = FollowUserEvent()
                event.follow = 1
                MyApplication.getBus().post(event)
                GuideUtil.showNotificationDialog(mContext, 2)
            }

            override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {

            }

            override fun onAfter() {

            }

            override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {

            }
        })
    }

    fun startUse() {
        // Closing waits for at least one successful follow on this screen; until then the call
        // does nothing.
        if (viewModel.getHasFollowed().value == true) {
            finishActivity()
        }
    }

    private fun finishActivity() {
        // When ApplicationUtils.isActivityAlone() reports true, MainTabActivity is started before
        // finish() is called.
        if (ApplicationUtils.isActivityAlone()) {
            startActivity(Intent(this, MainTabActivity::class.java))
        }
        finish()
    }
}
