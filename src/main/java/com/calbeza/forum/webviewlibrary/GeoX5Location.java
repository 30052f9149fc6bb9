/*
 * Adapts the X5 SDK's geolocation callback to CommonGeoLocationCallBack, so shared code answers
 * either engine; invoke forwards origin, allow and retain, and does nothing when the callback is
 * null.
 */
package com.calbeza.forum.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class GeoX5Location implements CommonGeoLocationCallBack{

    GeolocationPermissionsCallback callback;

    public GeoX5Location(GeolocationPermissionsCallback callback){
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        if(callback != null){
            callback.invoke(origin, allow, retain);
        }
    }
}
