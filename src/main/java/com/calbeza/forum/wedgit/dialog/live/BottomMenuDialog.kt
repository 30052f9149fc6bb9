/*
 * Bottom-sheet menu for live-stream controls: each row reports its view id to the callback set
 * through setOnMenuClickListener, and several rows restyle themselves first. On/off state comes
 * from the shared flags filter, splash, mute, isMirror and isScreenStreaming, which this class
 * reads but never assigns. The owner therefore changes those flags and calls
 * changeScreenStreaming, changeMirror or currentScreen to refresh the matching rows. Toggle rows
 * paint the opposite of the current flag and then invoke the callback.
 */
package com.calbeza.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbeza.forum.R
import com.calbeza.forum.databinding.DialogLiveBottomMenuBinding
import com.calbeza.forum.util.live.filter
import com.calbeza.forum.util.live.isMirror
import com.calbeza.forum.util.live.isScreenStreaming
import com.calbeza.forum.util.live.mute
import com.calbeza.forum.util.live.splash
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils

class BottomMenuDialog(context: Context) : BottomSheetDialog(context), View.OnClickListener {

    private val binding: DialogLiveBottomMenuBinding by lazy {
        val view = DialogLiveBottomMenuBinding.inflate(layoutInflater)
        setContentView(view.root)
        view
    }

    /**
     * Widens the window to the full display width whenever the content changes.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val display = mActivity.windowManager.defaultDisplay
        val params = window?.attributes
        params?.width = display.width
        window?.attributes = params
    }

    private val height = DeviceUtils.dp2px(context, 210f)
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Throws ClassCastException unless the context is an Activity. It is used for the display
     * width and for toasts, and is declared before init so it is set before the content is
     * installed.
     */
    private val mActivity: Activity = context as Activity
    /**
     * Must be set, through setOnMenuClickListener or directly, before a row that calls it is
     * tapped; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var onMenuListener: (Int)->Unit

    init {
        initView()
    }

    private fun initView() {
        // This first binding access installs the content, which the design_bottom_sheet lookup
        // just below depends on.
        binding.llSwitchCameraBottomMenu.setOnClickListener(this)
        val bottomSheet =
            delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        mBehavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(true)
        binding.llScreenBottomMenu.setOnClickListener(this)
        binding.llSplashBottomMenu.setOnClickListener(this)
        binding.llFengmianBottomMenu.setOnClickListener(this)
        binding.llVoiceCameraBottomMenu.setOnClickListener(this)
        binding.llFilterCameraBottomMenu.setOnClickListener(this)
        binding.llMirrorLiveCameraBottomMenu.setOnClickListener(this)
        binding.llScreenLiveCameraBottomMenu.setOnClickListener(this)
        // Only the filter row is synced to its flag at construction. The other rows keep their
        // layout defaults until they are clicked or refreshed.
        if (filter)
        {
            binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_on)
        }else{
            binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_off)
        }
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.peekHeight = height
    }

    /**
     * Each branch dispatches on the clicked view's id and passes that same R.id constant to the
     * callback, so listeners compare against those ids.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_switch_camera_bottom_menu->{
                // While isScreenStreaming is true, the camera-switch and screen rows show a toast
                // and skip the callback.
                if(isScreenStreaming){
                    Toast.makeText(mActivity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                }else{
                    onMenuListener.invoke(R.id.ll_switch_camera_bottom_menu)
                }
            }
            R.id.ll_screen_bottom_menu->{
                if(isScreenStreaming){
                    Toast.makeText(mActivity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                }else{
                    onMenuListener.invoke(R.id.ll_screen_bottom_menu)
                }
            }
            R.id.ll_splash_bottom_menu->{
                // Paints the opposite of splash before the callback: splash true shows #222222
                // with ic_splash_off. This class never flips the flag, so the row matches it only
                // if the callback does.
                if(splash){
                    binding.tvSplashBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivSplashBottomMenu.setImageResource(R.mipmap.ic_splash_off)
                }else{
                    binding.tvSplashBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivSplashBottomMenu.setImageResource(R.mipmap.ic_splash_on)
                }
                onMenuListener.invoke(R.id.ll_splash_bottom_menu)
            }
            R.id.ll_fengmian_bottom_menu->{
                onMenuListener.invoke(R.id.ll_fengmian_bottom_menu)
            }
            R.id.ll_voice_camera_bottom_menu->{
                if(mute){
                    binding.tvVoiceCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivVoiceCameraBottomMenu.setImageResource(R.mipmap.ic_no_speed)
                }else{
                    binding.tvVoiceCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivVoiceCameraBottomMenu.setImageResource(R.mipmap.ic_has_speed)
                }
                onMenuListener.invoke(R.id.ll_voice_camera_bottom_menu)
            }
            R.id.ll_filter_camera_bottom_menu->{
                if(filter){
                    binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_off)
                }else{
                    binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_on)
                }
                onMenuListener.invoke(R.id.ll_filter_camera_bottom_menu)
            }
            R.id.ll_mirror_live_camera_bottom_menu->{
                // Mirroring is offered only when the stored liveCamera value is 1. With the
                // default 0, or any other value, a toast is shown and the callback is skipped.
                val id = SpUtils.getInstance().getInt("liveCamera", 0)
                if(id==1){
                    // Passes the current isMirror, so true paints #222222 and false paints
                    // #F93952, the same invert-then-notify order as the other toggles.
                    changeMirror(isMirror)
                    onMenuListener.invoke(R.id.ll_mirror_live_camera_bottom_menu)
                }else{
                    Toast.makeText(mActivity, "后置摄像头暂未开放镜像功能", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.ll_screen_live_camera_bottom_menu->{
                onMenuListener.invoke(R.id.ll_screen_live_camera_bottom_menu)
            }
        }
    }

    /**
     * Reflects isScreenStreaming as it is now without changing it: true gives #F93952 with
     * ic_screen_live_on.
     */
    fun changeScreenStreaming(){
        if(isScreenStreaming){
            binding.tvScreenLiveCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivScreenLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        }else{
            binding.tvScreenLiveCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivScreenLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        }
    }

    /**
     * Unlike changeScreenStreaming, true gives the #222222 look and false gives the #F93952 look.
     */
    fun changeMirror(isOpen: Boolean){
        if(isOpen){
            binding.tvMirrorLiveCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivMirrorLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        }else{
            binding.tvMirrorLiveCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivMirrorLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        }
    }

    /**
     * Any value other than 1, including 0 and negatives, selects the second label.
     */
    fun currentScreen(screen: Int){
        if(screen == 1){
            binding.tvScreenBottomMenu.text="横屏"
        }else{
            binding.tvScreenBottomMenu.text="竖屏"
        }
    }

    fun setOnMenuClickListener(onMenuClickListener: (Int) ->Unit){
        onMenuListener = onMenuClickListener
    }

}
