/*
 * Shows a single-choice list of ItemSelectEntity options, with a mark on the selected one. Tapping
 * a row clears every option's isSelect and then sets the tapped one, so at most one stays
 * selected. getSelectedItems collects whichever flags are set.
 */
package com.calbeza.forum.newforum.adapter

import android.view.View
import android.widget.ImageView

import com.calbeza.forum.R
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder
import com.calbeza.forum.newforum.entity.ItemSelectEntity

class VoteDialogAdapter(layouResId: Int, goodEntitities: ArrayList<ItemSelectEntity>) : BaseQuickAdapter<ItemSelectEntity>(layouResId, goodEntitities) {
    override fun convert(helper:BaseViewHolder, entity:ItemSelectEntity) {
        helper.setText(R.id.iv_name,entity.content)
        val ivSelect: ImageView = helper.getView<ImageView>(R.id.iv_select)
        if (entity.isSelect){
            ivSelect.visibility = View.VISIBLE

        }else{
            ivSelect.visibility = View.GONE
        }
        // 设置点击事件监听器
        helper.itemView.setOnClickListener {
            for (item in mData){
                item.isSelect = false
            }
            // Every flag was just cleared, so this always sets the tapped entry to true. Tapping
            // the selected row keeps it selected instead of turning it off.
            entity.isSelect = !entity.isSelect

            // 刷新列表项视图
            notifyDataSetChanged()
        }
    }

    /**
     * After any tap this holds at most one item. It is empty when nothing is selected.
     */
    fun getSelectedItems(): List<ItemSelectEntity> {
        val selectedGoods: MutableList<ItemSelectEntity> = ArrayList()
        for (goods in data) {
            if (goods.isSelect) {
                selectedGoods.add(goods)
            }
        }
        return selectedGoods
    }
}
