/*
 * View holder storing a nullable binding of type B, initially null.
 */
package com.calbeza.forum.base.databinding

import android.view.View
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView

/**
 * 通用viewholder
 */
class CommonHolder<B>(itemView: View) : BaseView(itemView) {
    var binding: B? = null
}
