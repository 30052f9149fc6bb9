/*
 * Binding adapter that turns a top-search entity's subscript fields into a badge TextView's
 * background color, visibility and text.
 */
package com.jalnenor.supersearch

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.calbeza.forum.R
import com.calbeza.forum.powerfusearch.entity.TopSearchItemEntity
import com.miterix.utilslibrary.ColorUtils

@BindingAdapter(value = ["render_subscript"])
fun renderTv(textView: TextView, topSearchItemEntity: TopSearchItemEntity?) {
    // mutate() gives this view its own copy of the grey drawable, so recoloring it leaves other
    // users of that resource unchanged; the cast fails unless the drawable is a GradientDrawable.
    val gradientDrawable = textView.context.getDrawable(R.drawable.btn_grey)?.mutate() as GradientDrawable
    //判断下 数据是不是null 如果为null取 默认的
    if (!topSearchItemEntity?.subscript_text.isNullOrEmpty() && !topSearchItemEntity?.subscript_bg_color.isNullOrEmpty()) {
        gradientDrawable.setColor(
            Color.parseColor(
                ColorUtils.colorJudge(
                    topSearchItemEntity?.subscript_bg_color
                )
            )
        )
    }
    // Only an entity whose subscript is 0 hides the badge, and INVISIBLE keeps its space; a null
    // entity leaves it visible with null text.
    if (null != topSearchItemEntity && topSearchItemEntity.subscript == 0) {
        textView.visibility = View.INVISIBLE
    } else {
        textView.visibility = View.VISIBLE
    }
    textView.text = topSearchItemEntity?.subscript_text
    textView.background = gradientDrawable
}
