/*
 * OkHttp interceptor that adds the app's common headers, including a signature over the request
 * body, lets a method header override the HTTP method, and, for everything except .apk and .zip
 * URLs, records the request and response for error logs. intercept first reads the original body
 * text, passes it with the URL to buildHeaders, and copies over only headers the caller did not
 * already set. addLog then proceeds the chain, buffers the response so it can be read here without
 * consuming it for Retrofit, and hands failures or successful publish requests to
 * AndroidLogSaveManager.
 */
package com.calbeza.forum.base.retrofit;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.calbeza.forum.util.DeviceUtil;
import com.calbeza.forum.util.SecretUtil;
import com.calbeza.forum.util.Utils;
import com.qianfanyun.base.retrofit.LogJsonUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.encrypt.Base64Utils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class QfInterceptor implements Interceptor {

    RequestResponseLogHelp logHelp;

    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();//获取请求
        // Read before any headers are built because the codeSign signature covers this text;
        // multipart, empty or unreadable bodies sign as an empty string.
        String postBodyString = getPostRequestBodyString(originalRequest);

        Request.Builder requestBuilder = originalRequest.newBuilder();//定义修改请求对象
        String url = originalRequest.url().toString();
        //添加头信息
        Headers baseHeaders = buildHeaders(url, originalRequest.header("screen-width"), postBodyString);
        for (int i = 0; i < baseHeaders.size(); i++) {
            // Only names absent from the original request are added, so a header set on the API
            // method wins over the generated one; for example, a caller-supplied screen-width or
            // User-Agent stays as given.
            int size = originalRequest.headers().values(baseHeaders.name(i)).size();
            if (size == 0) {
                requestBuilder.addHeader(baseHeaders.name(i), baseHeaders.value(i));
            }
        }
        //方法自定义处理
        String methodName = originalRequest.header("method");

        if (methodName != null) {
            RequestBody body = originalRequest.body();
            // OkHttp rejects a missing body for POST, PUT, PATCH, PROPPATCH and REPORT and rejects
            // any body on GET or HEAD, so the body is adjusted to match the method named in the
            // header.
            if (body == null) {
                if ("POST".equals(methodName) || "PUT".equals(methodName) || "PATCH".equals(methodName) || "PROPPATCH".equals(methodName) || "REPORT".equals(methodName)) {
                    body = RequestBody.create(new byte[0]);
                }
            } else {
                if ("GET".equals(methodName) || "HEAD".equals(methodName)) {
                    body = null;
                }
            }
            // The method header itself remains on the built request.
            requestBuilder.method(methodName, body);
        }
        Request request = requestBuilder.build();
        // These URLs bypass addLog because it pulls the entire response body into memory.
        return url.endsWith(".apk") || url.endsWith(".zip") ? chain.proceed(request) : addLog(chain, request);
    }

    public static Headers buildHeaders(String url) {
        return buildHeaders("", "", url);
    }

    /**
     * Builds a fresh header set per call: a new random nonce, the current millisecond timestamp,
     * and codeSign computed by SecretUtil from nonce, body text and timestamp, so the signature
     * differs on every request even for identical bodies.
     */
    public static Headers buildHeaders(String url, String width, String postBodyString) {
        Headers.Builder builder = new Headers.Builder();
        String userAgent = AppConfig.USERAGENT;
        userAgent = userAgent + "";
        userAgent = userAgent.replaceAll(" ", "");
        // Example: a UUID like 1b4e28ba-2fa1-11d2-883f-0016d3cca427 becomes the 32-character nonce
        // 1b4e28ba2fa111d2883f0016d3cca427.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(new Date());
        String bearerToken = "" + UserDataUtils.getInstance().getHeader_bearerToken();
        builder.add("Content-Type", "application/json")
                .add("codeSign", SecretUtil.getCodeSignV5(uuid, postBodyString, timestamp))
                .add("channel", Utils.getChannel() + "")
                .add("nonce", uuid)
                .add("User-Agent", userAgent + "")
                .add("timestamp", timestamp + "")
                .add("date", date)
                .add("version", AppConfig.VERSIONNAME + "")
                .add("product-version", 541 + "")
                .add("platform", DeviceUtil.getPhoneType())
                .add("network", MyApplication.getNetworkType() + "")
                .add("device", Base64Utils.encode(MyApplication.getDeviceId_2().getBytes()) + "")
                .add("screen-height", AppConfig.SCREENHEIGHT + "")
                .add("system", 2 + "")
                .add("system-version", Build.VERSION.SDK_INT + "")
                .add("third-app-token", BaseSettingUtils.getInstance().getThird_App_Token() + "")
                .add("inner-version", ConfigUtils.getInnerVersionCode())
        ;
        // When width is empty the request carried no screen-width of its own, so the configured
        // one is sent.
        if (StringUtils.isEmpty(width)) {
            builder.add("screen-width", AppConfig.SCREENWIDTH + "");
        }
        // user-id and Authorization are only sent while a user is logged in; the bearer token
        // string is read before this check either way.
        if (UserDataUtils.getInstance().isLogin()) {
            builder.add("user-id", UserDataUtils.getInstance().getUid() + "");
            builder.add("Authorization", bearerToken);
        }
        return builder.build();
    }

    /**
     * Logs one request/response pair and returns the response object it received; failures while
     * building or saving the log after the response arrives are caught so they do not reach the
     * caller.
     */
    private Response addLog(Chain chain, Request request) throws IOException {
        RequestBody requestBody = request.body();
        String decodedParams = null;
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // The body is written into a separate buffer and URL-decoded for the log; if decoding
            // throws, decodedParams stays null and the saved log shows null.
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            String encodedValue = buffer.readString(charset);
            try {
                decodedParams = URLDecoder.decode(encodedValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //执行请求
        long now = System.nanoTime();
        Response response = chain.proceed(request);
        if (response != null) {
            long end = System.nanoTime();
            long costTime = TimeUnit.NANOSECONDS.toMillis(end - now);
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer responseBuffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // A content type without a charset yields the UTF-8 default; an unsupported
                    // one is printed and UTF-8 is kept.
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Reading a clone leaves the buffered bytes in the source, so Retrofit can still parse
            // the body after this interceptor returns.
            String responseString = responseBuffer.clone().readString(charset);
            String formatParams = LogJsonUtil.formatJson(decodedParams);
            String url = request.url().toString();
            String requestLog = "发送请求: method：" + request.method()
                    + "\nurl："
                    + url
                    + "\n请求头：" + request.headers()
                    + "\n请求参数: " + formatParams;
            try {
                int code = response.code();
                String respLog = "收到响应: code:" + code
                        + "\n请求url："
                        + response.request().url()
                        + "\nResponse: " + LogJsonUtil.formatJson(responseString);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String time = simpleDateFormat.format(new Date());
                // Banner precedence: publish/add beats forum/post-new-thread, which beats
                // side/create; any other URL gets the plain line of equals signs.
                String site_create = url.contains("side/create") ? "=====================================本地圈接口=====================================" : "=============================================================================";//本地圈日志查看独立处理
                String site_old_post = url.contains("forum/post-new-thread") ? "=====================================老版发帖接口=====================================" : site_create;
                String info_add = url.contains("publish/add") ? "=====================================新版发帖接口=====================================" : site_old_post;


                StringBuilder builder = new StringBuilder();
                builder.append(info_add + "" + "\n");
                builder.append("发起请求时间 \n " + time + "\n");
                builder.append("请求的Url \n" + url + "\n");
                builder.append("请求的heard\n");
                // 保存的日志中不包含登录凭证
                builder.append(request.headers().newBuilder().removeAll("Authorization").build() + "\n");
                builder.append("请求参数\n");
                builder.append(decodedParams + "\n");
                //解析的信息是否正确

                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    // Throws if the body is not JSON or has no ret field; the catch below then
                    // skips saving any log for this response.
                    int ret = (Integer) jsonObject.get("ret");
                    if (ret == 0) {
                        if (url.contains("side/create") ||
                                url.contains("forum/post-new-thread") ||
                                url.contains("publish/add")) {
                            // Successful calls are only saved for the three publish endpoints.
                            AndroidLogSaveManager.getInstance().saveLogForResult(builder.toString(), responseString, url, "发布成功日志");
                        }
                    } else {
                        //忽略 site/update-remote 的 10001 错误码
                        if (!(url.contains("site/update-remote") && ret == 10001)) {
                            AndroidLogSaveManager.getInstance().saveApiErrorLog(builder.toString(), code, url, responseString, "ret!=0");
                        }
                    }
                } else {
                    //请求码出现错误，接口访问失败，保存
                    AndroidLogSaveManager.getInstance().saveApiErrorLog(builder.toString(), code, url, response.toString() + responseString, "code!=200");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return response;
    }

    private String getPostRequestBodyString(Request request) {
        RequestBody requestData = request.body();
        String requestBodyString = "";
        if (requestData == null) return requestBodyString;
        if (requestData instanceof MultipartBody) return requestBodyString;
        try {
            if (requestData.contentLength() != 0) {
                requestBodyString = getParamContent(requestData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestBodyString;
    }

    private String getParamContent(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

}
