/*
 * Reads and writes three chat switches through the SpUtils store, each under its own key.
 */
package com.calbeza.forum.easemob;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * The chat settings kept on the device: messages play on the speaker (else the earpiece), and new
 * messages make a sound / vibrate. All are on until switched off.
 */
public class EaseHXSDKModel {

    /**
     * Package-visible, so other classes here read the same stored values.
     */
    static final String KEY_SPEAKER = "setting_msg_speaker";
    static final String KEY_SOUND = "setting_msg_sound";
    static final String KEY_VIBRATE = "setting_msg_vibrate";

    public boolean getSettingMsgSpeaker() {
        // The default true applies while nothing is stored, so a fresh install has every switch
        // on; each setter stores its value under the same key its getter reads.
        return SpUtils.getInstance().getBoolean(KEY_SPEAKER, true);
    }

    public void setSettingMsgSpeaker(boolean on) {
        SpUtils.getInstance().putBoolean(KEY_SPEAKER, on);
    }

    public boolean getSettingMsgSound() {
        return SpUtils.getInstance().getBoolean(KEY_SOUND, true);
    }

    public void setSettingMsgSound(boolean on) {
        SpUtils.getInstance().putBoolean(KEY_SOUND, on);
    }

    public boolean getSettingMsgVibrate() {
        return SpUtils.getInstance().getBoolean(KEY_VIBRATE, true);
    }

    public void setSettingMsgVibrate(boolean on) {
        SpUtils.getInstance().putBoolean(KEY_VIBRATE, on);
    }
}
