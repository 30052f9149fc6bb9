// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): keeps the device push token that a
// push service reported, to be handed to the IM server with the session.
package com.hyphenate.push;

public class EMPushHelper {

    private static final EMPushHelper INSTANCE = new EMPushHelper();

    private EMPushType pushType;
    private String pushToken;

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void onReceiveToken(EMPushType type, String token) {
        this.pushType = type;
        this.pushToken = token;
    }

    public synchronized EMPushType getPushType() {
        return pushType;
    }

    public synchronized String getPushToken() {
        return pushToken;
    }
}
