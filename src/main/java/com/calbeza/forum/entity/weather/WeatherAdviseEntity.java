/*
 * Holds one advice entry as a title and a detail text; WeatherDetailDataEntity keeps a list of
 * these.
 */
package com.calbeza.forum.entity.weather;

public class WeatherAdviseEntity {
    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
