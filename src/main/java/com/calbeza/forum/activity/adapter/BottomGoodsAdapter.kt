/*
 * Shows a read-only RecyclerView list of live-stream goods cards built from the same row layout as
 * the editable list, with the delete button hidden. Callers set the items through data, which
 * redraws all rows. Each card shows cover, title and formatted price, and a tap passes the item's
 * url to the lambda given to setClickListener.
 */
package com.calbeza.forum.activity.adapter

import android.content.Context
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

class BottomGoodsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mContext = context
    private val inflater = LayoutInflater.from(context)
    private var list: List<LiveGoodsEntity>? = null
    /**
     * setClickListener must be called before any row is tapped, since reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mListener: (url: String) -> Unit

    var data: List<LiveGoodsEntity>?
        get() = list
        set(list) {
            this.list = list
            notifyDataSetChanged()
        }

    fun setClickListener(listener: (description: String) -> Unit) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(inflater.inflate(R.layout.item_bottom_goods, parent, false))
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        // The last row hides its divider, so with 4 items row 3 has no line; an empty list binds
        // no rows.
        if (position == (list?.size ?: 0) - 1) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        val data = list?.get(position)
        val bean = data?.data
        bean?.cover?.let {
            QfImage.loadImage(
                holder.iv, it,
                ImageOptions.centerCrop()
                    .placeholder(R.drawable.bg_corner_10_f2f2f2)
                    .errorImage(R.drawable.bg_corner_10_f2f2f2)
                    .roundCornerDp(10).build()
            )
        }
        holder.tv_goodname.text = bean?.title                                   //商品标题
        holder.tv_goodprice.text = bean?.price_format                           //商品价格
        holder.itemView.setOnClickListener {
            // A missing url is passed as an empty string, with no further filtering.
            mListener.invoke(bean?.url?:"")
        }

    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iv = view.findViewById<ImageView>(R.id.iv_item_bootom_goods)
        var iv_delete = view.findViewById<ImageView>(R.id.iv_delete_item_bootom_goods)
        var tv_goodname = view.findViewById<TextView>(R.id.goodName_item_bootom_goods)
        var tv_goodprice = view.findViewById<TextView>(R.id.goodPrice_item_bootom_goods)
        var line = view.findViewById<View>(R.id.line_item_bootom_goods)

        /**
         * The delete icon is hidden once per holder, since no bind path shows it again.
         */
        init {
            iv_delete.visibility = View.GONE
        }
    }

}
