/*
 * Shows a ranked list of RankDetailEntity entries in a RecyclerView, with one
 * item_bottom_popularity row per entry. setData replaces the backing list and addData appends to
 * it. Both then call notifyDataSetChanged, and getItemCount reads the same list, so a null list
 * shows no rows. onBindViewHolder works out the rank visuals from position alone: rows 0–2 get a
 * medal image and later rows a text number, and mType 1 adds a spacer under the last row. Tapping
 * a row either toasts the user's name or opens PersonHomeActivity with that user's uid.
 */
package com.calbeza.forum.activity.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.calbeza.forum.R
import com.calbeza.forum.activity.My.PersonHomeActivity
import com.calbeza.forum.entity.forum.RankDetailEntity
import com.calbeza.forum.util.QfImageHelper
import com.calbeza.forum.wedgit.UserLevelLayout

/**
 * mType only controls the bottom spacer, and only the value 1 turns it on.
 */
class BottomPopularityAdapter(context: Context, private val mType: Int) : RecyclerView.Adapter<ViewHolder>() {
    private val mContext: Context

    private val inflater: LayoutInflater

    /**
     * Stays null until setData is called, and addData appends only when it is non-null.
     */
    private var list: List<RankDetailEntity>? = null

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    inner class ItemHolder(view: View) : ViewHolder(view) {
        var topspace: View

        var numiv: ImageView

        var numtv: TextView

        var iv: ImageView

        var iv_vip: ImageView

        var name: TextView

        var levelTv: UserLevelLayout

        var bottomspace: View

        var price: TextView

        init {
            topspace = view.findViewById(R.id.topspace_dialog_live_bottom_popularity)
            numiv = view.findViewById(R.id.numiv_dialog_live_bottom_popularity)
            numtv = view.findViewById(R.id.numtv_dialog_live_bottom_popularity)
            iv = view.findViewById(R.id.iv_dialog_live_bottom_popularity)
            iv_vip = view.findViewById(R.id.iv_vip_dialog_live_bottom_popularity)
            name = view.findViewById(R.id.name_dialog_live_bottom_popularity)
            levelTv = view.findViewById(R.id.user_level_dialog_live_bottom_popularity)
            bottomspace = view.findViewById(R.id.bottomspace_dialog_live_bottom_popularity)
            price = view.findViewById(R.id.price_dialog_live_bottom_popularity)
        }
    }

    init {
        mContext = context
        this.inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = this.inflater.inflate(R.layout.item_bottom_popularity, parent, false)
        return ItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemHolder: ItemHolder = holder as ItemHolder
        // Holders are recycled, so the else branch must reset the top spacer or it would show on
        // rows other than the first.
        if (position == 0) {
            itemHolder.topspace.visibility = View.VISIBLE
        } else {
            itemHolder.topspace.visibility = View.GONE
        }
        // With mType 1 and five entries, only position 4 shows bottomspace, and every other row
        // hides it.
        if (mType == 1) {
            if (list != null) {
                if (position == list!!.size - 1) {
                    itemHolder.bottomspace.visibility = View.VISIBLE
                } else {
                    itemHolder.bottomspace.visibility = View.GONE
                }
            } else {
                itemHolder.bottomspace.visibility = View.GONE
            }
        } else {
            itemHolder.bottomspace.visibility = View.GONE
        }
        // Positions 0, 1 and 2 use the no1, no2 and no3 medal mipmaps, and position 3 falls to the
        // else branch with the text "4".
        when (position) {
            0 -> {
                itemHolder.numiv.visibility = View.VISIBLE
                itemHolder.numtv.visibility = View.GONE
                itemHolder.numiv.setImageResource(R.mipmap.icon_gift_no1)
            }
            1 -> {
                itemHolder.numiv.visibility = View.VISIBLE
                itemHolder.numtv.visibility = View.GONE
                itemHolder.numiv.setImageResource(R.mipmap.icon_gift_no2)
            }
            2 -> {
                itemHolder.numiv.visibility = View.VISIBLE
                itemHolder.numtv.visibility = View.GONE
                itemHolder.numiv.setImageResource(R.mipmap.icon_gift_no3)
            }
            else -> {
                itemHolder.numiv.visibility = View.GONE
                itemHolder.numtv.visibility = View.VISIBLE
                itemHolder.numtv.text = (position + 1).toString()
            }
        }
        val bean: RankDetailEntity? = this.list?.get(position)
        // This replaces the position-based number set in the else branch above with the entry's
        // floor value.
        itemHolder.numtv.text = bean?.floor?.toString()
        // A missing avatar URL is passed as Uri.parse of an empty string, with the female default
        // avatar resource as the last argument.
        QfImageHelper.loadAvatar(itemHolder.iv, Uri.parse(bean?.user?.avatar ?: ""), R.mipmap.icon_default_avatar_female)

        itemHolder.name.text = bean?.user?.username
        itemHolder.levelTv.addUserGroup(bean?.user?.tags)
        // The VIP badge shows only when is_vip equals exactly 1, and a null user hides it.
        if (bean?.user?.is_vip == 1) {
            itemHolder.iv_vip.visibility = View.VISIBLE
        } else {
            itemHolder.iv_vip.visibility = View.GONE
        }
        itemHolder.price.text = bean?.amount ?: ""

        // The listener is set again on every bind and captures this row's bean, so a recycled view
        // acts on its current entry.
        itemHolder.itemView.setOnClickListener { v ->
            if (bean?.user?.uid == 0) {
                // A uid of 0 gets a toast with the username instead of a profile page.
                Toast.makeText(mContext, bean?.user?.username ?: "", Toast.LENGTH_LONG)
                        .show()
            } else {
                val intent: Intent = Intent(mContext, PersonHomeActivity::class.java)
                // The uid goes in as a String extra under "uid", and a null uid becomes "-1".
                intent.putExtra("uid", (bean?.user?.uid ?: -1).toString())
                mContext.startActivity(intent)
            }
        }

    }

    fun setData(list: List<RankDetailEntity>?) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * The list given to setData must be mutable for the append to work, and when the list is null
     * the data is dropped but notify still runs.
     */
    fun addData(data: List<RankDetailEntity>) {
        if (this.list != null)
            (this.list as MutableList<RankDetailEntity>).addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list reference, so changes made through it skip the notify calls.
     */
    fun getData(): List<RankDetailEntity>? {
        return this.list
    }
}
