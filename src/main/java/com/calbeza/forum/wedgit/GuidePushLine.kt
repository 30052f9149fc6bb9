/*
 * Shows a dismissible prompt asking the user to turn on push notifications. Each of the three
 * constructors inflates layout_guide_push_line, binds the text, button and close icon, and wires
 * the button to GuideUtil.openNotificationLock. setNotiLocation must then be called to set the
 * message. It also makes the close icon hide the row and save the day it was closed.
 */
package com.calbeza.forum.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.calbeza.forum.R
import com.calbeza.forum.util.GuideUtil
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.miterix.utilslibrary.time.DateUtils

class GuidePushLine : RelativeLayout {

    constructor(context: Context?) : super(context) {
        val contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_guide_push_line, this, true)
        tvGuideText = contentView.findViewById<TextView>(R.id.tv_guide_text)
        tvOpenPush = contentView.findViewById<TextView>(R.id.tv_open_push)
        ivGuidePushClose = contentView.findViewById<ImageView>(R.id.iv_guide_push_close)
        //打开通知权限
        tvOpenPush.setOnClickListener {
            GuideUtil.openNotificationLock(this.context)

        }
    }

    constructor(context: Context?,attrs: AttributeSet?) : super(context, attrs) {
        val contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_guide_push_line, this, true)
        tvGuideText = contentView.findViewById<TextView>(R.id.tv_guide_text)
        tvOpenPush = contentView.findViewById<TextView>(R.id.tv_open_push)
        ivGuidePushClose = contentView.findViewById<ImageView>(R.id.iv_guide_push_close)
        //打开通知权限
        tvOpenPush.setOnClickListener {
            GuideUtil.openNotificationLock(this.context)

        }
    }

    constructor(context: Context?,attrs: AttributeSet?,defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_guide_push_line, this, true)
        tvGuideText = contentView.findViewById<TextView>(R.id.tv_guide_text)
        tvOpenPush = contentView.findViewById<TextView>(R.id.tv_open_push)
        ivGuidePushClose = contentView.findViewById<ImageView>(R.id.iv_guide_push_close)
        //打开通知权限
        tvOpenPush.setOnClickListener {
            GuideUtil.openNotificationLock(this.context)

        }
    }

    /**
     * These lateinit views are assigned in every constructor, so they are set before any method
     * can run.
     */
    private lateinit var tvGuideText: TextView
    private lateinit var tvOpenPush: TextView
    private lateinit var ivGuidePushClose: ImageView

    /**
     * "notification_chathistory_dialog_close_date"    //接收消息列表提示
     *"notification_chatactivity_dialog_close_date"    //对话框内提示
     */
    fun setNotiLocation(location:String){
        // The date is formatted once here, at call time, and captured by the click listener. A
        // view set up on one day and closed after midnight therefore stores the earlier day.
        val date = DateUtils.currentTimestampToStringFormat("yyyy-MM-dd")
        // The location string doubles as the SpUtils key written on close. Any other value leaves
        // the text unchanged and adds no close listener.
        if (location == "notification_chathistory_dialog_close_date"){
            tvGuideText.text = "打开推送，接收重要信息"
            ivGuidePushClose.setOnClickListener {
                visibility = GONE
                SpUtils.getInstance().putString("notification_chathistory_dialog_close_date",date)
            }
        }else if(location == "notification_chatactivity_dialog_close_date"){
            tvGuideText.text = "不要错过TA给您发的重要信息"
            ivGuidePushClose.setOnClickListener {
                visibility = GONE
                SpUtils.getInstance().putString("notification_chatactivity_dialog_close_date",date)
            }

        }
    }



}
