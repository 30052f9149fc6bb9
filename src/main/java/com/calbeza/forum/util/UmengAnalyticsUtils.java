/*
 * Sends named analytics events through MobclickAgent. Most methods build string key-value pairs
 * and pass them to event, which turns them into a map, with nulls replaced by empty strings, and
 * sends them with the application context. uploadPublishEvent and uploadViewContentDetailEvent
 * instead convert an entity through fastjson into an object map with toMap. uploadOpenEvent sends
 * the event with no attributes.
 */
package com.calbeza.forum.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.entity.umeng.event.UmengContentDetailEntity;
import com.calbeza.forum.entity.umeng.event.UmengPublishEventEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ApplicationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts what users do in the analytics service: ad and module views and taps, logins and
 * registrations, publishing and reading.
 */
public class UmengAnalyticsUtils {

    public static void umengAdClick(Object adId, String position, String name) {
        // String.valueOf turns a null ad id into the text "null", not an empty value.
        event("ad_click", "ad_id", String.valueOf(adId), "position", position, "name", name);
    }

    public static void umengAdPv(Object adId, String position, String name) {
        event("ad_pv", "ad_id", String.valueOf(adId), "position", position, "name", name);
    }

    public static void umengAdvertClick(Context context, int adType, String position, String adId) {
        event("advert_click", "ad_type", String.valueOf(adType), "position", position, "ad_id", adId);
    }

    public static void umengModulePv(int moduleType, Object moduleId, int position) {
        event("module_pv", "module_type", String.valueOf(moduleType), "module_id", String.valueOf(moduleId), "position", String.valueOf(position));
    }

    public static void umengModuleClick(int moduleType, int moduleId, int position, int itemId) {
        event("module_click", "module_type", String.valueOf(moduleType), "module_id", String.valueOf(moduleId),
                "position", String.valueOf(position), "item_id", String.valueOf(itemId));
    }

    public static void uploadOpenEvent(Context context) {
        MobclickAgent.onEvent(context, "app_open");
    }

    public static void uploadLoginEvent(Context context, UserDataEntity user, String way) {
        // A null user is sent as an empty user_id, so the event is still counted.
        event("login", "user_id", user == null ? "" : String.valueOf(user.getUser_id()), "way", way);
    }

    public static void uploadLogoutEvent(Context context, UserDataEntity user) {
        event("logout", "user_id", user == null ? "" : String.valueOf(user.getUser_id()));
    }

    public static void uploadRegisterEvent(Context context, UserDataEntity user, String way) {
        event("register", "user_id", user == null ? "" : String.valueOf(user.getUser_id()), "way", way);
    }

    public static void uploadPublishEvent(Context context, UmengPublishEventEntity entity) {
        MobclickAgent.onEventObject(context, "publish", toMap(entity));
    }

    public static void uploadViewContentDetailEvent(Context context, UmengContentDetailEntity entity) {
        MobclickAgent.onEventObject(context, "view_content_detail", toMap(entity));
    }

    private static Map<String, Object> toMap(Object entity) {
        // Any entity that does not serialise to a JSON object, such as null, yields an empty map,
        // and the event is still sent.
        Object json = JSON.toJSON(entity);
        Map<String, Object> map = new HashMap<>();
        if (json instanceof JSONObject) {
            map.putAll((JSONObject) json);
        }
        return map;
    }

    private static void event(String eventId, String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Arguments are read in key-value pairs; an odd final key has no value and is dropped. For
        // example, ("a", null, "b") gives {a: ""}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        // The application context is always used, so callers' own Context arguments do not affect
        // these events.
        MobclickAgent.onEvent(ApplicationUtils.getApp(), eventId, map);
    }
}
