/*
 * Renders recommended search keywords as clickable tags in a FlowTagLayout, inside one row of a
 * vlayout-based module list. Tapping a tag starts PowerfulSearchActivity with that keyword passed
 * as the "keyword" extra. The adapter always reports exactly one item, and it hides that row when
 * the keyword list is null or empty.
 */
package com.calbeza.forum.powerfusearch.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.calbeza.forum.R
import com.calbeza.forum.base.module.QfModuleAdapter
import com.calbeza.forum.powerfusearch.activity.PowerfulSearchActivity
import com.calbeza.forum.wedgit.FlowTagLayout

class SearchRecommendAdapter(var mContext: Context,var items:List<String>?):QfModuleAdapter<List<String>,SearchRecommendViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRecommendViewHolder {
        return SearchRecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_topsearch_recommend,parent,false))
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onQfBindViewHolder(
        holder: SearchRecommendViewHolder,
        position: Int,
        offsetTotal: Int
    ) {
        // The row always exists because getItemCount returns 1, so empty data hides the view
        // instead of removing the item. VISIBLE is set again because a recycled holder may have
        // been hidden earlier.
        if(items.isNullOrEmpty()){
            holder.itemView.visibility = View.GONE
            return
        }else{
            holder.itemView.visibility = View.VISIBLE

        }
        holder.ftlSearchRecommend.apply {
            setLabels(items, object : FlowTagLayout.LabelTextProvider<String> {
                // A null entry becomes an empty label, both on the TextView and in the returned
                // text.
                override fun getLabelText(label: TextView?, position: Int, data: String?):CharSequence {
                    label?.text = data?:""
                    return data?:""
                }
            })
            setOnLabelClickListener(object :FlowTagLayout.OnLabelClickListener{
                override fun onLabelClick(label: TextView?, data: Any?, position: Int) {
                    // Labels whose data is not a String are ignored, and each tap starts a new
                    // search screen from mContext.
                    if(data is String){
                        //点击关键字搜索
                        mContext.startActivity(Intent(mContext, PowerfulSearchActivity::class.java).apply {
                            putExtra("keyword",data)
                        })
                    }
                }

            })
        }
    }

    override fun getBindData(): List<String>? {
        return items
    }


    override fun getItemViewType(position: Int): Int {
        // One fixed view type serves every position, since there is only a single row.
        return 9001
    }

    override fun getItemCount(): Int {
        // The count is 1 no matter how many keywords there are, because all of them live inside
        // that one row.
        return 1
    }

}
