/*
 * Shows a RecyclerView list of live-stream goods in which row 0 is always an "add goods" entry and
 * every later row is a goods card with a delete button. Callers hand the list in through data, and
 * each replacement redraws every row. The adapter reports row taps through one DeleteListener:
 * taps on row 0 go to addGoods, delete taps go to deleteGoods and card taps go to click. Rows
 * share one layout, and two image views switch roles depending on the row type.
 */
package com.calbeza.forum.activity.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.forum.R
import com.calbeza.forum.entity.live.LiveGoodsEntity
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage

class BottomAddGoodsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mContext = context
    private val inflater = LayoutInflater.from(context)
    private var list: MutableList<LiveGoodsEntity>? = null
    private var deleteListener: DeleteListener? = null

    /**
     * Callbacks set through setDeleteListener; with no listener set, taps do nothing.
     */
    interface DeleteListener {
        fun deleteGoods(id: Int, pos: Int)
        fun addGoods(id: Int)

        fun click(url: String)
    }

    /**
     * The setter keeps the given list reference rather than a copy and calls notifyDataSetChanged,
     * so every row rebinds.
     */
    var data: MutableList<LiveGoodsEntity>?
        get() = list
        set(list) {
            this.list = list
            notifyDataSetChanged()
        }

    fun setDeleteListener(deleteListener: DeleteListener) {
        this.deleteListener = deleteListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(inflater.inflate(R.layout.item_bottom_goods, parent, false))
    }

    override fun getItemCount(): Int {
        // The element at index 0 counts toward the size but is drawn as the add entry, so a list
        // of n items shows n-1 goods.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        val bean = list?.get(position)?.data
        // Holders are recycled between the two row types, so each branch must set the visibility
        // of every view it uses, or a view's state from its last row would stay.
        if (position == 0) {
            // first item is the "add goods" entry
            holder.img.visibility = View.VISIBLE
            holder.iv.visibility = View.GONE
            holder.tv_goodname.text = "添加商品"
            holder.iv_delete.visibility = View.GONE
            holder.tv_goodprice.visibility = View.GONE
            holder.itemView.setOnClickListener {
                deleteListener?.addGoods(1)
            }
            QfImage.loadImage(
                holder.iv, R.mipmap.add_good,
                ImageOptions.centerCrop().roundCornerDp(10).build()
            )

        } else {
            holder.img.visibility = View.GONE
            holder.iv.visibility = View.VISIBLE
            holder.iv_delete.visibility = View.VISIBLE
            holder.tv_goodprice.visibility = View.VISIBLE
            bean?.cover?.let {
                QfImage.loadImage(
                    holder.iv, it,
                    ImageOptions.centerCrop()
                        .placeholder(R.drawable.bg_corner_10_f2f2f2)
                        .errorImage(R.drawable.bg_corner_10_f2f2f2)
                        .roundCornerDp(10).build()
                )
            }
            holder.tv_goodname.text = bean?.title      //商品标题
            holder.tv_goodprice.text = bean?.price_format    //商品价格
            holder.iv_delete.setOnClickListener {
                // Sends -1 when the item or its id is null; the position is the one captured at
                // bind time.
                deleteListener?.deleteGoods(bean?.id ?: -1, position)
            }               //删除商品
            holder.itemView.setOnClickListener {
                val url = bean?.url
                // Skips empty urls and the literal text "null".
                if (!TextUtils.isEmpty(url) && "null" != url) {
                    deleteListener?.click(url ?: "")
                }
            }

        }
        // Elvis binds tighter than ==, so this reads position + 1 == (size or 0); with 3 items,
        // row 2 hides its divider.
        if (position + 1 == list?.size ?: 0) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }


    }

    /**
     * The img view is shown only on the add row and the iv view only on goods rows.
     */
    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iv = view.findViewById<ImageView>(R.id.iv_item_bootom_goods)
        var img = view.findViewById<ImageView>(R.id.img_item_bootom_goods)
        var iv_delete = view.findViewById<ImageView>(R.id.iv_delete_item_bootom_goods)
        var tv_goodname = view.findViewById<TextView>(R.id.goodName_item_bootom_goods)
        var tv_goodprice = view.findViewById<TextView>(R.id.goodPrice_item_bootom_goods)
        var line = view.findViewById<View>(R.id.line_item_bootom_goods)
    }
}
