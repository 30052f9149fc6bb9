/*
 * Builds a navigation chooser for a chat location. The constructor checks which of three map apps
 * are installed, and for each one it finds it adds a display name and a route URI to two parallel
 * lists. When none is installed, a single web map entry is added instead. A tap dismisses the
 * sheet and opens the URI at the same index with ACTION_VIEW, showing a toast if nothing can
 * handle it.
 */
package com.calbeza.forum.wedgit.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.calbeza.forum.wedgit.BottomListDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Route to a place shown on the chat map: a bottom list of the map apps installed (Gaode, Baidu,
 * Tencent), or the web map when none is; the one picked opens with a route from the user's
 * position to the place.
 */
public class ChatMapDialog extends BottomListDialog {
    /**
     * Package names looked up through PackageManager to decide which entries the sheet offers.
     */
    private static final String GAODE = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    public ChatMapDialog(Context context, double myLatitude, double myLongitude, String myAddress,
                         double latitude, double longitude, String address) {
        // The list passed to super starts empty; the real names are set by setDataList once all
        // the checks are done.
        super(context, new ArrayList<>(), "导航到此位置");
        final List<String> names = new ArrayList<>();
        final List<String> uris = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // Locale.US keeps the decimal separator a dot, so 22.5 formats as "22.500000" even on
        // devices whose locale uses a comma.
        String from = String.format(Locale.US, "%f,%f", myLatitude, myLongitude);
        String to = String.format(Locale.US, "%f,%f", latitude, longitude);
        if (installed(pm, GAODE)) {
            names.add("高德地图");
            uris.add("amapuri://route/plan/?slat=" + myLatitude + "&slon=" + myLongitude + "&sname=" + Uri.encode(myAddress)
                    + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(address) + "&dev=0&t=0");
        }
        if (installed(pm, BAIDU)) {
            names.add("百度地图");
            uris.add("baidumap://map/direction?origin=" + from + "&destination=" + to + "&coord_type=gcj02&mode=driving");
        }
        if (installed(pm, TENCENT)) {
            names.add("腾讯地图");
            uris.add("qqmap://map/routeplan?type=drive&from=" + Uri.encode(myAddress) + "&fromcoord=" + from
                    + "&to=" + Uri.encode(address) + "&tocoord=" + to);
        }
        if (names.isEmpty()) {
            names.add("网页地图");
            // The web map takes longitude before latitude in each point, unlike the app URIs
            // above.
            uris.add("https://uri.amap.com/navigation?from=" + myLongitude + "," + myLatitude + "," + Uri.encode(myAddress)
                    + "&to=" + longitude + "," + latitude + "," + Uri.encode(address) + "&mode=car&src=app");
        }
        setDataList(names, "导航到此位置");
        // position indexes both names and uris, which stay in step because every branch adds one
        // item to each.
        setOnItemClickListener(position -> {
            dismiss();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uris.get(position)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "无法打开地图", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A NameNotFoundException from getPackageInfo means the package is absent, so it maps to
     * false.
     */
    private static boolean installed(PackageManager pm, String packageName) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
