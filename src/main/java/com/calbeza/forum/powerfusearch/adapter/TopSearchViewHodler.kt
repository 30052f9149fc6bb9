/*
 * Plain holder for a top-search row; the adapter reaches the row's content through the view's data
 * binding.
 */
package com.calbeza.forum.powerfusearch.adapter

import android.view.View

import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView

class TopSearchViewHodler(itemView: View) : BaseView(itemView)
