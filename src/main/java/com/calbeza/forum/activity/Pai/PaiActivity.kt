/*
 * Shows a full-screen PaiCustomFragment configured by a Module that is looked up by type "quanzi",
 * or by a built-in default when none is found. initModule fills the module field; init reads that
 * field when it builds the fragment. So the configured title and bar settings only take effect if
 * setAppTheme ran first. The activity registers on the app bus in init and unregisters in
 * onDestroy, and calls setNightFrame on each ChangeNightEvent in between.
 */
package com.calbeza.forum.activity.Pai

import android.os.Bundle

import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.event.ChangeNightEvent
import com.calbeza.forum.fragment.PaiCustomFragment
import com.qianfanyun.skinlibrary.ConfigProvider
import com.qianfanyun.skinlibrary.bean.config.Center
import com.qianfanyun.skinlibrary.bean.config.Left
import com.qianfanyun.skinlibrary.bean.config.Module

/**
 * 函数集合
 * 1.setAppTheme() 设置APP主题
 * 2.init() 初始化布局
 */
class PaiActivity : BaseActivity() {
    private var module: Module? = null

    //APP Theme，根据theme设置颜色
    override fun setAppTheme() {
        setIsShowLoadingView(false)
        initModule()
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai)
        setSlideBack()
        MyApplication.getBus().register(this)
        //添加Fragment
        val bundle = Bundle()
        // The tab name falls back to "本地圈" when the module is null or its tab_name is null or
        // empty.
        bundle.putString("top_tab_name", if (module == null || module!!.tab_name == null || module!!
                .tab_name.isEmpty()
        ) "本地圈" else module!!.tab_name)
        bundle.putBoolean("isInMaintab", false)
        val fragmentPai: PaiCustomFragment = PaiCustomFragment.newInstance(bundle)
        // The fragment gets this same module instance, including the left/right overrides applied
        // in initModule.
        fragmentPai.module = module
        loadRootFragment(R.id.fl_container, fragmentPai)
    }

    private fun initModule() {
        if (ConfigProvider.getInstance(mContext).getModuleByType("quanzi") != null) {
            // The lookup is repeated; the first call only checks that a module of this type
            // exists.
            module = ConfigProvider.getInstance(mContext).getModuleByType("quanzi").clone()
        }
        if (module == null) {
            // Default: white bar colors, centered title "本地圈" in #333333, dark status bar icons
            // and info list type 1.
            module = Module()
            val bartColors = arrayOf("#ffffff", "#ffffff", "#ffffff")
            module!!.bar_color = bartColors
            val center = Center()
                .setCenter_option(2)
                .setTitle("本地圈")
                .setTitle_color("#333333")
            module!!.center = center
            module!!.statusbar_icon_color = "black"
            module!!.info_list_type = 1
        }
        // Both branches end up with left option 100 and no right element, whatever the config
        // held.
        val left = Left()
            .setLeft_option(100)
        module!!.left = left
        module!!.right = null
        //设置状态栏颜色
        if ("black" == module!!.statusbar_icon_color) {
            setStatusBarIconDark(true)
        }
        else {
            setStatusBarIconDark(false)
            // A white back button is only set in the light-icon case, so it stays visible.
            module!!.left.back_color = "#ffffff"
        }
    }

    fun onEvent(event: ChangeNightEvent?) {
        setNightFrame()
    }

    override fun onDestroy() {
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }
}
