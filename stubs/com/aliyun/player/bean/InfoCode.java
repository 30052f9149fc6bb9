// Stand-in for the Aliyun player (com.aliyun.sdk.android:AliyunPlayer, not served; its decoder is native): kinds of playback news.
package com.aliyun.player.bean;

public enum InfoCode {
    /** Playback began by itself after preparing. */
    AutoPlayStart,
    /** A looping playback went back to the start. */
    LoopingStart,
    /** The position reached, in ms (extra value). */
    CurrentPosition
}
