/*
 * Holds the recommend row's keyword tag layout and its title view, both looked up once from the
 * inflated item layout when the holder is built.
 */
package com.calbeza.forum.powerfusearch.adapter

import android.view.View
import android.widget.TextView

import com.calbeza.forum.R
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView
import com.calbeza.forum.wedgit.FlowTagLayout

class SearchRecommendViewHolder(itemView: View) : BaseView(itemView) {
    var ftlSearchRecommend:FlowTagLayout
    var tvTitle:TextView

    init {
        ftlSearchRecommend = getView(R.id.ftl_search_recommend)
        tvTitle = getView(R.id.tv_title)
    }
}
