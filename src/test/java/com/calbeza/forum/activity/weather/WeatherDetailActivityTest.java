package com.calbeza.forum.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.fragment.FeedScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Check the weather: a weather link shows the city's weather and its next days, the 15-day forecast opens from
 * it; a city without weather shows the failure; a searched city is saved, and one left after a delete opens its own weather.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WeatherDetailActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    @Test
    public void cityWeatherAndFifteenDays() {
        Activity weather = FeedScreens.open("forum://weather?city_name=杭州");
        // Waiting on the header city holds the test until the answer is bound; the assertions
        // below read fields filled from the same response.
        ScreenTests.await(() -> "杭州".equals(((TextView) weather.findViewById(R.id.tv_header_city)).getText().toString()));
        assertEquals("晴", ((TextView) weather.findViewById(R.id.tv_header_weather)).getText().toString());
        assertEquals("东南风", ((TextView) weather.findViewById(R.id.tv_wind)).getText().toString());
        // the coming days are the city's forecast, not today's weather again
        assertEquals("多云", ((TextView) weather.findViewById(R.id.tv_second_day_weather)).getText().toString());
        // A day's temperature reads as low~high with ℃, e.g. 15~20℃.
        assertEquals("15~20℃", ((TextView) weather.findViewById(R.id.tv_third_day_temperature)).getText().toString());

        ScreenTests.clearStarted(weather);
        weather.findViewById(R.id.tv_see_15_day).performClick();
        // Because starts were cleared just before, nextStarted returns the intent from this tap.
        Intent days = ScreenTests.nextStarted(weather, Weather15DayActivity.class);
        assertNotNull(days);
        // The city goes on as the city_name extra, so the 15-day screen looks up the same city.
        assertEquals("杭州", days.getStringExtra("city_name"));
    }

    @Test
    public void fifteenDaysSwipeToTheLastDay() {
        Activity weather = FeedScreens.open("forum://weather?city_name=杭州");
        ScreenTests.await(() -> "杭州".equals(((TextView) weather.findViewById(R.id.tv_header_city)).getText().toString()));
        ScreenTests.clearStarted(weather);
        weather.findViewById(R.id.tv_see_15_day).performClick();
        // The 15-day screen is built from the captured intent, since Robolectric does not launch
        // it.
        Activity days = Robolectric.buildActivity(Weather15DayActivity.class, ScreenTests.nextStarted(weather, Weather15DayActivity.class)).setup().get();
        View chart = days.findViewById(R.id.weather15DayView);
        int width = days.getWindow().getDecorView().getWidth();
        // The chart grows wider than the window once all days are drawn, which is what gives the
        // drags room to scroll it.
        ScreenTests.await(() -> chart.getWidth() > width); // the days are drawn, a column each
        // a finger drags the chart from right to left, three times
        for (int drag = 0; drag < 3; drag++) {
            // All events of one drag share this down time, as MotionEvent expects for a single
            // gesture.
            long down = SystemClock.uptimeMillis();
            // Each drag starts 10 px from the right edge at y=100.
            days.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width - 10, 100, 0));
            // Moves 20 px left per step, from width-30 down to just above 10, with 100 ms of
            // scheduled work between steps so the chart follows the finger.
            for (int x = width - 30; x > 10; x -= 20) {
                ScreenTests.run(100);
                days.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, 100, 0));
            }
            // Lifting at x=10 ends the gesture; the 1000 ms after it let any fling settle before
            // the next drag.
            days.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 100, 0));
            ScreenTests.run(1000);
        }
        // the 15th day has come into view
        Rect seen = new Rect();
        assertTrue(chart.getLocalVisibleRect(seen));
        // getLocalVisibleRect gives the visible part in the chart's own coordinates; its right
        // edge equals the chart width only when the end is in view.
        assertEquals(chart.getWidth(), seen.right);
    }

    @Test
    public void unknownCityShowsTheFailure() {
        Activity weather = FeedScreens.open("forum://weather?city_name=火星");
        // There is no element to wait on here, so 2000 ms of scheduled work run before the check.
        ScreenTests.run(2000);
        // Either message passes, whichever of the two the screen shows for a city without weather.
        assertTrue(FeedScreens.shows(weather, "暂无该城市天气") || FeedScreens.shows(weather, "加载失败"));
        // The header city stays empty, so no other city's weather is shown.
        assertEquals("", ((TextView) weather.findViewById(R.id.tv_header_city)).getText().toString());
    }

    @Test
    public void searchedCityOpensItsWeather() {
        Activity search = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_input_city)).setText("杭");
        ScreenTests.clearStarted(search);
        FeedScreens.tap(search, "杭州");
        Intent picked = ScreenTests.nextStarted(search, WeatherDetailActivity.class);
        assertNotNull(picked);
        assertEquals("杭州", picked.getStringExtra("city_name"));
        // Picking a city also finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void aSavedCityLeftAfterADeleteOpensItsOwnWeather() {
        // Each city is picked through its own search screen, typing only its first character, so
        // both are saved before the list is read.
        for (String city : new String[]{"杭州", "上海"}) {
            Activity search = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
            ((EditText) search.findViewById(R.id.et_input_city)).setText(city.substring(0, 1));
            FeedScreens.tap(search, city);
        }
        Activity search = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        // A new search screen lists the saved cities; the wait holds until both rows appear.
        FeedScreens.await(search, "杭州", "上海");
        // the saved 杭州 is deleted from its row's slide-out button
        View row = (View) FeedScreens.find(search.findViewById(R.id.rv_content), "杭州").getParent();
        // Climbs from the text's parent to the first ancestor holding tv_delete, which is the row
        // with the slide-out button.
        while (row.findViewById(R.id.tv_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_delete).performClick();
        // Gives the delete 1000 ms to apply before the remaining row is tapped.
        ScreenTests.run(1000);
        ScreenTests.clearStarted(search);
        FeedScreens.tap(search, "上海");
        // The row left after the delete must open 上海, not 杭州.
        assertEquals("上海", ScreenTests.nextStarted(search, WeatherDetailActivity.class).getStringExtra("city_name"));
    }
}
