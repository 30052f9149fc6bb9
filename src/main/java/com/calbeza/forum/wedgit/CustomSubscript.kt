/*
 * Shows a small badge inflated from layout_custom_subscript that is either an image or a count
 * text. Each constructor calls initViews, which binds the image and text children that the other
 * methods size and fill. loadSelf picks the mode from a type code, hides the unused child, then
 * hands off to one of the two loadSdv overloads or to loadTv. Each of these sets the child's size
 * in dp from width and height, falling back to a default when either is null or 0.
 */
package com.calbeza.forum.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.calbeza.forum.R
import com.quadalio.qfimage.QfImage
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.IntegerUtils

class CustomSubscript : RelativeLayout {

    private var sdvSubscript : ImageView? = null
    private var tvSubscript : TextView? = null

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }
    private fun initViews() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_custom_subscript, this, true)
        sdvSubscript = contentView.findViewById(R.id.sdv_subscript)
        tvSubscript = contentView.findViewById(R.id.tv_subscript)
    }

    /**
     * Type 0 hides the whole badge and is the only branch that touches this view's own visibility.
     * Types 1 and 2 both load imageId as a resource image, and 3 loads imageUrl. Type 4 shows
     * imageUrl as the count text, with imageId as its background. imageId must be non-null for
     * types 1 and 2, and imageUrl for 3 and 4; any other type value changes nothing.
     */
    fun loadSelf(type : Int, imageId : Int?, imageUrl : String?, width : Int?, height : Int?){
        when(type){
            0 -> {
                visibility = View.GONE
            }
            1 ->{
                sdvSubscript?.visibility = View.VISIBLE
                tvSubscript?.visibility = View.GONE
                loadSdv(imageId!!,width,height)
            }
            2 -> {
                sdvSubscript?.visibility = View.VISIBLE
                tvSubscript?.visibility = View.GONE
                loadSdv(imageId!!,width,height)
            }
            3 -> {
                sdvSubscript?.visibility = View.VISIBLE
                tvSubscript?.visibility = View.GONE
                loadSdv(imageUrl!!,width,height)
            }
            4 -> {
                sdvSubscript?.visibility = View.GONE
                tvSubscript?.visibility = View.VISIBLE
                loadTv(imageId,imageUrl!!,width,height)
            }
        }
    }

    /**
     * 加载图片
     */
    fun loadSdv(imageUrl : String, width: Int?, height: Int?) {
        val layoutParams = sdvSubscript!!.layoutParams
        // If either dimension is null or 0, for example width 20 with height null, the image falls
        // back to 32 by 15 dp.
        if (width == null || width == 0 || height == null || height == 0) {
            layoutParams!!.height = DeviceUtils.dp2px(context, 15f)
            layoutParams!!.width = DeviceUtils.dp2px(context, 32f)
        } else {
            layoutParams!!.height = DeviceUtils.dp2px(context, height!!)
            layoutParams!!.width = DeviceUtils.dp2px(context, width!!)
        }
        sdvSubscript?.let {
            QfImage.loadImage(it, imageUrl)
            // The edited params are assigned back so that the new size takes effect on the view.
            it.layoutParams = layoutParams
        }
    }


    /**
     * 加载资源图片
     */
    fun loadSdv(imageId: Int, width: Int?, height: Int?) {
        val layoutParams = sdvSubscript!!.layoutParams
        // Resource images default to 14 by 14 dp under the same null-or-zero rule.
        if (width == null || width == 0 || height == null || height == 0) {
            layoutParams!!.height = DeviceUtils.dp2px(context, 14f)
            layoutParams!!.width = DeviceUtils.dp2px(context, 14f)
        } else {
            layoutParams!!.height = DeviceUtils.dp2px(context, height!!)
            layoutParams!!.width = DeviceUtils.dp2px(context, width!!)
        }
        sdvSubscript?.let {
            QfImage.loadImage(it, imageId)
            it.layoutParams = layoutParams
        }
    }


    /**
     * 加载文本
     */
    fun loadTv(resourceId: Int?, count : String, width: Int?, height: Int?) {
        val layoutParams = tvSubscript!!.layoutParams
        if (width == null || width == 0 || height == null || height == 0) {
            // With no usable size, the text wraps its content.
            layoutParams!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams!!.height = DeviceUtils.dp2px(context, height!!)
            layoutParams!!.width = DeviceUtils.dp2px(context, width!!)
        }
        tvSubscript?.let {
            // A null or 0 resourceId leaves the current background in place.
            if(resourceId != null && resourceId != 0){
                it.background = (it.context.getDrawable(resourceId));
            }
            it.text = IntegerUtils.countJudge(count)
            it.layoutParams = layoutParams

        }

    }

    /**
     * Returns the text child bound in initViews; the !! throws if the layout lacks tv_subscript.
     */
    fun getTvSubscript(): TextView {
        return tvSubscript!!
    }

    fun setRightMargin(rightMargin : Int){
        // The cast needs this view to already hold margin-capable layout params, as it does once
        // added to such a parent. The margin is given in dp and converted to px.
        val lp = this.layoutParams as ViewGroup.MarginLayoutParams
        lp.rightMargin = DeviceUtils.dp2px(context, rightMargin)
        this.layoutParams = lp
    }
}
