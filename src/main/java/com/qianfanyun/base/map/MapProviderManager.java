/*
 * Keeps one process-wide map service, created lazily on the first call to the synchronized getter.
 * Every screen therefore shares the same provider and whatever map state it holds.
 */
package com.qianfanyun.base.map;

/**
 * Hands out the map and location service (see SettingMapServiceProvider: the map SDKs are not part
 * of this build, so the location comes from a setting and no map is drawn).
 */
public class MapProviderManager {

    private static IMapServiceProvider iMapServiceProvider;

    public static synchronized IMapServiceProvider getiMapServiceProvider() {
        if (iMapServiceProvider == null) {
            iMapServiceProvider = new SettingMapServiceProvider();
        }
        return iMapServiceProvider;
    }
}
