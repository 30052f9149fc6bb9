/*
 * Dismisses a two-button dialog and acts on its type: closelive and living mark the close as the
 * user's and call finishLive with false or true, location opens system settings, and any other
 * type only dismisses.
 */
package com.calbeza.forum.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.calbeza.forum.wedgit.Custom2btnDialog

class StartLiveDialogActionListener(private val dialog: Custom2btnDialog, private val type: String, private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (val s = type) {
            "closelive" -> {
                activity.isUserClose = true
                activity.finishLive(false)
            }
            "living" -> {
                activity.isUserClose = true
                activity.finishLive(true)
            }
            "location" -> activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
