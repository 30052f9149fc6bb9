// Stand-in for Android-PickerView's listener (com.contrarywind:Android-PickerView, not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /** Called with the picker's own layout once it is inflated, before the picker shows. */
    void customLayout(View v);
}
