/*
 * Message holding a city name, a visibility flag and an icon string, each written through its own
 * setter; visible starts false.
 */
package com.calbeza.forum.event;

public class TopWeatherEvent {
    private String cityName;
    private boolean visible;
    private String icon;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
