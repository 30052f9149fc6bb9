/*
 * Reads device facts from android.os.Build and the Wi-Fi service, and keeps a random installation
 * id in shared preferences. The id is created on the first getQfDeviceId call and reused after
 * that. getQfDeviceIdHashCode derives its number from that same stored string, so both stay stable
 * until the app's data is cleared.
 */
package com.calbeza.forum.util;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.content.Context;

import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.UUID;

/**
 * What the app tells the server about the device.
 */
public class DeviceUtil {

    private static final String KEY_DEVICE_ID = "qf_device_id";

    /** The device model, as the platform header and the ad service take it. */
    public static String getPhoneType() {
        return Build.MODEL;
    }

    /** Whether the device is of this maker, e.g. "xiaomi". */
    public static boolean getPhone(String brand) {
        // Either Build field may match, ignoring case, and a null brand always returns false.
        return brand != null && (brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER));
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The Wi-Fi MAC address the system reports ("" when unknown). */
    public static String getMacAddress() {
        // Any exception while getting the service or its connection info is swallowed and reported
        // as an empty string.
        try {
            WifiManager wifi = (WifiManager) ApplicationUtils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's id for this installation, made once and kept. */
    public static String getQfDeviceId() {
        String id = SpUtils.getInstance().getString(KEY_DEVICE_ID, "");
        if (id == null || id.isEmpty()) {
            // A random UUID with its dashes removed gives 32 hex characters. It is written back so
            // that later calls return the same value.
            id = UUID.randomUUID().toString().replace("-", "");
            SpUtils.getInstance().putString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static int getQfDeviceIdHashCode() {
        // String.hashCode is deterministic, so the number stays the same across runs while the id
        // is kept. Two different ids may still share a hash.
        return getQfDeviceId().hashCode();
    }
}
