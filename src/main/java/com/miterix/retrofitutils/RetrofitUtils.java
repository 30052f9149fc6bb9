/*
 * Keeps one process-wide pair of Retrofit instances built from a RetrofitBuilder. initialize turns
 * the settings into an OkHttpClient.Builder, keeps that builder and passes the built client to
 * setOkHttpClient. setOkHttpClient then makes a plain Retrofit and an RxJava2 copy that share the
 * client, base URL, converter and main-thread callback executor. Every public method except
 * getInstance fails until initialize has run. A later setOkHttpClient replaces both instances,
 * while services created earlier keep the old ones.
 */
package com.miterix.retrofitutils;

import android.os.Handler;
import android.os.Looper;

import com.miterix.utilslibrary.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's Retrofit, made from the settings given to {@link #initialize(RetrofitBuilder)}: one for
 * services that return Call, one for services that return RxJava types.
 */
public class RetrofitUtils {
    /**
     * Created eagerly with the class, so getInstance needs no locking.
     */
    private static final RetrofitUtils INSTANCE = new RetrofitUtils();

    /**
     * Null until initialize runs; checkInitialized uses it as the sign that setup has happened.
     */
    private RetrofitBuilder settings;
    private OkHttpClient.Builder okHttpBuilder;
    /**
     * volatile because the create methods read these without the lock that setOkHttpClient holds
     * while writing them.
     */
    private volatile Retrofit retrofit;
    private volatile Retrofit rxRetrofit;

    private RetrofitUtils() {
    }

    public static RetrofitUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(RetrofitBuilder retrofitBuilder) {
        settings = retrofitBuilder;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(retrofitBuilder.retry);
        // A timeout of 0 or less is skipped so OkHttp keeps its own value: connectTimeout 15 gives
        // a 15-second limit, and 0 leaves the default.
        if (retrofitBuilder.connectTimeout > 0) {
            builder.connectTimeout(retrofitBuilder.connectTimeout, TimeUnit.SECONDS);
        }
        if (retrofitBuilder.writeTimeout > 0) {
            builder.writeTimeout(retrofitBuilder.writeTimeout, TimeUnit.SECONDS);
        }
        if (retrofitBuilder.readTimeout > 0) {
            builder.readTimeout(retrofitBuilder.readTimeout, TimeUnit.SECONDS);
        }
        if (retrofitBuilder.callTimeout > 0) {
            builder.callTimeout(retrofitBuilder.callTimeout, TimeUnit.SECONDS);
        }
        if (retrofitBuilder.protocols != null) {
            builder.protocols(retrofitBuilder.protocols);
        }
        // Added in the order given and before the logging interceptor, so they run first and the
        // logged request is the one they have already changed.
        for (Interceptor interceptor : retrofitBuilder.interceptors) {
            builder.addInterceptor(interceptor);
        }
        if (retrofitBuilder.debug) {
            // Logs the method, URL and status after the call returns; a call that throws writes no
            // log line.
            builder.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                LogUtils.d("RetrofitUtils", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        if (retrofitBuilder.eventListenerFactory != null) {
            builder.eventListenerFactory(retrofitBuilder.eventListenerFactory);
        }
        // Kept so callers can fetch it, change it and pass the new client to setOkHttpClient.
        okHttpBuilder = builder;
        // settings was assigned at the top because setOkHttpClient checks it before building.
        setOkHttpClient(builder.build());
    }

    /**
     * The builder the current client was made from; a client built from it is put in use with
     * {@link #setOkHttpClient(OkHttpClient)}.
     */
    public synchronized OkHttpClient.Builder getOkHttpBuilder() {
        checkInitialized();
        return okHttpBuilder;
    }

    /**
     * Puts the client in use for every service made from now on.
     */
    public synchronized void setOkHttpClient(OkHttpClient client) {
        checkInitialized();
        // Call callbacks run on the main thread, as Retrofit does by itself only on a device.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Base URL and converter come from settings, so every client swap keeps them the same.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(settings.baseUrl).client(client).callbackExecutor(mainHandler::post);
        if (settings.converterFactory != null) {
            builder.addConverterFactory(settings.converterFactory);
        }
        retrofit = builder.build();
        // Derived from retrofit, so it shares that client, base URL, converter and executor, and
        // only adds RxJava2 return types.
        rxRetrofit = retrofit.newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * Services made here return Call, and their callbacks run on the main thread.
     */
    public <T> T creatBaseApi(Class<T> service) {
        checkInitialized();
        return retrofit.create(service);
    }

    public <T> T creatBaseApiWithRxAdapter(Class<T> service) {
        checkInitialized();
        return rxRetrofit.create(service);
    }

    private void checkInitialized() {
        if (settings == null) {
            throw new IllegalStateException("RetrofitUtils.initialize() must be called first");
        }
    }
}
