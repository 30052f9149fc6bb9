/*
 * Looks up the views of one attachment cell and computes two sizes from the screen width.
 * normalWidth is 55% of it and is used for a lone image. imageWith is the width left after 14dp
 * side margins and four 6dp gaps, divided three ways, for grid cells.
 */
package com.calbeza.forum.followinfoflow

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbeza.forum.R
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder
import com.calbeza.forum.wedgit.FrescoCirclePicCoverView
import com.miterix.utilslibrary.DeviceUtils

class FollowFlowImageHolder(itemView: View) : BaseViewHolder(itemView) {
    val llImage: LinearLayout = getView(R.id.ll_content)
    val clImage: ConstraintLayout = getView(R.id.cl_image)
    val sdvContent: ImageView = getView(R.id.sdv_content)
    val fcpCover: FrescoCirclePicCoverView = getView(R.id.fcp_cover)
    val gifIcon: ImageView = getView(R.id.iv_gif_icon)
    val rlCount: RelativeLayout = getView(R.id.rl_count)
    val tvCount: TextView = getView(R.id.tv_count)

    val normalWidth: Int = (DeviceUtils.screenWidth(itemView.context) * 0.55f).toInt()
    /**
     * On a 1080px screen at density 3, this is (1080 - 84 - 72) / 3, which is 308.
     */
    val imageWith: Int = (DeviceUtils.screenWidth(itemView.context) - DeviceUtils.dp2px(itemView.context, 14f) * 2 - DeviceUtils.dp2px(itemView.context, 6f) * 4) / 3

    init {
        // The cover view gets a 6dp white ring.
        fcpCover.changeCircle(1, DeviceUtils.dp2px(itemView.context, 6f), Color.WHITE)
    }

}
