/*
 * Resolves the server host: the configured host resource, or, for one package name only, a saved
 * override read from shared preferences under "local_host".
 */
package com.calbeza.forum.common.appurl;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class AppHost {
    /**
     * 工程内配置的主机地址
     */
    public static String HOST_MAIN = ResourceUtils.getStringFromConfig(R.string.host);

    /**
     * 设置主机地址
     *
     * @param value
     */
    public static void setHost(String value) {
        SpUtils.getInstance().putString("local_host", value);
    }

    /**
     * 获取主机地址
     *
     * @return
     */
    public static String getHost() {

        // For any other package, a host saved through setHost is stored but not read by this
        // method.
        if (ResourceUtils.getStringFromConfig(R.string.package_name).equals("com.qianfanyidong.forum")) {
            //使用本地保存的自定义地址
            return SpUtils.getInstance().getString("local_host", ResourceUtils.getStringFromConfig(R.string.host));
        } else {
            //其他情况下使用工程内配置地址。
            return ResourceUtils.getStringFromConfig(R.string.host);
        }
    }
}
