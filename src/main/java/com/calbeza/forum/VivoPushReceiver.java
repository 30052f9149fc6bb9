/*
 * Takes the push registration id from the receiver callback, hands it to the chat push helper as a
 * VIVOPUSH token, and keeps it in MyApplication.vivoToken.
 */
package com.calbeza.forum;

import android.content.Context;

import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;

import org.android.agoo.vivo.PushMessageReceiverImpl;

public class VivoPushReceiver extends PushMessageReceiverImpl {

    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
        EMPushHelper.getInstance().onReceiveToken(EMPushType.VIVOPUSH, regId);
        MyApplication.vivoToken = regId;
    }
}
