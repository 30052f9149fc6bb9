/*
 * Static helpers on fastjson that parse JSON text into a map, or convert any object into another
 * class by way of JSON.
 */
package com.calbeza.forum.util.pos;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class JsonUtils {

    public static Map<String, String> jsonToMap(String s) {
        Log.w("", s);
        return (Map) JSONObject.parse(s);
    }

    public static <T> T getInfoFlowEntity(Object object, Class collectionType) {
        try {
            // Serializes the object to JSON text, then parses that text into the given class, so
            // fields match by their JSON names; any exception is printed and null is returned.
            String s = JSONObject.toJSONString(object);
            return (T) JSON.parseObject(s, collectionType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
