/*
 * Keeps one process-wide reporter, created lazily by the synchronized getter, so all callers share
 * it and concurrent first calls cannot create two.
 */
package com.qianfanyun.base.rongmedia;

/**
 * Hands out the media-platform reporter (see NoReportRongMediaProvider: the platform's SDK is not
 * part of this build, so nothing is reported).
 */
public class RongMediaProviderManger {

    private static IRongMediaProvider provider;

    public static synchronized IRongMediaProvider getProvider() {
        if (provider == null) {
            provider = new NoReportRongMediaProvider();
        }
        return provider;
    }
}
