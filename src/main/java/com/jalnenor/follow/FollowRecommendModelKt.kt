/*
 * Data-binding adapters that restyle follow-related views from bound values. The ImageView swaps
 * between selected and unselected icon backgrounds. The two TextViews recolor the GradientDrawable
 * already set as their background, by fill in one case and by stroke in the other. Each adapter
 * runs when its bound attribute changes and edits the existing background in place.
 */
package com.jalnenor.follow

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.jalnenor.follow.entity.PersonEntity
import com.calbeza.forum.R
import com.miterix.utilslibrary.DeviceUtils

@BindingAdapter(value = ["switchSelectState"])
fun switchSelectState(imageView: ImageView, person: PersonEntity?) {
    // A null person gets the unselected icon, the same as a person who is not selected.
    val background =
        if (person != null && person.isSelect()) imageView.context.getDrawable(R.mipmap.icon_follow_selected) else
            imageView.context.getDrawable(R.mipmap.icon_follow_unselect)
    imageView.background = background
}

@BindingAdapter(value = ["changeItemFollowState"])
fun changeItemFollowState(
    tvFollow: TextView,
    personEntity: PersonEntity?
) {
    // The cast fails unless the TextView's background is a GradientDrawable.
    val gradientDrawable = tvFollow.background as GradientDrawable
    // When the entity is null, neither the text nor the fill color is touched.
    personEntity?.run {
        // Only the value 1 counts as followed; any other value, 0 included, shows the follow label
        // with the blue fill.
        if (hasFollowed == 1) {
            gradientDrawable.setColor(tvFollow.context.resources.getColor(com.easemob.R.color.color_d9d9d9))
            tvFollow.text = "已关注"
        } else {
            gradientDrawable.setColor(tvFollow.context.resources.getColor(com.easemob.R.color.color_4B8DFF))
            tvFollow.text = "关注"
        }

    }
}

@BindingAdapter(value = ["changeFollowState"])
fun changeFollowState(tvStartUse: TextView, hasFollowed: Boolean) {
    val context = tvStartUse.context
    val gradientDrawable = tvStartUse.background as GradientDrawable

    // Both branches keep the 0.5 dp stroke width and change only the stroke and text colors.
    if (hasFollowed) {
        //使用描边
        gradientDrawable.setStroke(
            DeviceUtils.dp2px(context, 0.5f),
            context.resources.getColor(com.easemob.R.color.color_4B8DFF)
        )
        tvStartUse.setTextColor(context.resources.getColor(com.easemob.R.color.color_4B8DFF))
    } else {
        gradientDrawable.setStroke(
            DeviceUtils.dp2px(context, 0.5f),
            context.resources.getColor(com.easemob.R.color.color_e4e4e4)
        )
        tvStartUse.setTextColor(context.resources.getColor(com.easemob.R.color.color_e6e6e6))
    }
}
