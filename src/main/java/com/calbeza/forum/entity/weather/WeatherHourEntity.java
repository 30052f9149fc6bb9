/*
 * Holds one hourly weather reading as a plain bean: an integer temperature plus a weather code and
 * a time, both kept as strings, all filled through setters.
 */
package com.calbeza.forum.entity.weather;

public class WeatherHourEntity {
    private int temperature;
    private String weather_code;
    private String time;

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public String getWeather_code() {
        return weather_code;
    }

    public void setWeather_code(String weather_code) {
        this.weather_code = weather_code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
