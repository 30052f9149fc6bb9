/*
 * Holds lat and lng as strings plus a text string, with no parsing or range checks on either
 * coordinate.
 */
package com.calbeza.forum.entity.follow;

public class Address {
    /**
     * Kept as text, so any numeric use needs a conversion by the caller.
     */
    private String lat;
    private String lng;
    private String string;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
