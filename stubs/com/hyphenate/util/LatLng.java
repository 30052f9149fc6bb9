// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a place on the map.
package com.hyphenate.util;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
