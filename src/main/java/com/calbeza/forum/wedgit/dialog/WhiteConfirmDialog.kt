/*
 * Bottom sheet that shows the signed-in user's avatar, name and phone (formatted by
 * StringUtils.showMobile), a heading built from the app name, and two caller-supplied texts, with
 * two buttons the caller wires up. Construction inflates the layout, fills in the user fields and
 * takes the sheet's BottomSheetBehavior. setData only stores the two texts; onStart copies them
 * into the views and applies the peek height. Touching outside the sheet does not cancel it.
 */
package com.calbeza.forum.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbeza.forum.R
import com.calbeza.forum.databinding.DialogWhiteConfirmBinding
import com.calbeza.forum.util.QfImageHelper
import com.calbeza.forum.wedgit.Button.VariableStateButton
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.ResourceUtils
import com.miterix.utilslibrary.StringUtils

class WhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {


    /**
     * The first access inflates the layout and calls setContentView, so initView's first binding
     * read installs the content before it looks up design_bottom_sheet.
     */
    private val binding: DialogWhiteConfirmBinding by lazy {
        val view = DialogWhiteConfirmBinding.inflate(layoutInflater)
        setContentView(view.root)
        view
    }
    private val height = DeviceUtils.dp2px(context, 375f)
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Stretches the dialog window to the display width each time the content changes.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val display = mActivity.windowManager.defaultDisplay
        val params = window?.attributes
        params?.width = display.width
        window?.attributes = params
    }

    /**
     * Throws ClassCastException unless the context is an Activity. It is declared before init so
     * it is assigned before initView installs the content.
     */
    private val mActivity: Activity = context as Activity
    private var h5Name = ""
    private var des = ""

    init {
        initView()
    }

    private fun initView() {
        QfImageHelper.loadAvatar(binding.imvAvatar, UserDataUtils.getInstance().faceurl)
        binding.tvName.text = UserDataUtils.getInstance().userName
        binding.tvPhone.text =
            StringUtils.showMobile(UserDataUtils.getInstance().phone)
        binding.tvUserInfo.text = ResourceUtils.getStringFromConfig(R.string.app_name) + "用户信息"
        val bottomSheet =
            delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        mBehavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Only stores the texts. Call it before show(), because the texts reach the views only in
     * onStart.
     */
    fun setData(h5Name: String, des: String) {
        this.h5Name = h5Name
        this.des = des
    }

    val btnCancel: VariableStateButton
        get() = binding.btnCancel

    val btnOk: VariableStateButton
        get() = binding.btnOk

    override fun onStart() {
        super.onStart()
        mBehavior?.peekHeight = height
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = des
    }

}
