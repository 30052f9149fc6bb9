// Stand-in for Umeng share's sign-in listener (com.umeng.umsdk:share-core, not served; a social sign-in service).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA media);

    /** The platform's account; {@code data} has its keys (openid or uid, unionid, name or screen_name). */
    void onComplete(SHARE_MEDIA media, int action, Map<String, String> data);

    void onError(SHARE_MEDIA media, int action, Throwable t);

    void onCancel(SHARE_MEDIA media, int action);
}
