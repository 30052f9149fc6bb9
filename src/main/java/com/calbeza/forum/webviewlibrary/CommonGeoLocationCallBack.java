/*
 * One callback that answers a page's geolocation request for an origin.
 */
package com.calbeza.forum.webviewlibrary;

public interface CommonGeoLocationCallBack {
    void invoke(String origin, boolean allow, boolean retain);
}
