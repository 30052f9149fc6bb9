/*
 * Shows at most three attachment images in a RecyclerView, each in a cell inflated from
 * item_follow_images into a FollowFlowImageHolder, which supplies precomputed widths. When
 * binding, a lone image keeps its aspect ratio within bounds, several images get equal square
 * cells, and the third cell shows a "+N" count for the images that are left over. An image is
 * loaded only when its url differs from the tag stored on the view.
 */
package com.calbeza.forum.followinfoflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.forum.R
import com.calbeza.forum.entity.AttachesEntity
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage
import com.miterix.utilslibrary.image.PLUrlFormat

class FollowFlowImageAdapter(val context: Context, val attaches: List<AttachesEntity>?, val direct: String?) : RecyclerView.Adapter<FollowFlowImageHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every item returns the same view type, so any holder can be reused for any position.
        return 1038
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowFlowImageHolder {
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_follow_images, parent, false)
        return FollowFlowImageHolder(rootView)
    }

    override fun onBindViewHolder(holder: FollowFlowImageHolder, position: Int) {
        val marLp = holder.clImage.layoutParams as ViewGroup.MarginLayoutParams
        val layoutParams = holder.sdvContent.layoutParams
        // getItemCount returns 0 for a null list, so binding only runs with a non-null list.
        val entity = attaches!![position]

        holder.fcpCover.visibility = View.VISIBLE
        // With five attachments, position 2 shows "+2" (5 - 3), since only three cells exist.
        if (attaches != null && attaches.isNotEmpty() && attaches.size > 3 && position == 2) {
            holder.gifIcon.visibility = View.GONE
            holder.rlCount.visibility = View.VISIBLE
            holder.tvCount.text = "+" + (attaches.size - 3)
            if (position == 2) {
                marLp.rightMargin = 0
            }
        } else {
            holder.rlCount.visibility = View.GONE
        }
        //竖图处理
        var ratio = if (entity.width != 0 && entity.height != 0) {
            entity.height.toFloat() / entity.width
        } else {
            1f
        }
        if (attaches == null || attaches.isEmpty()) {
            return
        }
        if (attaches!!.size == 1) {
            layoutParams.width = holder.normalWidth
            var height = (holder.normalWidth * ratio).toInt()
            // With normalWidth 594, a 100x400 image gives height 2376, and 594/2376 is 0.25, which
            // is below 0.3, so the width becomes 178. A 100x200 image gives width 297. In both
            // cases the height is capped at 594.
            if (height > holder.normalWidth) {
                if (1f * holder.normalWidth/height<0.3) {
                    layoutParams.width = (holder.normalWidth * 0.3f).toInt()
                } else {
                    layoutParams.width = (holder.normalWidth / ratio).toInt()
                }
                height = holder.normalWidth
            }
            layoutParams.height = height
        } else {
            layoutParams.width = holder.imageWith
            layoutParams.height = holder.imageWith
        }

        holder.llImage.layoutParams = layoutParams

        // Holders are recycled, so comparing the tag skips reloading the url the view already
        // shows.
        if (holder.sdvContent.tag == null || holder.sdvContent.tag != entity.url) {
            holder.sdvContent.tag = entity.url
            QfImage.loadImage(
                holder.sdvContent, entity.url, ImageOptions.centerCrop()
                .placeholder(R.drawable.bg_corner_6_dddddd)
                .errorImage(R.drawable.bg_corner_6_dddddd)
                .roundCornerDp(6)
                .build())
        }
        holder.gifIcon.visibility = if (PLUrlFormat.isGifUrl(entity.url)) View.VISIBLE else View.GONE

    }

    override fun getItemCount(): Int {
        if (attaches == null || attaches.isEmpty()) {
            return 0
        }
        // The list is capped at three cells, and any extra images are only counted on the third.
        return if (attaches.size < 4) attaches.size else 3
    }
}
