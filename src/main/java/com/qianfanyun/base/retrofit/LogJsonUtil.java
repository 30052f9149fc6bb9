/*
 * Pretty-prints JSON bodies for logging with fastjson and falls back to the input whenever it
 * cannot parse.
 */
package com.qianfanyun.base.retrofit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * Indents JSON text for the request/response logs.
 */
public class LogJsonUtil {

    /**
     * Returns the JSON indented one member per line. Text that is not JSON (a form body, for
     * example) comes back unchanged, and null gives an empty string.
     */
    public static String formatJson(String json) {
        if (json == null) {
            return "";
        }
        String trimmed = json.trim();
        // This first-character test skips parsing for bodies that cannot be a JSON object or
        // array, such as "a=1&b=2".
        if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) {
            return json;
        }
        try {
            // WriteMapNullValue keeps null members visible in the log.
            // DisableCircularReferenceDetect writes repeated objects in full instead of as "$ref"
            // entries.
            return JSON.toJSONString(JSON.parse(trimmed), SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
        } catch (Exception e) {
            return json;
        }
    }
}
