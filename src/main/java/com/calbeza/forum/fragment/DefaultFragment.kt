/*
 * Column fragment with no content of its own. newInstance stores two strings in the fragment
 * arguments, and init reads them back into fields. The other overrides either do nothing or return
 * null, an empty string or the screen height.
 */
package com.calbeza.forum.fragment

import android.os.Bundle
import android.view.View
import com.calbeza.forum.R
import com.calbeza.forum.base.BaseColumnFragment
import com.calbeza.forum.common.AppConfig
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance
import com.qianfanyun.skinlibrary.bean.config.Module

/**
 * These keys name the two strings; newInstance and init must use the same keys.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DefaultFragment : BaseColumnFragment() {

    private var param1: String? = null
    private var param2: String? = null

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                DefaultFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

    override fun initSkin(module: Module?) {
    }

    override fun fastScrollToTop() {

    }

    override fun getFloatEntrance(): FloatEntrance? {
        return null
    }

    override fun init() {
        // Both fields stay null when the fragment was created without newInstance.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun getLayoutID(): Int = R.layout.fragment_default

    override fun onFirstUserVisible() {
    }

    override fun scrollToTop() {

    }

    override fun cleanCache() {

    }


    override fun getShareUrl(): String {
        return ""
    }

    override fun getScrollableView(): View? {
        return null
    }

    override fun getContentHeight(): Int {
        // Reports the full screen height as the content height, whatever the layout holds.
        return AppConfig.SCREENHEIGHT
    }
}
