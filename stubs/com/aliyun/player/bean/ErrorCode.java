// Stand-in for the Aliyun player (com.aliyun.sdk.android:AliyunPlayer, not served; its decoder is native): error codes.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN,
    ERROR_NETWORK_UNKNOWN,
    ERROR_NO_SOURCE
}
