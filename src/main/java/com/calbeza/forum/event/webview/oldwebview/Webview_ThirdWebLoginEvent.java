/*
 * Carries the result of a third-party login started from a web view. It holds the Umeng
 * SHARE_MEDIA platform, a platform-type string, the account's openid and unionid, the username,
 * the originating fromType and the name of the bind callback, all set by the constructor. Only
 * fromType, platname and the callback name can be changed afterwards. The callback-name setter
 * returns the event, so calls to it can be chained.
 */
package com.calbeza.forum.event.webview.oldwebview;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class Webview_ThirdWebLoginEvent {

    /**
     * The platform as a SHARE_MEDIA enum value, while thirdLoginPlatType carries the platform type
     * as a plain string passed in separately.
     */
    private SHARE_MEDIA platname;

    private String fromType;

    private String thirdLoginPlatType;

    //openid unionid
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    private String platname2;

    /**
     * 与第三方绑定的回调
     */
    private String bindThirdPlatformCallbackName;

    private String username;

    public Webview_ThirdWebLoginEvent(SHARE_MEDIA platname, String thirdLoginPlatType, String thirdLoginOpenId,
                                      String thirdLoginUnionId, String username, String fromType, String bindThirdPlatformCallbackName) {
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
        this.platname = platname;
        this.fromType = fromType;
        this.bindThirdPlatformCallbackName = bindThirdPlatformCallbackName;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public SHARE_MEDIA getPlatname() {
        return platname;
    }

    public void setPlatname(SHARE_MEDIA platname) {
        this.platname = platname;
    }

    public String getUsername() {
        return username;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getBindThirdPlatformCallbackName() {
        return bindThirdPlatformCallbackName;
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public Webview_ThirdWebLoginEvent setBindThirdPlatformCallbackName(String bindThirdPlatformCallbackName) {
        this.bindThirdPlatformCallbackName = bindThirdPlatformCallbackName;
        return this;
    }
}
