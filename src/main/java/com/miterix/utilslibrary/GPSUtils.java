/*
 * A pure math helper whose only state is one constant.
 */
package com.miterix.utilslibrary;

public class GPSUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private GPSUtils() {
    }

    /**
     * Converts a GCJ-02 (Mars) coordinate to BD-09.
     *
     * @return {latitude, longitude}
     */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        // Works in polar form: the radius and angle are nudged by small terms, then fixed offsets
        // are added. Latitude is taken first and returned first, with no range check.
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }
}
