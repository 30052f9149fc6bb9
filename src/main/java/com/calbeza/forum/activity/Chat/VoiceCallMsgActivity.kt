/*
 * Shows an incoming voice-call screen built from a JSON payload in the launching intent and loops
 * a ringtone while the screen is visible. It writes the outcome as a status text onto a stored
 * chat message. init wires the views and starts a one-second timer whose ticks are counted in
 * mHandler, which closes the screen itself after about 50 seconds. Refusing, answering, timing
 * out, pressing back and destruction all go through saveMsg. The shared isSave flag stops the
 * later cancel paths from overwriting a status that is already written.
 */
package com.calbeza.forum.activity.Chat

import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils

import androidx.databinding.ViewDataBinding

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityVoicecallBinding
import com.calbeza.forum.event.chat.RefreshChatEvent
import com.calbeza.forum.util.QfImageHelper
import com.calbeza.forum.util.live.MsgLooper
import com.calbeza.forum.util.live.startTimer
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity
import com.quadalio.qfim.core.ImConversationManager
import com.quadalio.qfim.db.ImDB

import java.util.Timer

import jp.wasabeef.glide.transformations.BlurTransformation

class VoiceCallMsgActivity : BaseActivity() {

    // Inflates the layout and sets it as the content view on first access
    private val binding: ActivityVoicecallBinding by lazy {
        val inflatedBinding = ActivityVoicecallBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflatedBinding.root)
        val owner: Any = this
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        inflatedBinding
    }
    private var msgId: String = ""
    /**
     * Set by saveMsg before its lookup, so once any outcome is recorded, onBackPressed and
     * onDestroy skip writing the cancel text.
     */
    private var isSave = false
    private var countDownTimer: Timer? = null
    /**
     * Milliseconds counted so far, raised by 1000 per handled tick; null until the first tick.
     */
    private var countTime: Long? = null
    /**
     * Checked by the timer callback so that no further ticks are posted after the timeout.
     */
    private var countFinish = false
    /**
     * Created in init and released in onDestroy; onResume starts it and onPause pauses it, so it
     * must exist before the first onResume.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private var to_uid: String = ""

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {

        // A failure below, such as a missing or unparsable data extra, is only printed; the screen
        // stays open with whatever was set up before it, and a timer already started still closes
        // the screen after the timeout.
        try {

            mediaPlayer = MediaPlayer.create(this, R.raw.outgoing)
            mediaPlayer.isLooping = true

            msgId = intent.getStringExtra("msgId") ?: ""

            // The callback only posts message 1 to mHandler, so counting, saving and finish all
            // happen on the handler's thread.
            countDownTimer = startTimer(1000, object : MsgLooper {
                override fun startMsgLooper() {
                    if (!countFinish) {
                        mHandler.sendEmptyMessage(1)
                    }
                }
            })

            val data = intent.getStringExtra("data") ?: ""
            val dataObj = JSONObject.parseObject(data)
            val showData = dataObj.getJSONObject("showData")
            val avatar = dataObj.getString("from_avatar")
            // The sender's avatar is blurred and set as the background of the whole screen; a null
            // avatar loads an empty string.
            Glide.with(this).load(avatar
                    ?: "").fitCenter().apply(RequestOptions.bitmapTransform(
                    BlurTransformation(8)
            )).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                ) {
                    binding.rootVoiceCallChat.background = resource
                }

            })
            // The first access to binding, here or in the Glide callback if that comes first,
            // inflates the layout and sets the content view.
            binding.titleVoiceCallChat.text = showData.getString("title")
            QfImageHelper.loadAvatar(
                    binding.avatarVoiceCallChat, avatar
                    ?: "", R.mipmap.icon_default_avatar
            )
            binding.usernameVoiceCallChat.text = dataObj.getString("from_nickname")
            to_uid = intent.getStringExtra("toEaseId") ?: ""
            binding.refusedVoiceCallChat.setOnClickListener {

                // Without a no_url in showData, refusing opens ChatActivity for the caller, filled
                // from the sender fields of the payload.
                if (!TextUtils.isEmpty(showData.getString("no_url"))) {
                    SystemWebviewActivity.jump(this, showData.getString("no_url"))
                } else {
                    val startChattingIntent =
                            Intent(mContext, ChatActivity::class.java).apply {
                                this.putExtra("uid", dataObj.getString("from_uid"))
                                this.putExtra("nickname", dataObj.getString("from_nickname"))
                                this.putExtra("headimagename", avatar)
                                this.putExtra("chatType", 1)
                            }
                    startActivity(startChattingIntent)
                }
                // Records the outcome before finish, so isSave is already true when onDestroy
                // runs.
                saveMsg(msgId, "已拒绝对方呼叫", to_uid)
                finish()
            }

            binding.answerVoiceCallChat.setOnClickListener {
                // Answering opens yes_url only when it is present; otherwise the screen just
                // records the outcome and closes.
                if (!TextUtils.isEmpty(showData.getString("yes_url"))) {
                    SystemWebviewActivity.jump(this, showData.getString("yes_url"))
                }
                saveMsg(msgId, "已接听对方呼叫", to_uid)
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Handler() binds to the looper of the thread that constructs the activity, the main thread,
     * so finish runs there.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    countTime = (countTime ?: 0L) + 1000
                    // Example: the 51st tick raises countTime to 51000, which is over 50000, so
                    // the timer is cancelled and the cancel text is saved before closing.
                    if ((countTime ?: 0) > 50 * 1000) {
                        countFinish = true
                        countDownTimer?.cancel()
                        saveMsg(msgId, "对方已取消呼叫", to_uid)
                        finish()
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        mediaPlayer.start()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer.pause()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        // After refuse, answer or timeout isSave is already true, so only a close not otherwise
        // recorded writes the cancel text.
        if (!isSave) {
            saveMsg(msgId, "对方已取消呼叫", to_uid)
        }
        // Stop, then release; the player is not used again after this.
        mediaPlayer.stop()
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onBackPressed() {

        if (!isSave) {
            saveMsg(msgId, "对方已取消呼叫", to_uid)
        }
        super.onBackPressed()
    }

    fun saveMsg(msgId: String, con: String, to_uid: String) {
        isSave = true
        // Returns without touching the conversation or posting an event when no stored message has
        // this id, yet isSave stays set.
        val vocieMsg = ImDB.getQfMessageById(msgId) ?: return
        vocieMsg.content = con
        // Persists the change first, then updates the in-memory conversation and posts
        // RefreshChatEvent with the peer id and message id on the app bus.
        ImDB.updateQfMessage(vocieMsg)
        ImConversationManager.updateMessage(vocieMsg)
        MyApplication.getBus().post(RefreshChatEvent(to_uid, msgId))

    }
}
