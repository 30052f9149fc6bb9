// Stand-in for the Aliyun player (com.aliyun.sdk.android:AliyunPlayer, not served; its decoder is native): the local cache settings.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public int mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
