// Stand-in for Umeng share's platforms (com.umeng.umsdk:share-core, not served; a social sign-in service).
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    /**
     * Only three platforms are listed here; the Umeng SDK's enum has many more.
     */
    WEIXIN,
    QQ,
    SINA;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
