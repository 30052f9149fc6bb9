/*
 * Checks that WeatherDetailDataEntity maps weather codes to header background pictures and season
 * names to season icons, including what each lookup returns for a null input.
 */
package com.calbeza.forum.entity.weather;

import static org.junit.Assert.assertEquals;

import com.calbeza.forum.R;

import org.junit.Test;

public class WeatherDetailDataEntityTest {

    @Test
    public void theHeaderAndSeasonPicturesFollowTheCodes() {
        WeatherDetailDataEntity data = new WeatherDetailDataEntity();

        assertEquals(R.mipmap.bg_weather_head_sunny, data.getWeatherHeadBgImg("00"));
        assertEquals(R.mipmap.bg_weather_head_rain, data.getWeatherHeadBgImg("07"));
        assertEquals(R.mipmap.bg_weather_head_snow, data.getWeatherHeadBgImg("14"));
        assertEquals(R.mipmap.bg_weather_head_cloudy, data.getWeatherHeadBgImg("18"));
        // A null code falls back to the cloudy header, the same picture that code "18" gets.
        assertEquals(R.mipmap.bg_weather_head_cloudy, data.getWeatherHeadBgImg(null));
        assertEquals(R.mipmap.icon_weather_term_autumn, data.getWeatherTermImg("秋"));
        // A null season falls back to the spring icon rather than failing.
        assertEquals(R.mipmap.icon_weather_term_spring, data.getWeatherTermImg(null));
    }
}
