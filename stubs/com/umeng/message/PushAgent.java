// Stand-in for Umeng push (com.umeng.umsdk:push; its push channel is native): no push channel is opened; aliases
// are kept on the device and the device gets a registration id of its own, kept for the install. The app's message
// handler is kept, so that a message can be handed to it as the push channel would (the start's `push` command).
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final SharedPreferences preferences;
    private String resourcePackageName;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public String getRegistrationId() {
        String regId = preferences.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("reg_id", regId).apply();
        }
        return regId;
    }

    /** Binds the alias of the given type to this device; the callback is told the outcome. */
    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        // Here the callback is called at once, on the caller's thread; in the Umeng SDK the alias
        // is bound by asking its server, and the callback is answered later.
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(aliasType)) {
            callBack.onMessage(false, "alias or alias type is empty");
            return;
        }
        preferences.edit().putString("alias_" + aliasType, alias).apply();
        callBack.onMessage(true, "alias " + alias + " bound as " + aliasType);
    }

    /** The package whose resources (notification layouts and icons) the notifications use. */
    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    /** The handler that each message that arrives is handed to. */
    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
