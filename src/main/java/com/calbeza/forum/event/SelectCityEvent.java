/*
 * Immutable message holding a type string and a city name, both fixed by the constructor and
 * exposed only through getters.
 */
package com.calbeza.forum.event;

public class SelectCityEvent {
    private String type;
    private String cityName;

    public SelectCityEvent(String type, String cityName) {
        this.type = type;
        this.cityName = cityName;
    }

    public String getType() {
        return type;
    }

    public String getCityName() {
        return cityName;
    }
}
