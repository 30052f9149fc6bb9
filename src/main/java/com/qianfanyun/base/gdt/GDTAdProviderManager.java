/*
 * Keeps one process-wide ad provider, created lazily on the first request. The getter is
 * synchronized, so concurrent first calls still create just one instance.
 */
package com.qianfanyun.base.gdt;

/**
 * Hands out the ad provider (see NoAdGDTProvider: the ad network's SDK is not part of this build,
 * so no ad is shown).
 */
public class GDTAdProviderManager {

    private static IGDTAdProvider provider;

    public static synchronized IGDTAdProvider getProvider() {
        if (provider == null) {
            provider = new NoAdGDTProvider();
        }
        return provider;
    }
}
