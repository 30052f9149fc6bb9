/*
 * Sends text to logcat at error, debug or info priority, with every public method ending in print.
 * print turns a null message into "null", replaces a null tag with DEFAULT_TAG and cuts the text
 * into pieces of MAX_LENGTH characters, one logcat line each. json indents an object or array by
 * two spaces before handing the text to print.
 */
package com.miterix.utilslibrary;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logcat output; messages longer than logcat's line limit are split into several lines.
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";
    /**
     * Characters per logcat line; a 7000-character message becomes three lines of 3000, 3000 and
     * 1000 characters.
     */
    private static final int MAX_LENGTH = 3000;

    private LogUtils() {
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    /**
     * Logs the text of any value, such as a list.
     */
    public static void d(Object msg) {
        d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    /**
     * Logs a JSON object or array indented; any other text is logged as it is.
     */
    public static void json(String tag, String json) {
        // Starts as the raw input, so text that begins with neither a brace nor a bracket, or that
        // fails to parse, is logged unchanged.
        String text = json;
        if (json != null) {
            try {
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(2);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(2);
                }
            } catch (JSONException ignored) {
            }
        }
        print(Log.DEBUG, tag, text);
    }

    private static void print(int priority, String tag, String msg) {
        String text = String.valueOf(msg);
        // The start == 0 clause makes an empty message still print one empty line, after which the
        // break below ends the loop.
        for (int start = 0; start < text.length() || start == 0; start += MAX_LENGTH) {
            // Math.min keeps the last piece inside the text.
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
            if (text.isEmpty()) {
                break;
            }
        }
    }
}
