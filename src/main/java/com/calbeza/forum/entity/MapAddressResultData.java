/*
 * Plain holder for a map location: coordinates as strings, a poi_name and an address.
 */
package com.calbeza.forum.entity;

public class MapAddressResultData {
    public String latitude;
    public String lontitude;
    public String poi_name;
    public String address;
}
