/*
 * Shows a single-row module in a vlayout page that hosts a nested list of recommended people, a
 * hint line and login prompts. onQfBindViewHolder hands the shared recommendPeople list to the
 * holder's inner FollowRecommendAdapter. It also wires item clicks to a user page and select
 * clicks to a follow request. followUser and the two list setters change that same list, then call
 * notifyDataSetChanged, which rebinds the row and pushes the updated list into the inner adapter
 * again.
 */
package com.calbeza.forum.followinfoflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jalnenor.follow.entity.PersonEntity
import com.calbeza.forum.R
import com.calbeza.forum.apiservice.UserService
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder
import com.calbeza.forum.base.module.QfModuleAdapter
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.util.IntentUtils
import com.calbeza.forum.util.Utils
import com.qianfanyun.base.entity.BaseEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.LogUtils
import retrofit2.Call

/**
 * recommendPeople is the list handed to the inner adapter on every bind; when it is null, the
 * setters have no list to change.
 */
class InfoFlowFollowRecommendAdapter(
        private val mContext: Context,
        private val recommendPeople: ArrayList<PersonEntity>?
) : QfModuleAdapter<ArrayList<PersonEntity>, InfoFlowFollowRecommendHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowRecommendHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_module_follow_recommend, parent, false)
        return InfoFlowFollowRecommendHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getItemViewType(position: Int): Int = 9002

    override fun getBindData(): ArrayList<PersonEntity>? = recommendPeople

    /**
     * Runs on each rebind, so data and listeners are set again every time instead of being kept
     * from an earlier bind; nothing is bound to the inner list while the holder's nullable adapter
     * field is null.
     */
    override fun onQfBindViewHolder(holder: InfoFlowFollowRecommendHolder, position: Int, offsetTotal: Int) {
        holder.followRecommendAdapter?.let { followRecommendAdapter ->
            followRecommendAdapter.setData(recommendPeople)
            followRecommendAdapter.setFooter(BaseViewHolder.FOOT_HIDDEN)
            followRecommendAdapter.setOnClickListener(object : FollowRecommendAdapter.FollowListener {
                override fun onItemClick(position: Int, data: PersonEntity?) {
                    // 查看人员
                    val scheme = IntentUtils.addScheme("://user/?uid=" + data?.uid)
                    Utils.jumpIntent(followRecommendAdapter.mContext, scheme, false)
                }

                override fun onSelectClick(position: Int, data: PersonEntity?) {
                    // 关注
                    if (UserDataUtils.getInstance().isLogin) {
                        // data must be non-null here; only a logged-in user sends the follow, and
                        // others go through jumpIntent with an empty target.
                        followUser(data!!)
                    } else {
                        Utils.jumpIntent(followRecommendAdapter.mContext, "", true)
                    }
                }

            })
        }
        // The message depends on login state at bind time, so it only changes on the next rebind.
        holder.tvMessage.text = if (UserDataUtils.getInstance().isLogin) "暂无更多内容\n快去多关注一些人填满这里吧"
        else "您还未登录，点我去登录~"
        // Clicks on the hint act only while the user is logged out.
        holder.llHint.setOnClickListener {
            if (UserDataUtils.getInstance().isLogin.not()) {
                Utils.jumpIntent(mContext, "", true)
            }
        }
    }

    private fun followUser(personEntity: PersonEntity) {
        // Sends a follow request with the person's user_id as a string and 1 as the second
        // argument.
        RetrofitUtils.getInstance().creatBaseApi(UserService::class.java).followUser(personEntity.user_id + "", 1).enqueue(object : QfCallback<BaseEntity<String>>() {
            override fun onAfter() {}

            override fun onSuc(response: BaseEntity<String>) {
                // Marks the person as followed in place and rebinds, so the inner list redraws
                // with the new state; none of the other callbacks change anything.
                personEntity.hasFollowed = 1
                notifyDataSetChanged()
            }

            override fun onFail(call: Call<BaseEntity<String>>, throwable: Throwable, code: Int) {}

            override fun onOtherRet(response: BaseEntity<String>, ret: Int) {}
        })
    }

    init {
        LogUtils.d("aaaa")
    }

    /** 刷新数据 */
    fun setRecommendPeople(recommends: ArrayList<PersonEntity>?) {
        // Replaces the contents in place, keeping the same list object the inner adapter was
        // given; for example, 3 entries set with 2 leave 2, and a null argument leaves the list
        // untouched.
        recommends?.let {
            recommendPeople?.clear()
            recommendPeople?.addAll(it)
            notifyDataSetChanged()
        }
    }

    /** 增加更多数据 */
    fun addRecommendPeople(recommends: ArrayList<PersonEntity>?) {
        // Appends instead of replacing: 3 entries plus 2 give 5.
        recommends?.let {
            recommendPeople?.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Always one row, with all people shown inside the nested list.
     */
    override fun getItemCount(): Int = 1
}
