/*
 * Renders live chat messages, one per row. Each bind builds a prefix from the sender's level and
 * name and joins it with the message text. It then passes these pieces, along with the gift data,
 * to MatcherStringUtils.getLiveEmojiContent, which fills the row's TextView. setList replaces the
 * list with a full rebind, while addList appends to it and notifies only the inserted range.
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
import com.calbeza.forum.entity.live.LiveBarrageEntity
import com.calbeza.forum.util.MatcherStringUtils

class LiveBarrageAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var list: MutableList<LiveBarrageEntity>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_live_barrage, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ItemViewHolder
        val barrageData = list?.get(position)
        // Both gift views are hidden on every bind so that a recycled row does not keep an earlier
        // gift. This method never makes them visible again.
        holder.giftIv.visibility = View.GONE
        holder.giftNum.visibility = View.GONE
        var giftNum: String? = null
        var isGift = false

        // A message counts as a gift only when giftNum and giftUrl are both non-empty. For
        // example, giftNum 3 produces the suffix " x3".
        if (!TextUtils.isEmpty(barrageData?.giftNum)
            && !TextUtils.isEmpty(barrageData?.giftUrl)
        ) {
            //设置礼物
            giftNum = " x" + barrageData?.giftNum
            isGift = true
        }
        // 等级
        val levelReplace: String? =
            if (barrageData?.level != null) " " + barrageData?.level + " " else null
        // 用户名
        var nameReplace: String? =
            if (barrageData?.userName != null) barrageData?.userName + "：" else null
        // 等级与用户名拼成的前缀
        var prefix: String? = levelReplace
        // With level 5 and name Tom, the prefix is " 5  Tom：". With only a name it is "Tom：", and
        // with only a level it is " 5 ". The nameReplace passed on keeps the leading space.
        if (nameReplace != null && levelReplace != null) {
            nameReplace = " $nameReplace"
            prefix += nameReplace
        } else if (nameReplace != null) {
            prefix = nameReplace
        }
        val content = prefix + barrageData?.content
        MatcherStringUtils.getLiveEmojiContent(
            mContext,
            levelReplace,
            nameReplace,
            content,
            isGift,
            barrageData?.giftUrl,
            giftNum,
            holder.tv
        )
    }

    fun setList(list: MutableList<LiveBarrageEntity>?) {
        this.list = list
        notifyDataSetChanged()
    }

    fun addList(data: List<LiveBarrageEntity>) {
        // Appends in place to the list given to setList, so the caller's list grows too. With 10
        // existing rows and 3 new ones, positions 10 to 12 are notified.
        val position = list?.size ?: 0
        list?.addAll(data)
        notifyItemRangeInserted(position, data.size)
    }

    /**
     * Returns the adapter's own list reference rather than a copy.
     */
    fun getList(): List<LiveBarrageEntity>? {
        return list
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById(R.id.tv_item_live_barrage)
        val giftIv: ImageView = itemView.findViewById(R.id.gift_iv_item_live_barrage)
        val giftNum: TextView = itemView.findViewById(R.id.gift_num_item_live_barrage)
    }
}
