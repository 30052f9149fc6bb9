/*
 * Receives the live-creation response for the start-live screen: success passes the returned live
 * data, possibly null, to liveSuc with false, and onAfter dismisses the progress dialog.
 */
package com.calbeza.forum.activity.live

import android.app.ProgressDialog
import com.calbeza.forum.base.retrofit.QfCallback
import com.calbeza.forum.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

class CreateLiveAuthCallback(private val activity: StartLiveActivity) : QfCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        activity.liveSuc(response?.data, false)
    }

    override fun onAfter() {
        activity.dialog?.dismiss()
        // Re-enables the start and reserve buttons in both the portrait and landscape layouts, so
        // they stay usable whichever orientation is shown.
        activity.binding.layoutBeforePort.rlStartStartliveBeforePort.isEnabled = true
        activity.binding.layoutBeforeLand.rlStartStartliveBeforeLand.isEnabled = true
        activity.binding.layoutBeforePort.rlReserveStartliveBeforePort.isEnabled = true
        activity.binding.layoutBeforeLand.rlReserveStartliveBeforeLand.isEnabled = true
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
    }
}
