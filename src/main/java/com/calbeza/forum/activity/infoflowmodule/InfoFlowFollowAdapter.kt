/*
 * Shows a single followed-content row from an InfoFollowEntity and keeps that entity's like count
 * in step. Binding passes the holder the entity, the fragment manager, the shared view pool, this
 * adapter and the parent delegate adapter. It also passes a listener for the item's manage dialog.
 * When the listener reports a blacklisted user, deleteWithUserId strips every follow row by that
 * user from the delegate adapter's list, and the delegate adapter is then updated. updateLikeState
 * edits the held entity directly.
 */
package com.calbeza.forum.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.calbeza.forum.R
import com.calbeza.forum.base.module.BaseQfDelegateAdapter
import com.calbeza.forum.base.module.QfModuleAdapter
import com.calbeza.forum.entity.common.CommonUserEntity
import com.calbeza.forum.entity.follow.InfoFollowEntity
import com.calbeza.forum.wedgit.dialog.PaiItemManagerDialog
import com.miterix.utilslibrary.RegexUtils

class InfoFlowFollowAdapter(
    private val mContext: Context,
    var data: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: BaseQfDelegateAdapter
) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return 120
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        return InfoFlowFollowViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_info_flow_follow,
                parent,
                false
            )
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getBindData(): InfoFollowEntity? {
        return data
    }

    override fun onQfBindViewHolder(holder: InfoFlowFollowViewHolder, position: Int, offsetTotal: Int) {
        holder.bindData(mContext,
            data,
            mFragmentManager,
            this,
            mDelegateAdapter,
            recycledViewPool,
            object : PaiItemManagerDialog.OnUpdateListListener {
                override fun onAddBlackList(uid: Int) {
                    // deleteWithUserId edits the cast list from getAdapters in place, and update()
                    // is called only after it.
                    deleteWithUserId(mDelegateAdapter.getAdapters() as MutableList<QfModuleAdapter<*, *>>, uid)
                    mDelegateAdapter.update()
                }

                // A delete reported by the dialog does nothing in this adapter.
                override fun onDelete(id: Int) {}
            })
    }

    /**
     * 更新点赞状态
     */
    fun updateLikeState(isLike: Int) {
        // 点赞状态
        if (data != null) {
            data!!.set_like(isLike)
        }
        // 赞数量
        val oldLikeCount =
            if (!data?.like_num.isNullOrEmpty() && RegexUtils.isInteger(
                    data?.like_num
                )
            ) data!!.like_num!!.toInt() else 0
        // Any value other than 1 is treated as an unlike.
        if (isLike == 1) {
            if (data != null) {
                data!!.like_num = (oldLikeCount + 1).toString()
            }
        } else {
            // The count floors at zero, so an unlike on "0" leaves it unchanged.
            if (oldLikeCount > 0) {
                if (data != null) {
                    data!!.like_num = (oldLikeCount - 1).toString()
                }
            }
        }
    }

    override fun deleteWithUserId(
        qfModuleAdapters: MutableList<QfModuleAdapter<*, *>>?,
        userId: Int
    ): MutableList<QfModuleAdapter<*, *>>? {
        // Null or empty input returns null rather than the list.
        if (qfModuleAdapters == null || qfModuleAdapters.size == 0) {
            return null
        }
        val delete: MutableList<QfModuleAdapter<*, *>> =
            ArrayList()
        for (i in qfModuleAdapters.indices) {
            // Only follow rows are checked, so other module adapters stay whatever their user.
            if (qfModuleAdapters[i] is InfoFlowFollowAdapter) {
                val adapter = qfModuleAdapters[i] as InfoFlowFollowAdapter
                val infoFollowEntity: InfoFollowEntity? = adapter.data
                val followUser: CommonUserEntity? =
                    if (infoFollowEntity == null) null else infoFollowEntity.getUser()
                // Rows with no entity or no user are never removed.
                if (infoFollowEntity != null && followUser != null) {
                    if (followUser.user_id == userId) {
                        // 将他加入到删除列表中
                        delete.add(adapter)
                    }
                }
            }
        }
        // Matches are collected first and removed after the loop, so the list is not changed while
        // it is being indexed.
        qfModuleAdapters.removeAll(delete)
        // Returns the same list instance it was given, now with the matches removed.
        return qfModuleAdapters
    }
}
