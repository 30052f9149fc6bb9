/*
 * Writes login and app-identity cookies into the WebView cookie store for hosts on the configured
 * allow list, and clears that store on demand. syncBBSCookie takes the host from the page URL and
 * checks it with isInWhiteList. setWebViewCookie then writes the user's forum cookies, and
 * setCommonCookie writes the shared app cookies before a flush. Allow-list entries come from
 * BaseSettingUtils and are compared by hostMatchesDomain using hosts from getDomainFromUrl. Writes
 * and flushes go to whichever engine getCookieManager picks at call time, while the existence
 * check and the removal always use the platform CookieManager.
 */
package com.calbeza.forum.js.system;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.js.system.cookie.AbstractCookieManager;
import com.calbeza.forum.js.system.cookie.SystemCookieManager;
import com.calbeza.forum.js.system.cookie.X5CookieManager;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class SystemCookieUtil {

    private static final String tag = "Log_SystemCookieUtil";

    /**
     * 根据url获取一个域名，看cookies是否存在
     *
     * @param url 主url
     * @return cookies存在与否
     */

    public static boolean checkCookiesIsExistInCookieManager(String url) {
        // Hosts outside the allow list never receive cookies, so they count as satisfied and
        // return true. For listed hosts the result is true only when the cookie string holds a
        // non-empty third_app_token, so a string containing "third_app_token=;" gives false.
        if (isInWhiteList(url)) {
            CookieManager cookieManager = CookieManager.getInstance();
            String domain = getDomainFromUrl(url);
            return !(TextUtils.isEmpty(cookieManager.getCookie(domain))
                    || !cookieManager.getCookie(domain).contains("third_app_token")
                    || cookieManager.getCookie(domain).contains("third_app_token=;"));
        } else {
            return true;
        }
    }

    /**
     * 将bbs及公共cookie写入白名单内url的域名
     *
     * @param url     主页url
     */
    public static synchronized void syncBBSCookie(Context context, String url) {

        // The method is synchronized on the class, so concurrent syncs from several pages do not
        // interleave their cookie writes.
        LogUtils.e(tag, "开始设置cookies   url==>" + url);
        String domain = "";
        try {
            domain = new URL(url).getHost();
            LogUtils.e(tag, "domain==>" + domain);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (domain == null) {
            domain = "";
        }
        if (isInWhiteList(url))
            setWebViewCookie(getCookieManager(), domain);
    }

    /**
     * Returns without writing when the stored cookie already carries a non-empty third_app_token
     * that contains the current token. Any other state, including an exception while reading,
     * falls through, rewrites the cookies and flushes.
     */
    private static void setWebViewCookie(AbstractCookieManager cookieManager, String domain) {
        String cookiesMessage = "";
        String urlEncode_Cookie_Str = "";
        String two_cookies_str = null;
        String cookieName = "";
        String cookieValue = "";
        try {
            cookiesMessage = cookieManager.getCookie(domain);
            if (!(TextUtils.isEmpty(cookiesMessage)
                    || !cookiesMessage.contains("third_app_token")
                    || cookiesMessage.contains("third_app_token=;")
                    || !cookiesMessage.contains(BaseSettingUtils.getInstance().getThird_App_Token()))
                    ) {
                LogUtils.e(tag, "cookie已经存在--》");
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Forum cookies are written only when user data exists; the common cookies below are
        // written either way.
        if (UserDataUtils.getInstance().getUserDataEntity() != null) {

            //bbs的cookie
            try {
                cookieName = "" + UserDataUtils.getInstance().getBbscookiename();
                cookieValue = "" + UserDataUtils.getInstance().getBbscookievalue();
                // The stored name and value may hold several parts joined by the literal text
                // "/t". With names "a/tb" and values "v1/tx/ty", the first cookie is a=v1, and the
                // remaining value parts are rejoined as "x/ty" and URL-encoded as the value of b.
                String[] names = cookieName.split("/t");
                String[] values = cookieValue.split("/t");
                LogUtils.e(tag, "bbs_cookie_name==>" + cookieName);
                LogUtils.e(tag, "names==>" + names.toString());
                LogUtils.e(tag, "values==>" + values.toString());
                String bbs_cookie = "";
                if (names.length == 2 && values.length >= 2) {
                    bbs_cookie = values[1];
                    for (int i = 2; i < values.length; i++)
                        bbs_cookie += "/t" + values[i];

                    String cookieStr = names[0] + "=" + values[0] + ";domain=" + domain + ";Path=/";  //如果一个Cookie是以Domain=.test.com; Path=/格式设置过，则必须以相同格式删除
                    try {
                        two_cookies_str = names[1] + "=" + URLEncoder.encode(bbs_cookie, "UTF-8") + ";domain=" + domain + ";Path=/";  //如果一个Cookie是以Domain=.test.com; Path=/格式设置过，则必须以相同格式删除
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    cookieManager.setCookie(domain, two_cookies_str);
                    cookieManager.setCookie(domain, cookieStr);
                } else {
                    // Any other shape, such as a single name, is stored as one cookie: the whole
                    // name with the whole URL-encoded value.
                    try {
                        urlEncode_Cookie_Str = cookieName + "=" + URLEncoder.encode(cookieValue, "UTF-8") + ";domain=" + domain + ";Path=/";
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    cookieManager.setCookie(domain, urlEncode_Cookie_Str);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The common cookies and the flush run even without a logged-in user, so the app token and
        // device identifiers reach every listed host.
        try {
            setCommonCookie(cookieManager, domain);
            syncCookie();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        LogUtils.e("Cookie", "没有登录==》");

    }

    /**
     * Each cookie is a separate setCookie call with the same domain and Path=/. Values are read at
     * call time, so a token refreshed in BaseSettingUtils is written on the next sync.
     */
    private static void setCommonCookie(AbstractCookieManager cookieManager, String domain) {
        cookieManager.setCookie(domain, "third_app_token=" + BaseSettingUtils.getInstance().getThird_App_Token() + ";domain=" + domain + ";Path=/");
        cookieManager.setCookie(domain, "wap_token=" + BaseSettingUtils.getInstance().getWap_Token() + ";domain=" + domain + ";Path=/");
        cookieManager.setCookie(domain, "quadalio_appversion=" + AppConfig.VERSIONNAME + ";domain=" + domain + ";Path=/");
        cookieManager.setCookie(domain, "quadalio_appcode=5.4.1;domain=" + domain + ";Path=/");
        cookieManager.setCookie(domain, "quadalio_deviceid=" + MyApplication.getDeviceId_2() + ";domain=" + domain + ";Path=/");
        cookieManager.setCookie(domain, "uuid=" + MyApplication.getCloudAdUuid() + ";domain=" + domain + ";Path=/");
        cookieManager.setCookie(domain, "inner_version=" + ConfigUtils.getInnerVersionCode() + ";domain=" + domain + ";Path=/");
    }

    /**
     * The engine is chosen from the use_x5_core setting on every call, so writes and the later
     * flush reach the same store only while that setting stays unchanged between them.
     */
    private static AbstractCookieManager getCookieManager() {
        boolean useX5Core = BaseSettingUtils.getInstance().getUse_x5_core();
        if (useX5Core) {
            return X5CookieManager.INSTANCE;
        } else {
            return SystemCookieManager.INSTANCE;
        }
    }

    /**
     * 在新线程中刷新cookie
     */
    private static class SyncCookiesThread extends Thread {
        @Override
        public void run() {
            try {
                // A Looper is prepared on this worker thread before the flush, and Looper.loop
                // then keeps the thread processing messages afterwards.
                Looper.prepare();
                getCookieManager().flush();
                Looper.loop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public static void syncCookie() {
        // Flushes on the calling thread through the engine selected at this moment.
        getCookieManager().flush();
    }


    /**
     * 判断url是否在白名单内
     */
    public static boolean isInWhiteList(String url) {
        if (getAllowdomainsIsEmpty() || StringUtils.isEmpty(url)) {
            LogUtils.e("isInWhiteList", "当前白名单列表为空，或者url为空==》" + url);
            return false;
        } else if (url.startsWith("file://")) {
            return true; //file协议是html静态页
        } else {

            String host = getDomainFromUrl(url);
            host = host == null ? "" : host.toLowerCase(Locale.ROOT);
            if (!host.isEmpty()) {
                for (int i = 0; i < BaseSettingUtils.getInstance().getAllow_domain().size(); i++) {
                    String allowedDomain = BaseSettingUtils.getInstance().getAllow_domain().get(i);
                    if (hostMatchesDomain(host, allowedDomain)) {

                        return true;
                    }
                }
            }
            LogUtils.e("isInWhiteList", "当前url不在白名单==》" + url);
            return false;
        }
    }

    private static boolean hostMatchesDomain(String host, String allowed) {
        if (allowed == null) {
            return false;
        }
        String allowedHost = allowed.replace("*", "").trim().toLowerCase(Locale.ROOT);
        if (allowedHost.contains("://")) {
            String parsed = getDomainFromUrl(allowedHost);
            allowedHost = parsed == null ? "" : parsed.toLowerCase(Locale.ROOT);
        }
        int slash = allowedHost.indexOf('/');
        if (slash >= 0) {
            allowedHost = allowedHost.substring(0, slash);
        }
        int colon = allowedHost.indexOf(':');
        if (colon >= 0) {
            allowedHost = allowedHost.substring(0, colon);
        }
        while (allowedHost.startsWith(".")) {
            allowedHost = allowedHost.substring(1);
        }
        if (allowedHost.isEmpty()) {
            return false;
        }
        return host.equals(allowedHost) || host.endsWith("." + allowedHost);
    }

    /**
     * 获取白名单是否为空
     */
    public static boolean getAllowdomainsIsEmpty() {
        List<String> allowdomains = BaseSettingUtils.getInstance().getAllow_domain();
        if (allowdomains == null || allowdomains.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前主url 的domain  如 www.baidu.com
     */
    public static String getDomainFromUrl(String url){
        // Returns the URL's host, or "" when the URL cannot be parsed, so callers get no
        // exception.
        String domain="";
        try {
            domain = new URL(url).getHost();
            LogUtils.e("域名==》",domain+"");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return domain;
    }

    //移除cookie
    public static synchronized void removeCookie() {
        // Each call starts a fresh thread and returns at once, so cookies may still exist right
        // after it returns. The synchronized modifier only serialises the thread starts.
        new RemoveCookiesThread().start();
    }

    @SuppressWarnings("deprecation")
    private static class RemoveCookiesThread extends Thread {
        @Override
        public void run() {
            try {
                Looper.prepare();
                // Removal targets the platform CookieManager whatever engine was used for writing.
                // CookieSyncManager.createInstance is the initialisation that older platform
                // versions expect. removeAllCookies(null) clears the store without a completion
                // callback, and flush persists the cleared store.
                CookieManager cookieManager = CookieManager.getInstance();
                try {
                    CookieSyncManager.createInstance(ApplicationUtils.getApp());
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();
                    cookieManager.removeAllCookies(null);
                    cookieManager.flush();
                    Looper.loop();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }
}
