/*
 * Shows a full-width bottom sheet with two seek bars, M and P in their view ids, and reports each
 * bar to one callback when the user lets go of it. Reading the lazy binding in init inflates and
 * installs the layout, which fires onContentChanged to stretch the window and lets initView find
 * the sheet's behavior. onStart then sets a 210 dp peek height and expands the sheet. Register the
 * callback with setProgressChange before the first drag ends.
 */
package com.calbeza.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbeza.forum.R
import com.calbeza.forum.databinding.DialogLiveBottomMusicBinding
import com.miterix.utilslibrary.DeviceUtils

/**
 * 直播间底部音乐设置
 */
class BottomMusicDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * The first read inflates the layout and installs it as content, so anything that looks up the
     * dialog's views must run after this property is read.
     */
    private val binding by lazy {
        DialogLiveBottomMusicBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Throws ClassCastException for a non-Activity context; it is declared before init because
     * installing content calls onContentChanged, which reads it.
     */
    private val mActivity: Activity = context as Activity
    private val height: Int

    /**
     * The initializer sits above init, so the behavior assigned in initView is not reset to null
     * by a later initializer.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Receives the seek bar's view id, its progress and its max, so one callback can tell the two
     * bars apart; reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var proChange: (Int, Int, Int) -> Unit

    init {
        height = DeviceUtils.dp2px(context, 210.0f)
        initView()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val display = mActivity.windowManager.defaultDisplay
        val lp = window?.attributes
        if (lp != null) {
            lp.width = display.width
        }
        window?.attributes = lp
    }

    private fun initView() {
        binding.run {
            seekBarMDialogLiveBottomMusic.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Fires only when a drag ends, so progress set from code never reaches the
                    // callback.
                    proChange(R.id.seekBarM_dialog_live_bottom_music, seekBar.progress, seekBar.max)
                }
            })

            // This lookup works only because reading the binding above has already installed the
            // content.
            val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
            mBehavior = BottomSheetBehavior.from(bottomSheet)
            setCanceledOnTouchOutside(true)

            seekBarPDialogLiveBottomMusic.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    proChange(R.id.seekBarP_dialog_live_bottom_music, seekBar.progress, seekBar.max)
                }

            })
        }
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.peekHeight = height
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    val musicPro: Int
        get() = binding.seekBarMDialogLiveBottomMusic.progress

    val musicVolume: Int
        get() = binding.seekBarPDialogLiveBottomMusic.progress

    /**
     * Puts the M bar back to 0 and the P bar to 50 without calling proChange.
     */
    fun setSeekBarP() {
        binding.seekBarMDialogLiveBottomMusic.progress = 0
        binding.seekBarPDialogLiveBottomMusic.progress = 50
    }

    /**
     * Max is set before progress so the old max does not clamp the new progress; with old max 100,
     * new max 300 and pro 250, the progress stays 250 rather than 100.
     */
    fun setSeekBarM(pro: Int, max: Int) {
        binding.seekBarMDialogLiveBottomMusic.max = max
        binding.seekBarMDialogLiveBottomMusic.progress = pro
    }

    fun setProgressChange(progressChange: (Int, Int, Int) -> Unit) {
        this.proChange = progressChange
    }
}
