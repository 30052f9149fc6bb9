/*
 * Wraps DataEntity, the forecast for one day: the highest and lowest temperatures as ints, and the
 * week, date, weather code and weather text as strings. Nothing keeps min_temperature at or below
 * max_temperature. A day with no temperatures set reads 0 for both.
 */
package com.calbeza.forum.entity.weather;

public class Weather15DayEntity {
    public static class DataEntity {
        private int max_temperature;
        private int min_temperature;
        private String week;
        private String date;
        /**
         * weather_code is text here, as in WeatherDetailDataEntity, so one day's code can be
         * passed to getWeatherHeadBgImg there, which parses it.
         */
        private String weather_code;
        private String weather;

        public int getMax_temperature() {
            return max_temperature;
        }

        public void setMax_temperature(int max_temperature) {
            this.max_temperature = max_temperature;
        }

        public int getMin_temperature() {
            return min_temperature;
        }

        public void setMin_temperature(int min_temperature) {
            this.min_temperature = min_temperature;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeather_code() {
            return weather_code;
        }

        public void setWeather_code(String weather_code) {
            this.weather_code = weather_code;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }
    }
}
