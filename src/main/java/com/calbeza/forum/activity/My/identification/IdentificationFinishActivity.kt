/*
 * Shows a closing page that counts down and then returns by itself. init starts a MyCountDownTimer
 * for show_time milliseconds with one-second ticks, and each tick rewrites the countdown label.
 * Three things send message 1 to handler: the end of the timer, the back button and the main
 * button. handler is the single exit: it cancels the timer, posts IdentificationEvent(0) on the
 * application bus and finishes. onDestroy cancels any timer that is still running.
 */
package com.calbeza.forum.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.databinding.ViewDataBinding
import com.calbeza.forum.MyApplication
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityIdentificationFinishBinding
import com.calbeza.forum.event.my.IdentificationEvent
import com.calbeza.forum.wedgit.QFCountDownTimer

class IdentificationFinishActivity : BaseActivity() {

    /**
     * Built on first access, which happens in init, so the layout is inflated, passed through
     * initExtraViews and set as the content view once.
     */
    private val binding by lazy {
        val inflated = ActivityIdentificationFinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        val activity: Any = this
        if (activity is ViewDataBinding) {
            activity.lifecycleOwner = this
        }
        inflated
    }

    /**
     * Total countdown in milliseconds, read only when init creates the timer, so changing it later
     * does not affect a running countdown.
     */
    var show_time: Long = 6000
    // Message 1 stops the countdown, notifies listeners and closes the page
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (myCountDownTimer != null) {
                    myCountDownTimer?.cancel()
                    myCountDownTimer = null
                }
                MyApplication.getBus().post(IdentificationEvent(0))
                finish()
            }
        }
    }
    /**
     * Null before init and after cancellation; both handler and onDestroy null it after cancelling
     * so a second cancel is skipped.
     */
    var myCountDownTimer : MyCountDownTimer? = null

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        binding.backIdentificationFinish.setOnClickListener { handler.sendEmptyMessage(1) }
        binding.btIdentificationFinish.setOnClickListener { handler.sendEmptyMessage(1) }

        myCountDownTimer = MyCountDownTimer(show_time, 1000)
        myCountDownTimer?.start()
    }

    inner class MyCountDownTimer (millisInFuture: Long, countDownInterval: Long)
        : QFCountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(time: Long) {
            try {
                // Integer division floors the remaining milliseconds, so 5999 shows as 5s and 999
                // shows as 0s.
                binding.tvTimeIdentificationFinish.setText(
                    ((time / 1000)).toString() + "s后自动返回"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFinish() {
            // Sent through handler rather than finishing here, so the timer's end and the button
            // taps share one exit path.
            handler.sendEmptyMessage(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Covers leaving by any route other than message 1, such as the system back key, so the
        // timer stops ticking once the page is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }
    }
}
