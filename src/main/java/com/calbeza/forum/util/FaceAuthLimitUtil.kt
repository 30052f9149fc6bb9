/*
 * Gates an action on the site's real-name rule. If the action type needs verification, it shows a
 * two-button dialog on the top activity, whose confirm button opens IdentificationInfoActivity. It
 * then returns true so the caller stops the action.
 */
package com.calbeza.forum.util

import android.content.Intent
import com.calbeza.forum.activity.My.identification.IdentificationInfoActivity
import com.calbeza.forum.wedgit.Custom2btnDialog
import com.miterix.utilslibrary.ApplicationUtils

/**
 * Real-name verification ahead of actions that the site reserves for verified users.
 */
object FaceAuthLimitUtil {

    /**
     * True when the user must verify before this action (the site's face_auth_types for the user
     * name it); the user is then offered the verification screen and the action stops.
     */
    fun showFaceAuthDialog(type: Int): Boolean {
        if (!BaseSettingUtils.getInstance().isFaceAuthRequired(type)) return false
        // With no activity to show the dialog on, the action is still blocked, only without the
        // prompt.
        val activity = ApplicationUtils.getTopActivity() ?: return true
        val dialog = Custom2btnDialog(activity)
        dialog.showInfo("根据相关规定，进行此操作前需要完成实名认证", "去实名", "取消")
        dialog.okButton.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(Intent(activity, IdentificationInfoActivity::class.java))
        }
        dialog.cancelButton.setOnClickListener { dialog.dismiss() }
        return true
    }
}
