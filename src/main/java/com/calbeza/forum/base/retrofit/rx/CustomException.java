/*
 * Maps a failure thrown during a request to an ApiException holding a numeric category and the
 * original message. Gson or fastjson JSON errors and Android ParseException become PARSE_ERROR.
 * Connect, unknown-host and socket-timeout failures become NETWORK_ERROR, and anything else
 * becomes UNKNOWN.
 */
package com.calbeza.forum.base.retrofit.rx;

import android.net.ParseException;

import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class CustomException {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /***
     * 网络问题
     */
    public static final int NETWORK_ERROR = 1002;
    /***
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;


    public static ApiException handleException(Throwable e) {
        // The checks run in order and the first match wins; for example, a SocketTimeoutException
        // skips the parse check and lands on NETWORK_ERROR (1002).
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR, e.getMessage());
        } else if (e instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR, e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException(NETWORK_ERROR, e.getMessage());
        } else {
            //未知错误
            return new ApiException(UNKNOWN, e.getMessage());
        }
    }

}
