// Stand-in for Android-PickerView's listener (com.contrarywind:Android-PickerView, not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The picked time, and the view that confirmed it. */
    void onTimeSelect(Date date, View v);
}
