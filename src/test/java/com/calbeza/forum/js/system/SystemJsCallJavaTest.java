/*
 * Checks that SystemJsCallJava, built from a bridge name and a class of static methods, lists
 * those methods in its preload script. It also checks that a JSON call naming a method, its
 * argument types and its arguments is answered with JSON that holds a code and the method's
 * result.
 */
package com.calbeza.forum.js.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page's call through prompt() reaches the Java method of that name and gets its result back. */
@RunWith(RobolectricTestRunner.class)
public class SystemJsCallJavaTest {

    /**
     * Bridge methods take the WebView first. greet appends "hi " and the name times times, so a
     * times of 0 or less gives an empty string.
     */
    public static class Bridge {
        public static String greet(WebView view, String name, int times) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < times; i++) {
                sb.append("hi ").append(name);
            }
            return sb.toString();
        }
    }

    @Test
    public void callRunsTheNamedMethodAndAnswersJson() throws Exception {
        SystemJsCallJava bridge = new SystemJsCallJava("QFH5", Bridge.class);
        assertTrue(bridge.getPreloadInterfaceJS().contains("a.greet="));
        assertTrue(bridge.getPreloadInterfaceJS().contains("b.QFH5=a"));

        // The view passed is null, which greet never reads. The "number" 2 reaches the int
        // parameter, so the result is "hi Tom" twice with no separator.
        JSONObject ok = new JSONObject(bridge.call(null, "{\"method\":\"greet\",\"types\":[\"string\",\"number\"],\"args\":[\"Tom\",2]}"));
        assertEquals(200, ok.getInt("code"));
        assertEquals("hi Tomhi Tom", ok.getString("result"));

        // The types list only a string, so the call matches no greet signature, and the test
        // expects code 500.
        JSONObject missing = new JSONObject(bridge.call(null, "{\"method\":\"greet\",\"types\":[\"string\"],\"args\":[\"Tom\"]}"));
        assertEquals(500, missing.getInt("code"));
    }
}
