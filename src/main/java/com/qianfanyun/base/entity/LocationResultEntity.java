/*
 * Bean for a single fix: two double coordinates plus address text, city name and city code. The
 * fields are public as well as having getters and setters, so both routes read and write the same
 * values.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * One location fix as the map provider hands it to a LocationListener.
 */
public class LocationResultEntity implements Serializable {

    public double latitude;
    public double longitude;
    public String address;
    public String city;
    public String cityCode;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public String toString() {
        // Strings are shown in quotes, so an absent one prints as 'null'.
        return "LocationResultEntity{latitude=" + latitude + ", longitude=" + longitude + ", address='" + address
                + "', city='" + city + "', cityCode='" + cityCode + "'}";
    }
}
