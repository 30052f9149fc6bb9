/*
 * A single callback that receives the latitude and longitude of the map centre after a move.
 */
package com.qianfanyun.base.map;

/**
 * Hears the map's centre after it moved.
 */
public interface MapStateChangeListener {

    void getData(double latitude, double longitude);
}
