/*
 * Holds a lazily created shared instance that carries the hasChanged flag, and a static mapping
 * from a numeric weather-code string to an icon resource.
 */
package com.calbeza.forum.wedgit.WeatherView;

import com.calbeza.forum.R;

/**
 * Weather helpers: the icon of a weather code (the national weather phenomenon codes: 00 sunny,
 * 01 cloudy, 02 overcast, rain, snow, fog and haze, dust), and hasChanged, set when the followed
 * cities change so the weather page reloads.
 */
public class WeatherUtils {
    private static WeatherUtils sInstance;
    /**
     * Public and unsynchronized; the code that reads it decides when to clear it.
     */
    public boolean hasChanged;

    /**
     * synchronized so that two threads calling at once can't each create an instance.
     */
    public static synchronized WeatherUtils getInstance() {
        if (sInstance == null) {
            sInstance = new WeatherUtils();
        }
        return sInstance;
    }

    public static int getWeatherIcon(String weatherCode) {
        int code;
        try {
            // Surrounding spaces are dropped and leading zeros parse away, so " 07" becomes 7;
            // null becomes the empty string, which fails to parse and returns the cloudy icon.
            code = Integer.parseInt(weatherCode == null ? "" : weatherCode.trim());
        } catch (NumberFormatException e) {
            return R.mipmap.icon_weather_cloudy;
        }
        switch (code) {
            case 0:
                return R.mipmap.icon_weather_sunny;
            case 1:
                return R.mipmap.icon_weather_cloudy;
            case 2:
                return R.mipmap.icon_weather_overcast;
            // The explicit cases are checked before the default range, so 14 gets snow and 18 gets
            // fog even though both lie in 3 to 25.
            case 13: case 14: case 15: case 16: case 17: case 26: case 27: case 28: case 302:
                return R.mipmap.icon_weather_snow;
            case 18: case 32: case 49: case 53: case 54: case 55: case 56: case 57: case 58:
                return R.mipmap.icon_weather_fog;
            case 20: case 29: case 30: case 31: case 35: case 36:
                return R.mipmap.icon_weather_dust;
            default:
                // Codes from 3 to 25 not matched above, plus 301, get rain; 19, for example, falls
                // here. Any other number, negative ones included, gets cloudy.
                return code >= 3 && code <= 25 || code == 301 ? R.mipmap.icon_weather_rain : R.mipmap.icon_weather_cloudy;
        }
    }
}
