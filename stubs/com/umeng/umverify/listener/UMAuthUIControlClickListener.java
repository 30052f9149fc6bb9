// Stand-in for Umeng verify, the carrier one-click sign-in (com.umeng.umsdk:umverify, not served; a sign-in service).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {

    /** A control of the sign-in page was tapped; {@code jsonObj} describes it. */
    void onClick(String code, Context context, String jsonObj);
}
