/*
 * Confirms the activity's custom time picker by returning its data and then dismissing it; skipped
 * when null.
 */
package com.calbeza.forum.activity.live

import android.view.View
import com.bigkoo.pickerview.view.TimePickerView

class CustomTimeClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val pvTime = activity.pvCustomTime
        pvTime?.returnData()
        pvTime?.dismiss()
    }
}
