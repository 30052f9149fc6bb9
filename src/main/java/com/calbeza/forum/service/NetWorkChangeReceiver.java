/*
 * Handles a connectivity broadcast by reading the mobile and Wi-Fi network info from
 * ConnectivityManager and returning early when either is null; any exception during the lookup is
 * printed.
 */
package com.calbeza.forum.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // getNetworkInfo returns null for a network type the device does not support.
            if (mobNetInfo == null || wifiNetInfo == null) return;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
