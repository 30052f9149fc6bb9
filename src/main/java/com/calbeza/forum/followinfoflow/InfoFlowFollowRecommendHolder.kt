/*
 * Holds the views of the recommend row and builds its inner people list once per holder, with a
 * vertical LinearLayoutManager. As a result, the outer adapter only has to supply data and
 * listeners on each bind.
 */
package com.calbeza.forum.followinfoflow

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.forum.R
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView

class InfoFlowFollowRecommendHolder(val itemView: View) : BaseView(itemView) {
    private val rlvFollowRecommend = getView<RecyclerView>(R.id.rlv_follow_recommend)
    val llHint: LinearLayout = getView(R.id.ll_hint)
    val tvMessage: TextView = getView(R.id.tv_message)

    var followRecommendAdapter: FollowRecommendAdapter? = null
    init {
        followRecommendAdapter = FollowRecommendAdapter(itemView.context, 4, null)
        rlvFollowRecommend.adapter = followRecommendAdapter
        rlvFollowRecommend.layoutManager = LinearLayoutManager(itemView.context)
        val itemAnimator = rlvFollowRecommend.itemAnimator
        // A zero change duration makes change updates, such as a follow state flip, redraw at once
        // instead of cross-fading.
        itemAnimator?.changeDuration = 0
    }
}
