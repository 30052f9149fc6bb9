/*
 * Sets up the shared RetrofitUtils client: a base URL of HostManager.HOST plus "v5_0/", HTTP/1.1
 * only, the app's interceptor, FastJson conversion, retries and an event listener. Callers can
 * change all four timeouts later. setTimeOut works on the OkHttp builder RetrofitUtils holds, so
 * it follows init.
 */
package com.calbeza.forum.util;

import com.calbeza.forum.base.retrofit.HostManager;
import com.calbeza.forum.base.retrofit.QfHttpEventListener;
import com.calbeza.forum.base.retrofit.QfInterceptor;
import com.qianfanyun.base.retrofit.converter.FastJsonConverterFactory;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class InitRetrofit {
    /**
     * Default for the connect, write, read and whole-call timeouts; setTimeOut applies it in
     * seconds.
     */
    public static final int TIME_OUT = 30;

    public static void init() {
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder.Builder()
                .baseUrl(HostManager.HOST + "v5_0/")
                .connectTimeout(TIME_OUT)
                .writeTimeout(TIME_OUT)
                .readTimeout(TIME_OUT)
                .callTimeout(TIME_OUT)
                .setDebug(false)
                .setProtocols(Arrays.asList(Protocol.HTTP_1_1))
                .setInterceptor(new QfInterceptor())
                .setConverterFactory(FastJsonConverterFactory.create())
                .setIsRetry(true)
                .setEventListenerFactory(new QfHttpEventListener())
                .builder();
        RetrofitUtils.getInstance().initialize(retrofitBuilder);
    }

    /**
     * Applies one value in seconds to all four timeouts and installs a client built from the
     * updated builder. setDefaultTimeOut returns them to 30.
     */
    public static void setTimeOut(int timeOut) {
        OkHttpClient.Builder builder = RetrofitUtils.getInstance().getOkHttpBuilder();
        builder.connectTimeout(timeOut, TimeUnit.SECONDS);
        builder.writeTimeout(timeOut, TimeUnit.SECONDS);
        builder.readTimeout(timeOut, TimeUnit.SECONDS);
        builder.callTimeout(timeOut, TimeUnit.SECONDS);
        RetrofitUtils.getInstance().setOkHttpClient(builder.build());
    }

    public static void setDefaultTimeOut() {
        setTimeOut(TIME_OUT);
    }
}
