/*
 * Holds the three views of the search module layout, found by id once when the holder is created,
 * so the adapter can bind them directly on each bind.
 */
package com.calbeza.forum.activity.infoflowmodule

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.calbeza.forum.R
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder

class InfoFlowNewSearchHolder(itemView: View) : BaseViewHolder(itemView) {
    var tvText: TextView
    var flRoot: FrameLayout
    var topView: ClassicModuleTopView

    /**
     * Each cast assumes the layout gives these ids these view types.
     */
    init {
        tvText = getView<View>(R.id.tv_text) as TextView
        flRoot = getView<View>(R.id.fl_root) as FrameLayout
        topView = getView<View>(R.id.top) as ClassicModuleTopView
    }
}
