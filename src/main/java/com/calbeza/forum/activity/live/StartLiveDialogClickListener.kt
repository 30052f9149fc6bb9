/*
 * Dismisses a two-button dialog and acts on its type: music stops playback and background audio,
 * living finishes the activity, and any other type only dismisses.
 */
package com.calbeza.forum.activity.live

import android.view.View
import android.widget.Toast
import com.calbeza.forum.util.live.AudioPlayerUtil
import com.calbeza.forum.util.live.stopAudio
import com.calbeza.forum.wedgit.Custom2btnDialog

class StartLiveDialogClickListener(private val dialog: Custom2btnDialog, private val type: String, private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (val s = type) {
            "music" -> {
                AudioPlayerUtil.stopPlay()
                // The music bars and stored music are cleared only if stopAudio reports success;
                // otherwise a toast reports the failure and the state is kept.
                if (stopAudio()) {
                    activity.isShowMusic = false
                    activity.isReset = true
                    activity.binding.rlMusicTopStartliveProcessingPort.visibility = View.GONE
                    activity.binding.rlMusicTopStartliveProcessingLand.visibility = View.GONE
                    activity.oldMusic = null
                    activity.oldMusicModel = null
                } else {
                    Toast.makeText(activity, "关闭音乐失败", Toast.LENGTH_SHORT).show()
                }
            }
            "living" -> activity.finish()
        }
    }
}
