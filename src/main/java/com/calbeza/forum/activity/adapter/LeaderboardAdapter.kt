/*
 * Displays user avatars from a list of userBean in one of two layouts, chosen by isVideo. In video
 * mode, position 0 is a header showing how many people have rewarded, and every later position
 * shows an avatar. Each bind also records the row's uid in the map passed into the constructor.
 * Every row except the last gets a negative left margin, so the avatars overlap. setClickListener
 * must be called before any row is clicked, because the lateinit listener is only read at that
 * point.
 */
package com.calbeza.forum.activity.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbeza.forum.R
import com.calbeza.forum.entity.live.userBean
import com.calbeza.forum.util.QfImageHelper
import com.qianfanyun.qfui.rlayout.RLinearLayout
import com.qianfanyun.qfui.rlayout.RTextView
import com.miterix.utilslibrary.DeviceUtils

import java.util.Collections

/**
 * giftUser is kept by reference, so uids added during binding are visible to whoever passed the
 * map in.
 */
class LeaderboardAdapter(private val mContext: Context, giftUser: MutableMap<Int, Int>, private var isVideo: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var clickListener: () -> Unit

    private var list: List<userBean?>? = null
    /**
     * Holds the same reference as list, so the in-place reverse in setList(list, num) also changes
     * what getList returns.
     */
    private var orilist: List<userBean?>? = null
    /**
     * Reward count shown in the video header row. Only the two-argument setList sets it.
     */
    private var num : Int = 0
    private val mGiftUser: MutableMap<Int, Int> = giftUser
    fun setList(list: List<userBean?>?) {
        this.list = list
        this.orilist = list
        notifyDataSetChanged()
    }
    fun setList(list:List<userBean?>?,num:Int) {
        this.num = num
        this.list = list
        this.orilist = list
        if(list!=null)
            // Reverses the caller's list in place. For example, [A, B, C] becomes [C, B, A], and
            // in video mode the element now at index 0 sits behind the header and its avatar is
            // not shown.
            Collections.reverse(list)
        notifyDataSetChanged()
    }
    fun getList(): List<userBean?>? {
        return orilist
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view:View
        if(isVideo){
            view =
                LayoutInflater.from(mContext).inflate(R.layout.item_leaderboard_video_list, parent, false)
        }else{
             view =
                LayoutInflater.from(mContext).inflate(R.layout.item_leaderboard_live, parent, false)
        }
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ItemHolder
        var url = ""
        if(isVideo){
            if(position==0){
                holder.ll?.visibility = View.VISIBLE
                holder.imageView.visibility = View.GONE
                holder.bg?.visibility = View.GONE
                // For num 5 this gives 等5人已打赏, and for num 2 it gives 2人已打赏.
                val numStr = if(num>3){
                    "等"+num+"人已打赏"
                }else{
                    num.toString()+"人已打赏"
                }
                holder.tv?.text = numStr
            }else{
                holder.ll?.visibility = View.GONE
                holder.imageView.visibility = View.VISIBLE
                holder.bg?.visibility = View.VISIBLE
                // A null list or a null avatar falls back to the empty url.
                QfImageHelper.loadAvatar(holder.imageView, Uri.parse(list?.get(position)?.avatar ?: url))
            }
        }else{
            QfImageHelper.loadAvatar(holder.imageView, Uri.parse(list?.get(position)?.avatar ?: url))
        }
        // Every row except the last is pulled left by 10dp over its neighbour. The last row is
        // reset to zero, which matters because holders are recycled between positions.
        val size = (list?.size ?: 0) - 1
        if(position==size){
            setMargins(holder.itemView,0,0,0,0)
        }else{
            setMargins(holder.itemView,DeviceUtils.dp2px(mContext, -10f),0,0,0)
        }
        val uid = list?.get(position)?.uid
        // Each new uid is stored as both key and value. A uid already present as a value is
        // skipped, and a null uid is never stored.
        if(!mGiftUser.containsValue(uid)&&uid!=null){
            mGiftUser.put(uid,uid)
        }

        holder.itemView.setOnClickListener {
            clickListener()
        }
    }

    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Does nothing when the item's layout params carry no margins.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView
        var bg:RTextView? = null
        var tv:TextView? = null
        var ll:RLinearLayout? = null
        init {
            // These ids must match the layout picked from the same isVideo flag in
            // onCreateViewHolder. In live mode, bg, tv and ll stay null, which is why they are
            // accessed with ?. during binding.
            if(isVideo){
                bg = itemView.findViewById(R.id.tv_item_leaderboard_video)
                imageView = itemView.findViewById(R.id.iv_item_leaderboard_video)
                tv = itemView.findViewById(R.id.tv_reward_num_list_player)
                ll = itemView.findViewById(R.id.ll_reward_num_list_player)
            }else{
             imageView = itemView.findViewById(R.id.iv_item_leaderboard_live)
            }
        }

    }

    fun setClickListener(mClickListener: () -> Unit) {
        this.clickListener = mClickListener
    }
}
