package com.calbeza.forum.base.databinding

import android.view.View
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView

/**
 * 通用头部viewholder
 */
class HeaderHolder(itemView: View) : BaseView(itemView)
