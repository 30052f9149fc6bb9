/*
 * Abstracts the map, location and place search, so screens depend only on this interface, obtained
 * from MapProviderManager. The marker, zoom and move calls act on the map that initMap placed in
 * its container. onResume, onPause and onDestroy follow the host screen's lifecycle. Results come
 * back through LocationListener, MapStateChangeListener and PoiDataListener, not as return values.
 */
package com.qianfanyun.base.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The map and location service behind MapProviderManager.
 */
public interface IMapServiceProvider {

    void initSdk(Context context, String key);

    /**
     * Finds where the device is and tells the listener once.
     */
    void getLocation(Context context, LocationListener listener);

    /**
     * Shows a map in container; the listener hears where its centre moves to.
     */
    void initMap(Bundle savedInstanceState, Context context, FrameLayout container, MapStateChangeListener listener);

    void move2MyLocation(double latitude, double longitude);

    void addMarkersToMap(double latitude, double longitude, int iconResId);

    void zoomInMapView();

    void zoomOutMapView();

    /**
     * Places around a point.
     */
    void getPoiData(Context context, String key, double latitude, double longitude, PoiDataListener listener);

    /**
     * Places in a city matching a keyword.
     */
    void getPoiDataWithKey(Context context, String keyword, String city, PoiDataListener listener);

    void onResume();

    void onPause();

    void onDestroy();
}
