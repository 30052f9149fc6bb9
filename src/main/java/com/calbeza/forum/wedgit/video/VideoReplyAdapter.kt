/*
 * Shows a short preview of the replies under a video comment, with one text row per reply. When
 * `replyNum` is above 3, it always shows four rows, and the last one becomes a "view all" link
 * carrying the total count. Rows past the end of the supplied list are collapsed to zero size.
 * `setData` supplies the list and decides whether rows get click listeners, which open
 * `VideoAllReplyView` through the fragment manager.
 */
package com.calbeza.forum.wedgit.video

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.forum.R
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity
import com.calbeza.forum.util.MatcherStringUtils
import com.miterix.utilslibrary.FastClickUtils

/**
 * `replyNum` is the total reply count, not the list size, and it alone decides whether the fixed
 * four-row layout is used.
 */
class VideoReplyAdapter(
    private val mContext: Context,
    private val mFragmentManager: FragmentManager,
    private var replyNum: Int,
    private val commentUser: String,
    private val mSideId: Int,
    private val replyId: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<PaiReplyEntity>? = null
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var isClick = true

    /**
     * Replaces the list and the click flag, then rebinds every row, since any row may change.
     */
    fun setData(list: List<PaiReplyEntity>?, isClick: Boolean) {
        this.list = list
        this.isClick = isClick
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mLayoutInflater.inflate(R.layout.item_video_reply, parent, false)
        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mainViewHolder = holder as MainViewHolder
        // Only the first row drops its spacer, so the gap appears between rows and not above the
        // first.
        if (position == 0) mainViewHolder.space.visibility = View.GONE
        else mainViewHolder.space.visibility = View.VISIBLE
        // A reused holder may have been collapsed by an earlier bind, so its size and visibility are reset.
        val rootParams = mainViewHolder.root.layoutParams
        rootParams.height = mainViewHolder.rootHeight
        rootParams.width = mainViewHolder.rootWidth
        mainViewHolder.root.layoutParams = rootParams
        mainViewHolder.root.visibility = View.VISIBLE
        // With `replyNum` 10, `itemCount` is 4, so rows 0 to 2 show replies and row 3 shows the
        // link, whatever the list holds.
        if (replyNum > 3 && position == (itemCount - 1)) {
            mainViewHolder.tv.setTextColor(Color.parseColor("#4B8DFF"))
            mainViewHolder.tv.text = "查看全部" + replyNum + "条回复>"
        } else {
            // Guards against a list shorter than the row count. With `replyNum` 5 and two entries,
            // row 2 falls here and is collapsed.
            if (position < (list?.size ?: 0)) {
                val bean = list?.get(position)
                mainViewHolder.tv.setTextColor(Color.parseColor("#222222"))
                // The target username is passed only when it differs from `commentUser`, so
                // replies addressed to the comment's author show no target.
                mainViewHolder.tv.text = MatcherStringUtils.getWeiboReplyContentAT(
                    mContext,
                    mainViewHolder.tv,
                    bean?.user?.username,
                    if (commentUser != bean?.to_user?.username) bean?.to_user?.username else null,
                    bean?.content,
                    true,
                    true
                )
            } else {
                val layoutParams = mainViewHolder.root.layoutParams
                layoutParams.height = 0
                layoutParams.width = 0
                mainViewHolder.root.layoutParams = layoutParams
                mainViewHolder.root.visibility = View.GONE
            }
        }
        if (isClick) {
            mainViewHolder.tv.setOnClickListener {
                if (!FastClickUtils.isFastDoubleClick()) {
                    val videoAllReplyView = VideoAllReplyView()
                    // A reply row passes its reply id, while the link row, being past the list,
                    // passes null.
                    videoAllReplyView.showAllReplyView(
                        mContext,
                        mFragmentManager,
                        mSideId,
                        replyId,
                        if (position < (list?.size
                                ?: 0)
                        ) list?.get(position)?.id else null
                    )
                }
            }
            // A tap on the row outside the text opens the reply view with no reply id.
            mainViewHolder.root.setOnClickListener {
                if (!FastClickUtils.isFastDoubleClick()) {
                    val videoAllReplyView = VideoAllReplyView()
                    videoAllReplyView.showAllReplyView(
                        mContext,
                        mFragmentManager,
                        mSideId,
                        replyId,
                        null
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // `itemCount` is capped at 4 once `replyNum` exceeds 3, otherwise it is the list size, and
        // 0 before `setData`.
        return if (replyNum > 3) 4
        else list?.size ?: 0
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: LinearLayout = itemView.findViewById(R.id.root_video_reply)
        /**
         * Captured from the inflated layout, so a row collapsed by an earlier bind can be restored
         * to its original size.
         */
        val rootWidth: Int = root.layoutParams.width
        val rootHeight: Int = root.layoutParams.height
        val space: Space = itemView.findViewById(R.id.space_video_reply)
        val tv: TextView = itemView.findViewById(R.id.tv_video_reply)
    }
}
