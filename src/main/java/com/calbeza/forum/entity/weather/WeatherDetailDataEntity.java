/*
 * Holds the weather of one place: current readings as text, lists of hours, advices and ads, and
 * three DayWeatherEntity days, t1 to t3. Two methods map a season or a weather code to a drawable
 * in R.mipmap. Neither method reads the fields; each takes its input as an argument. Callers
 * therefore pass values such as getSeason() or getWeather_code() themselves, and a
 * DayWeatherEntity code works the same way.
 */
package com.calbeza.forum.entity.weather;

import com.calbeza.forum.R;

import java.util.List;

public class WeatherDetailDataEntity {
    /**
     * The three lists have no default, so each getter returns null, not an empty list, until its
     * setter is called.
     */
    private List<WeatherHourEntity> hourData;
    private List<WeatherAdviseEntity> advices;
    private List<WeatherAdEntity> ad;
    /**
     * Readings such as temperature, uv and air_quality are text and are never parsed here.
     */
    private String temperature;
    private String area;
    private String lunar;
    private String weather;
    private String wind_direction;
    private String wind_power;
    private String uv;
    private String uv_power;
    private String air;
    private String air_quality;
    /**
     * season is the kind of text getWeatherTermImg searches, and weather_code is what
     * getWeatherHeadBgImg parses.
     */
    private String season;
    private String weather_code;
    /**
     * t1, t2 and t3 are separate fields, not a list, so each day is read through its own getter,
     * and any of them may be null.
     */
    private DayWeatherEntity t1;
    private DayWeatherEntity t2;
    private DayWeatherEntity t3;

    public List<WeatherHourEntity> getHourData() {
        return hourData;
    }

    public void setHourData(List<WeatherHourEntity> hourData) {
        this.hourData = hourData;
    }

    public List<WeatherAdviseEntity> getAdvices() {
        return advices;
    }

    public void setAdvices(List<WeatherAdviseEntity> advices) {
        this.advices = advices;
    }

    public List<WeatherAdEntity> getAd() {
        return ad;
    }

    public void setAd(List<WeatherAdEntity> ad) {
        this.ad = ad;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWind_direction() {
        return wind_direction;
    }

    public void setWind_direction(String wind_direction) {
        this.wind_direction = wind_direction;
    }

    public String getWind_power() {
        return wind_power;
    }

    public void setWind_power(String wind_power) {
        this.wind_power = wind_power;
    }

    public String getUv() {
        return uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getUv_power() {
        return uv_power;
    }

    public void setUv_power(String uv_power) {
        this.uv_power = uv_power;
    }

    public String getAir() {
        return air;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public String getAir_quality() {
        return air_quality;
    }

    public void setAir_quality(String air_quality) {
        this.air_quality = air_quality;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getWeather_code() {
        return weather_code;
    }

    public void setWeather_code(String weather_code) {
        this.weather_code = weather_code;
    }

    public DayWeatherEntity getT1() {
        return t1;
    }

    public void setT1(DayWeatherEntity t1) {
        this.t1 = t1;
    }

    public DayWeatherEntity getT2() {
        return t2;
    }

    public void setT2(DayWeatherEntity t2) {
        this.t2 = t2;
    }

    public DayWeatherEntity getT3() {
        return t3;
    }

    public void setT3(DayWeatherEntity t3) {
        this.t3 = t3;
    }

    /**
     * The picture of the season (春, 夏, 秋 or 冬); spring when it names none of them.
     */
    public int getWeatherTermImg(String season) {
        // A null season returns spring at once, before any contains call could throw.
        if (season == null) {
            return R.mipmap.icon_weather_term_spring;
        }
        // The checks run in a fixed order, so a text naming two seasons takes the first match. For
        // example, 秋冬 gives autumn, since 秋 is tested before 冬. A text holding 春, or no season
        // sign at all, reaches the last return.
        if (season.contains("夏")) {
            return R.mipmap.icon_weather_term_summer;
        }
        if (season.contains("秋")) {
            return R.mipmap.icon_weather_term_autumn;
        }
        if (season.contains("冬")) {
            return R.mipmap.icon_weather_term_winter;
        }
        return R.mipmap.icon_weather_term_spring;
    }

    /**
     * The header background of a weather code (the national phenomenon codes: 00 sunny, 01 cloudy,
     * 03 to 25 mostly rain, 13 to 17 and 26 to 28 snow); cloudy for the rest and for a code that is
     * not a number.
     */
    public int getWeatherHeadBgImg(String weatherCode) {
        int code;
        try {
            // A null code becomes an empty string, which parseInt rejects, so null, empty and
            // non-numeric codes all land in the catch and give cloudy. Trimming first lets " 07 "
            // parse to 7. An all-digit code too large for an int also throws and gives cloudy.
            code = Integer.parseInt(weatherCode == null ? "" : weatherCode.trim());
        } catch (NumberFormatException e) {
            return R.mipmap.bg_weather_head_cloudy;
        }
        // Leading zeros vanish in parsing, so both 00 and 0 give sunny.
        if (code == 0) {
            return R.mipmap.bg_weather_head_sunny;
        }
        // Snow is tested before rain. The ranges do not overlap, so the order only matters if they
        // change. For example, 15, 27 and 302 all give snow.
        if (code >= 13 && code <= 17 || code >= 26 && code <= 28 || code == 302) {
            return R.mipmap.bg_weather_head_snow;
        }
        // && binds tighter than ||, so the middle term reads (code >= 19 && code <= 25 && code !=
        // 20). Thus 22 and 301 give rain, while 18, 20, 1, 2 and any negative code fall through to
        // cloudy.
        if (code >= 3 && code <= 12 || code >= 19 && code <= 25 && code != 20 || code == 301) {
            return R.mipmap.bg_weather_head_rain;
        }
        return R.mipmap.bg_weather_head_cloudy;
    }

    /**
     * One day of the short forecast held in t1 to t3. Every value is text, weather_code included,
     * so that code can go straight to getWeatherHeadBgImg.
     */
    public static class DayWeatherEntity {
        private String date;
        private String weather;
        private String temperature;
        private String air_quality;
        private String weather_code;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getAir_quality() {
            return air_quality;
        }

        public void setAir_quality(String air_quality) {
            this.air_quality = air_quality;
        }

        public String getWeather_code() {
            return weather_code;
        }

        public void setWeather_code(String weather_code) {
            this.weather_code = weather_code;
        }
    }

    /**
     * One entry of the ad list: img, url and name as text, and to_id, to_type, id and is_ad as
     * ints that read 0 when unset. Nothing here checks url against to_type.
     */
    public static class WeatherAdEntity {
        private String img;
        private int to_id;
        private int to_type;
        private String url;
        private int id;
        private String name;
        private int is_ad;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getTo_id() {
            return to_id;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public int getTo_type() {
            return to_type;
        }

        public void setTo_type(int to_type) {
            this.to_type = to_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(int is_ad) {
            this.is_ad = is_ad;
        }
    }
}
