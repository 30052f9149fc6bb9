/*
 * Holds the current host in a static field that is set when the class loads. For one configured
 * package name, a host saved under local_host takes precedence over the configured host; otherwise
 * the configured host is used. updateHost changes the field and saves the new value.
 */
package com.calbeza.forum.base.retrofit;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class HostManager {
    public static String HOST = initHost();

    private static String initHost() {
        if (ResourceUtils.getStringFromConfig(R.string.package_name).equals("com.qianfanyidong.forum")) {
            return SpUtils.getInstance().getString("local_host", ResourceUtils.getStringFromConfig(R.string.host));
        } else {
            return ResourceUtils.getStringFromConfig(R.string.host);
        }
    }

    public static void updateHost(String hostStr) {
        HOST = hostStr;
        SpUtils.getInstance().putString("local_host", hostStr);
    }
}
