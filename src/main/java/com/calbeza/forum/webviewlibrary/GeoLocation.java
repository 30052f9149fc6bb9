/*
 * Adapts the platform geolocation callback to CommonGeoLocationCallBack, passing all three
 * arguments straight through; a null callback makes invoke do nothing.
 */
package com.calbeza.forum.webviewlibrary;

import android.webkit.GeolocationPermissions;

public class GeoLocation implements CommonGeoLocationCallBack{

    GeolocationPermissions.Callback callback;

    public GeoLocation(GeolocationPermissions.Callback callback){
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        if(callback != null){
            callback.invoke(origin, allow, retain);
        }
    }
}
