/*
 * Shows top-search entries in a RecyclerView using data binding. On each bind, a fresh
 * TopSearchItemModel is filled with the entry, its 1-based rank, the adapter's style and a divider
 * flag. setData replaces the list contents, and a listener set through setOnClickLisener receives
 * the position and entry of a tapped row.
 */
package com.calbeza.forum.powerfusearch.adapter

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalnenor.ItemHotSearchBinding
import com.jalnenor.supersearch.TopSearchItemModel
import com.calbeza.forum.R
import com.calbeza.forum.myinterface.ClickListener
import com.calbeza.forum.powerfusearch.entity.TopSearchItemEntity

class TopSearchAdapter(var mContext: Context, var style: Int? = 0) : RecyclerView.Adapter<TopSearchViewHodler>() {
    private val searchList = ArrayList<TopSearchItemEntity>()
    private var clickListener: ClickListener<TopSearchItemEntity>? = null
    override fun getItemViewType(position: Int): Int {
        return 1037
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopSearchViewHodler {
        val binding = DataBindingUtil.inflate<ItemHotSearchBinding>(LayoutInflater.from(mContext), R.layout.item_hot_search, parent, false)
        return TopSearchViewHodler(binding.root)
    }

    override fun onBindViewHolder(holder: TopSearchViewHodler, position: Int) {
        val binding = DataBindingUtil.getBinding<ItemHotSearchBinding>(holder.itemView)
        if (binding != null) {
            val application = mContext.applicationContext as Application
            // A new model is created on every bind, so nothing carries over when a row is reused.
            val model = TopSearchItemModel(application)
            binding.model = model
            model?.searchItem?.value = searchList[position]
            // The rank is written onto the list's own entry object: position 0 gets cursor 1,
            // position 4 gets 5.
            model?.searchItem?.value?.cursor = position + 1
            model?.style?.value = style
            // The divider shows on even positions only, so rows 0, 2 and 4 get it and rows 1 and 3
            // do not.
            model?.dividerShow?.value = (position % 2 == 0)
        }
        binding?.executePendingBindings()
        // The lambda captures this bind's position, but the listener is read at click time, so a
        // listener set later still fires.
        holder.itemView.setOnClickListener { v -> clickListener?.onClick(position, searchList[position]) }
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    fun setData(topSearchItemList: List<TopSearchItemEntity>?) {
        // Null or empty input is ignored, which leaves the current rows unchanged.
        if (topSearchItemList != null && topSearchItemList.isNotEmpty()) {
            searchList.clear()
            searchList.addAll(topSearchItemList)
            notifyDataSetChanged()
        }
    }

    fun setOnClickLisener(clickListener: ClickListener<TopSearchItemEntity>?) {
        this.clickListener = clickListener
    }
}
