/*
 * Renders a pickable list of goods rows, each with a cover, title, price and choose toggle, and
 * reports the current selection to a GoodsSelectListener each time a row is toggled. A row whose
 * id matches an entry in AddGoodsActivity.hasChooseList counts as already chosen: it is dimmed,
 * shown checked and ignores taps. Selection state lives on each ForumItemEntity's isSelect flag,
 * so getSelectedGoods rebuilds the selection by scanning the adapter data. updateGoods swaps the
 * list contents and redraws.
 */
package com.calbeza.forum.newforum.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.calbeza.forum.R
import com.calbeza.forum.entity.live.LiveGoodsEntity
import com.calbeza.forum.newforum.activity.AddGoodsActivity
import com.calbeza.forum.newforum.entity.ForumItemEntity
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder
import com.miterix.utilslibrary.LogUtils

class AddGoodsAdapter(hasChooseList:List<LiveGoodsEntity>, var layouResId: Int, var goodEntitities: ArrayList<ForumItemEntity>, var goodsSelectListener: GoodsSelectListener) : BaseQuickAdapter<ForumItemEntity, BaseViewHolder>(layouResId, goodEntitities) {
    override fun convert(goodsHolder:BaseViewHolder, forumItemEntity: ForumItemEntity) {
        // 获取列表项视图
        val ivImage: ImageView = goodsHolder.getView<ImageView>(R.id.sdv_image)
        val tvTitle: TextView = goodsHolder.getView<TextView>(R.id.tv_title)
        val tvPrice: TextView = goodsHolder.getView<TextView>(R.id.tv_price)
        val relChoose: RelativeLayout = goodsHolder.getView<RelativeLayout>(R.id.rl_choose)
        val ivChoose: ImageView = goodsHolder.getView<ImageView>(R.id.iv_choose)

        // Recomputed on every bind from the activity's shared list, so the chosen-before state
        // follows that list rather than any value stored earlier on the entity.
        forumItemEntity.hasSelected = hasSelected(forumItemEntity)
        QfImage.loadImage(ivImage, "" + forumItemEntity.cover, ImageOptions.centerCrop().crossFadeEnable(true).errorImage(R.drawable.bg_corner_10_f2f2f2).placeholder(R.drawable.bg_corner_10_f2f2f2).roundCornerDp(10).build())
        tvTitle.setText(forumItemEntity.title + "")
        tvPrice.setText(forumItemEntity.price + "")
        if (forumItemEntity.isSelect) {
            ivChoose.setBackgroundResource(R.mipmap.icon_goods_selected)
        } else {
            ivChoose.setBackgroundResource(R.mipmap.icon_checkbox_unselect)
        }
        // Runs after the isSelect check so that an already-chosen row always shows the selected
        // icon, whatever its own isSelect flag says.
        if (forumItemEntity.hasSelected) {
            goodsHolder.itemView.alpha = 0.5f
            ivChoose.setBackgroundResource(R.mipmap.icon_goods_selected)
        } else {
            goodsHolder.itemView.alpha = 1f
        }

        // 设置点击事件监听器
        relChoose.setOnClickListener {
            // Already-chosen rows never enter isSelect, so they never count toward the selection
            // limit.
            if (forumItemEntity.hasSelected) {
                return@setOnClickListener
            }
            LogUtils.d("AddGoodsAdapter", goodEntitities.toString())
            if (forumItemEntity.isSelect) {
                forumItemEntity.isSelect = !forumItemEntity.isSelect
                goodsSelectListener.goodsSelect(getSelectedGoods())
            } else { // 未选中时点击，选中前检查数量上限
                // The limit is checked before selecting. With 10 rows already selected, size is
                // 10, which is over 9, so an 11th tap only shows the toast. With 9 selected, the
                // tap selects the 10th. Deselecting has no check.
                if (getSelectedGoods().size > 9) {
                    Toast.makeText(mContext, "最多可选择十个商品，请取消后再选", Toast.LENGTH_SHORT).show()
                } else {
                    forumItemEntity.isSelect = !forumItemEntity.isSelect
                    goodsSelectListener.goodsSelect(getSelectedGoods())
                }
            }

            // 刷新列表项视图
            notifyItemChanged(goodsHolder.adapterPosition)
        }
    }

    open interface GoodsSelectListener {
        fun goodsSelect(goodsEntitities: List<ForumItemEntity>)
    }

    /**
     * Compares each entry's data id, as text, with the item's id. A null data becomes the text
     * "null". Returns false when the shared list is null or empty.
     */
    fun hasSelected(forumItemEntity: ForumItemEntity) :Boolean {
        val hasChooseList = AddGoodsActivity.hasChooseList
        if (hasChooseList != null) {
            for (hasChoose in hasChooseList) {
                if (hasChoose.data?.id.toString() == forumItemEntity.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Clears and refills the list given to the constructor, then redraws every row.
     */
    fun updateGoods(goodsEntitities: List<ForumItemEntity>) {
        goodEntitities.clear()
        goodEntitities.addAll(goodsEntitities)
        notifyDataSetChanged()
    }

    /**
     * Scans the data in order, so the listener receives selected items in list order. Empty data
     * gives an empty list.
     */
    fun getSelectedGoods(): List<ForumItemEntity> {
        val selectedGoods: MutableList<ForumItemEntity> = ArrayList()
        for (goods in data) {
            if (goods.isSelect) {
                selectedGoods.add(goods)
            }
        }
        return selectedGoods
    }
}
