/*
 * Holds the API version path and the current host, loaded once from AppHost.getHost() at class
 * load.
 */
package com.calbeza.forum.common.appurl;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class AppUrlHost {
    /**
     * 接口版本路径
     */
    public static String VERSION_CODE = "v4_0/";
    /**
     * 启动app时加载当前主机地址
     */
    public static String HOST = AppHost.getHost();

    /**
     * 设置主机地址
     *
     * @param value
     */
    public static void setHost(String value) {
        SpUtils.getInstance().putString("local_host", value);
        // Updating HOST as well means later reads in this process see the new value right away.
        HOST = value;
    }
}
