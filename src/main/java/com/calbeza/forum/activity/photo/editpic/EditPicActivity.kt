/*
 * Loads an image from the path passed in the intent and lets the user doodle, pixelate or crop and
 * rotate it on an image canvas, then saves the result as a JPEG. A caller opens the screen through
 * navToActivity, which keeps the result listener in a static field. After a successful save the
 * screen closes and hands the saved file path to that listener; onDestroy then clears it. Every
 * tap goes through onClick. Mode buttons call onModeClick, which toggles the canvas mode and calls
 * updateModeUI to match button states and bottom panels, while canvas callbacks swap the undo
 * icons.
 */
package com.calbeza.forum.activity.photo.editpic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import com.calbeza.forum.R
import com.calbeza.forum.activity.photo.editpic.core.IMGImage
import com.calbeza.forum.activity.photo.editpic.core.IMGMode
import com.calbeza.forum.activity.photo.editpic.core.MskStyleMode
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.common.AppConfig
import com.calbeza.forum.databinding.ActivityEditPicBinding
import com.calbeza.forum.newforum.callback.GetDataListener
import com.calbeza.forum.scanner.common.BitmapUtils
import com.calbeza.forum.util.ImageUtils
import com.miterix.utilslibrary.LogUtils
import java.io.File

/**
 * func：编辑图片页面
 */
class EditPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read from the "path" extra in init and used as the source file for the compressed bitmap; it
     * is null when the extra is missing.
     */
    var originPath: String? = null

    private val binding by binding<ActivityEditPicBinding>()

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.run {
            tuya.setOnClickListener(this@EditPicActivity)
            tvClub.setOnClickListener(this@EditPicActivity)
            tvMask.setOnClickListener(this@EditPicActivity)
            btnUndo.setOnClickListener(this@EditPicActivity)
            //style
            tvMskStyleOne.isSelected = true
        }

        //撤销按钮状态
        binding.imageCanvas.setDoodleMaskListener(object : IMGImage.DoodleMaskListener {

            // The canvas reports whether a doodle stroke can be undone, and the undo button shows
            // the enabled or disabled icon to match.
            override fun isDoodleEnableCancel(canCancel: Boolean) {
                if (!canCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }

            // Same as the doodle case, but for mosaic undo, and it updates tvMskBack rather than
            // btnUndo.
            override fun isMaskEnableCancel(canCancel: Boolean) {
                if (!canCancel) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }
        })
        //设置获取的图片
        val bm = BitmapUtils.getCompressedBitmap(originPath, MAX_WIDTH, MAX_HEIGHT)
        // The bitmap was decoded to fit within MAX_WIDTH by MAX_HEIGHT (1024 by 1024), so the
        // canvas works on a size-limited copy rather than the full-resolution file.
        binding.imageCanvas.setImageBitmap(bm)

        //默认画笔颜色为白色
        binding.imageCanvas.setPenColor(Color.WHITE)
        //选择画笔颜色监听
        binding.cgColors.setOnCheckedChangeListener { _: RadioGroup?, _: Int ->
            binding.imageCanvas.setPenColor(binding.cgColors.getCheckColor())
            // Logs the newly checked colour on every change of the colour group.
            LogUtils.e("${binding.cgColors.getCheckColor()}颜色")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static callback when this screen is destroyed, so a later save cannot reach a
        // listener from an earlier launch.
        resultListener = null
    }

    /**
     * Each id is tested in its own if, so a tap runs only the branch for that view's id.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        if (id == R.id.tv_club) {
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        if (id == R.id.btn_undo) {
            // Undo follows the current canvas mode, so in NONE or CLIP mode the undo button does
            // nothing.
            if (binding.imageCanvas.mode == IMGMode.DOODLE) {
                binding.imageCanvas.undoDoodle()
            } else if (binding.imageCanvas.mode == IMGMode.MOSAIC) {
                //返回上一步
                binding.imageCanvas.undoMosaic()
            }
        }
        // Cancel and finish both hide the crop panel and bring back the normal bottom bar; only
        // the canvas call differs.
        if (id == R.id.iv_club_cancel) { //取消裁剪
            binding.imageCanvas.cancelClip()
            binding.rlClub.visibility = View.GONE
            binding.llBottomNormal.visibility = View.VISIBLE
        }
        if (id == R.id.iv_club_finish) { //应用完成裁剪
            binding.imageCanvas.doClip()
            binding.rlClub.visibility = View.GONE
            binding.llBottomNormal.visibility = View.VISIBLE
        }
        if (id == R.id.tv_original) { //图片还原
            binding.imageCanvas.resetClip()
        }
        if (id == R.id.iv_rotate) {
            binding.imageCanvas.doRotate()
        }
        if (id == R.id.tv_msk_back) { //撤销马赛克
            binding.imageCanvas.undoMosaic()
        }
        // Picking a mosaic style also puts the canvas into mosaic mode, and the two style views
        // are kept mutually exclusive.
        if (id == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imageCanvas.setMode(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imageCanvas.setMode(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (id == R.id.tv_last_finish) {
            // The file name is IMAGE_SAVE_PATH plus the current time in milliseconds plus ".jpg",
            // written at quality 100.
            ImageUtils.saveImageWithPath(
                com.miterix.utilslibrary.image.BitmapUtils.writeBitmapToFile(
                    binding.imageCanvas.saveBitmap(), File(AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis() + ".jpg"), 100, true
                ), object : ImageUtils.SaveImageListenerCallBack {
                    override fun onSuccess(path: String) {
                        onBackPressed()
                        // The listener is nullable because a caller may pass null to
                        // navToActivity, and in that case nothing receives the path.
                        resultListener?.getData(path) //写发送返回图片的路径加载的代码
                    }

                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
    }

    /**
     * 模式切换入口
     *
     * @param mode
     */
    fun onModeClick(mode: IMGMode) {
        var finalIMGMode = mode
        // Tapping the active mode again switches it off. For example, pressing doodle while in
        // DOODLE sets the mode to NONE.
        if (binding.imageCanvas.mode == finalIMGMode) { //相同，重置为none
            finalIMGMode = IMGMode.NONE
        }
        binding.imageCanvas.mode = finalIMGMode
        updateModeUI()
        // The crop panel is shown only when entering CLIP; doClip or cancelClip in onClick hide it
        // again.
        if (finalIMGMode == IMGMode.CLIP) {
            binding.rlClub.visibility = View.VISIBLE
            binding.llBottomNormal.visibility = View.GONE
        }
    }

    /**
     * First clears both selection states and hides both bottom panels, then turns on only the pair
     * that matches the current mode.
     */
    private fun updateModeUI() {
        //还原所有按钮状态
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false

        //还原上下布局
        binding.rlBottomTuya.visibility = View.GONE
        binding.rlMskStyle.visibility = View.GONE
        // NONE and CLIP fall into else, so both doodle and mosaic panels stay hidden.
        when (binding.imageCanvas.mode) {
            IMGMode.DOODLE -> {
                binding.tuya.isSelected = true
                binding.rlBottomTuya.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMask.isSelected = true
                binding.rlMskStyle.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Only one pending callback exists at a time, shared by all instances; each call to
         * navToActivity replaces it.
         */
        private var resultListener: GetDataListener<String>? = null //图片返回路径加载显示的回调( 获取编辑过的图片的路径)
        private const val MAX_HEIGHT = 1024
        private const val MAX_WIDTH = 1024
        /**
         * Stores the listener before starting the activity so it is already set when the screen
         * later saves and reports back.
         */
        fun navToActivity(context: Context, originalPath: String?, listener: GetDataListener<String>?) {
            resultListener = listener
            val intent = Intent(context, EditPicActivity::class.java)
            intent.putExtra("path", originalPath)
            context.startActivity(intent)
        }
    }
}
