/*
 * Reads the system properties afresh on every call, so a change shows on the next request.
 * Location, POI and centre answers are all posted to the main looper, so listeners run later on
 * the main thread, never inside the calling method. Only the listener saved by the latest initMap
 * gets centre reports, and onDestroy drops it.
 */
package com.qianfanyun.base.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.PoisEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map and location SDKs, which are not part of this build. The device location
 * is read from system properties: qianfanyun.location.latitude and .longitude (required), .city,
 * .citycode and .address. Without them a location request fails. No map is drawn: the map area
 * says so, and moving it only reports the new centre. The only place a POI search finds is the
 * set location itself (for a keyword search, when its address contains the keyword).
 */
public class SettingMapServiceProvider implements IMapServiceProvider {

    static final String PREFIX = "qianfanyun.location.";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStateChangeListener mapStateChangeListener;

    static LocationResultEntity settingLocation() {
        String latitude = System.getProperty(PREFIX + "latitude");
        String longitude = System.getProperty(PREFIX + "longitude");
        if (latitude == null || longitude == null) {
            return null;
        }
        try {
            LocationResultEntity entity = new LocationResultEntity();
            entity.setLatitude(Double.parseDouble(latitude));
            entity.setLongitude(Double.parseDouble(longitude));
            entity.setCity(System.getProperty(PREFIX + "city", ""));
            entity.setCityCode(System.getProperty(PREFIX + "citycode", ""));
            entity.setAddress(System.getProperty(PREFIX + "address", ""));
            return entity;
        } catch (NumberFormatException e) {
            // A latitude or longitude that is not a number counts as unset, so getLocation reports
            // the error.
            return null;
        }
    }

    @Override
    public void initSdk(Context context, String key) {
    }

    @Override
    public void getLocation(Context context, final LocationListener listener) {
        final LocationResultEntity location = settingLocation();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (location == null) {
                    listener.locationError("定位失败：未设置位置");
                } else {
                    listener.locationSuccess(location);
                }
            }
        });
    }

    @Override
    public void initMap(Bundle savedInstanceState, Context context, FrameLayout container, MapStateChangeListener listener) {
        this.mapStateChangeListener = listener;
        TextView noMap = new TextView(context);
        noMap.setText("地图不可用");
        noMap.setGravity(Gravity.CENTER);
        noMap.setTextColor(Color.DKGRAY);
        noMap.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(noMap, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void move2MyLocation(final double latitude, final double longitude) {
        final MapStateChangeListener listener = mapStateChangeListener;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.getData(latitude, longitude);
                }
            });
        }
    }

    @Override
    public void addMarkersToMap(double latitude, double longitude, int iconResId) {
    }

    @Override
    public void zoomInMapView() {
    }

    @Override
    public void zoomOutMapView() {
    }

    @Override
    public void getPoiData(Context context, String key, double latitude, double longitude, PoiDataListener listener) {
        deliver(listener, places(null));
    }

    @Override
    public void getPoiDataWithKey(Context context, String keyword, String city, PoiDataListener listener) {
        deliver(listener, places(keyword));
    }

    private static List<PoisEntity> places(String keyword) {
        List<PoisEntity> places = new ArrayList<>();
        LocationResultEntity location = settingLocation();
        if (location == null || location.getAddress().isEmpty()) {
            return places;
        }
        if (keyword == null || location.getAddress().contains(keyword)) {
            PoisEntity place = new PoisEntity();
            place.setName(location.getAddress());
            place.setAddr(location.getCity() + location.getAddress());
            place.setPoint(new PoisEntity.Point(location.getLongitude(), location.getLatitude()));
            places.add(place);
        }
        return places;
    }

    private void deliver(final PoiDataListener listener, final List<PoisEntity> places) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getPoiDataSuccess(places);
            }
        });
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        mapStateChangeListener = null;
    }
}
