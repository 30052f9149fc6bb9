/*
 * Reads the active network from ConnectivityManager to say whether there is a connection and what
 * kind it is, and maps a failed request onto RxSubscriber's codes or TIME_OUT. handleFailure
 * checks connectivity first, so a timeout while offline is reported as no network.
 */
package com.calbeza.forum.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.calbeza.forum.base.retrofit.rx.RxSubscriber;
import com.miterix.utilslibrary.ApplicationUtils;

/**
 * The state of the network and what a failed request is reported as.
 */
public class QfNetworkUtils {

    /** A request that timed out. */
    public static final int TIME_OUT = -1001;

    public static boolean isNetworkAvailable(Context context) {
        // A missing ConnectivityManager or no active network reads as offline; context itself must
        // not be null.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "WIFI", "2G", "3G", "4G", "5G", "MOBILE" or "NONE". */
    public static String getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected network that is not Wi-Fi, Ethernet included, goes on to the subtype
        // switch.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Only the listed subtypes get a generation; others such as HSUPA or EVDO_A fall to
        // "MOBILE".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "MOBILE";
        }
    }

    /**
     * The code a failed request is reported with: no network, a timeout, or any other failure;
     * the failure is logged with its URL.
     */
    public static int handleFailure(String data, String url) {
        // Logged before any classification, so every failure is written, whatever code it gets.
        AndroidLogSaveManager.getInstance().writeLogToTextFile("request failed: " + url + "\n" + data);
        if (!isNetworkAvailable(ApplicationUtils.getApp())) {
            return RxSubscriber.NO_NETWORK;
        }
        // The match ignores case, so "SocketTimeoutException" gives TIME_OUT; null data goes
        // straight to OTHER_HTTP_CODE.
        if (data != null && data.toLowerCase().contains("timeout")) {
            return TIME_OUT;
        }
        return RxSubscriber.OTHER_HTTP_CODE;
    }
}
