/*
 * Renders one info-flow module as a single row: a header built from the entity's title and
 * description settings, above a five-column grid of icon items. The adapter reports one item and
 * inflates the template layout into a ClassifyInfoHolder. The holder's init wires the inner
 * RecyclerView with the shared view pool, a grid manager and margin decoration. Binding then
 * pushes the header config and the entity's items into that inner adapter. A null entity leaves
 * the row unbound.
 */
package com.calbeza.forum.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.calbeza.forum.R
import com.calbeza.forum.activity.infoflowmodule.adapter.IconEntranceItemAdapter
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig
import com.calbeza.forum.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder
import com.calbeza.forum.base.module.QfModuleAdapter
import com.calbeza.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity

class ClassifyInfoAdapter(
    var mContext: Context,
    var mEntity: InfoFlowIconEntranceEntity?,
    var mRecycledViewPool: RecyclerView.RecycledViewPool
) : QfModuleAdapter<InfoFlowIconEntranceEntity, ClassifyInfoAdapter.ClassifyInfoHolder>() {
    /**
     * Every position reports the same fixed view type, since this adapter only ever has one row.
     */
    override fun getItemViewType(position: Int): Int {
        return 320
    }

    override fun getItemCount(): Int {
        // The icon list is not counted here because it lives inside the single row, in the nested
        // grid.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyInfoHolder {
        return ClassifyInfoHolder(
            mContext, mRecycledViewPool, LayoutInflater.from(mContext).inflate(
                R.layout.item_info_flow_new_module_template,
                parent,
                false
            )
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getBindData(): InfoFlowIconEntranceEntity {
        // Returns a fresh empty entity so callers never get null, while mEntity itself stays null.
        return if (mEntity == null) InfoFlowIconEntranceEntity() else mEntity!!
    }

    override fun onQfBindViewHolder(holder: ClassifyInfoHolder, position: Int, offsetTotal: Int) {
        // Any exception thrown while building the header or handing over the items is printed and
        // swallowed, so the row may be left partly bound.
        try {
            if (mEntity != null) {
                holder.topView.setConfig(
                    ModuleTopConfig.Builder()
                        .title(mEntity!!.title)
                        .show_title(mEntity!!.show_title)
                        .desc_status(mEntity!!.desc_status)
                        .desc_content(mEntity!!.desc_content)
                        .desc_direct(mEntity!!.direct)
                        .build()
                )
                // The inner adapter was created once in the holder's init, so a rebind only
                // replaces its data.
                val itemAdapter = holder.adapter
                itemAdapter.setData(mEntity!!.items)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class ClassifyInfoHolder(
        var mContext: Context,
        var mRecycledViewPool: RecyclerView.RecycledViewPool,
        itemView: View
    ) : BaseViewHolder(itemView) {
        val topView: ClassicModuleTopView =
            getView<View>(R.id.top) as ClassicModuleTopView
        private val rvSmallPicCard: RecyclerView
        val adapter: IconEntranceItemAdapter

        init {
            rvSmallPicCard = getView<View>(R.id.rv_normal) as RecyclerView
            adapter = IconEntranceItemAdapter(mContext)
            // The same column count of 5 is also passed to MarginDecoration below.
            val gridLayoutManager = GridLayoutManager(mContext, 5)
            // Passing in the outer adapter's pool lets nested grids in different rows reuse each
            // other's item views.
            rvSmallPicCard.setRecycledViewPool(mRecycledViewPool)
            // With this flag, the grid returns its children to the shared pool when the
            // RecyclerView is detached.
            gridLayoutManager.setRecycleChildrenOnDetach(true)
            rvSmallPicCard.addItemDecoration(
                InfoFlowIconEntranceViewHolder.MarginDecoration(
                    mContext,
                    5
                )
            )
            rvSmallPicCard.setLayoutManager(gridLayoutManager)
            rvSmallPicCard.setAdapter(adapter)
        }
    }
}
