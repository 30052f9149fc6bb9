/*
 * Collects the HTTP client's settings through a fluent Builder and copies them into a holder whose
 * package-private fields RetrofitUtils.initialize reads. Each Builder setter stores one value and
 * returns the same builder, so calls can be chained. builder() checks that a base URL was given
 * and copies the current values into a new RetrofitBuilder. Interceptors are copied into a new
 * list at that moment, but the protocols list is kept as the caller's own.
 */
package com.miterix.retrofitutils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import retrofit2.Converter;

/**
 * The settings of the app's HTTP client, made with {@link Builder}. Timeouts are in seconds; 0
 * leaves OkHttp's default.
 */
public class RetrofitBuilder {
    /**
     * Package-private so RetrofitUtils in the same package reads them directly; each is set once
     * in the constructor.
     */
    final String baseUrl;
    final int connectTimeout;
    final int writeTimeout;
    final int readTimeout;
    final int callTimeout;
    final boolean debug;
    final List<Protocol> protocols;
    final List<Interceptor> interceptors;
    final Converter.Factory converterFactory;
    final boolean retry;
    final EventListener.Factory eventListenerFactory;

    private RetrofitBuilder(Builder builder) {
        baseUrl = builder.baseUrl;
        connectTimeout = builder.connectTimeout;
        writeTimeout = builder.writeTimeout;
        readTimeout = builder.readTimeout;
        callTimeout = builder.callTimeout;
        debug = builder.debug;
        // Kept as the caller's list, not a copy; null means none were set, and RetrofitUtils then
        // leaves the client's own list.
        protocols = builder.protocols;
        // Copied so that a Builder used again after builder() cannot change the interceptors of an
        // object already built.
        interceptors = new ArrayList<>(builder.interceptors);
        converterFactory = builder.converterFactory;
        retry = builder.retry;
        eventListenerFactory = builder.eventListenerFactory;
    }

    public static class Builder {
        private String baseUrl;
        /**
         * All four timeouts start at 0, the value RetrofitUtils treats as not set.
         */
        private int connectTimeout;
        private int writeTimeout;
        private int readTimeout;
        private int callTimeout;
        private boolean debug;
        private List<Protocol> protocols;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private Converter.Factory converterFactory;
        /**
         * True unless setIsRetry(false) is called, so retrying on connection failure is on by
         * default.
         */
        private boolean retry = true;
        private EventListener.Factory eventListenerFactory;

        /**
         * The address every service path is resolved against; it ends with "/".
         */
        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Stored as given; RetrofitUtils applies it only when it is above 0, so 0 or a negative
         * number keeps the client default.
         */
        public Builder connectTimeout(int seconds) {
            this.connectTimeout = seconds;
            return this;
        }

        public Builder writeTimeout(int seconds) {
            this.writeTimeout = seconds;
            return this;
        }

        public Builder readTimeout(int seconds) {
            this.readTimeout = seconds;
            return this;
        }

        public Builder callTimeout(int seconds) {
            this.callTimeout = seconds;
            return this;
        }

        /**
         * Whether each request and its response code are logged.
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * A null list here means RetrofitUtils sets no protocols at all.
         */
        public Builder setProtocols(List<Protocol> protocols) {
            this.protocols = protocols;
            return this;
        }

        /**
         * Adds an interceptor; they run in the order they were added.
         */
        public Builder setInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Optional; without one, RetrofitUtils adds no converter factory.
         */
        public Builder setConverterFactory(Converter.Factory converterFactory) {
            this.converterFactory = converterFactory;
            return this;
        }

        /**
         * Whether a request is tried again when the connection fails.
         */
        public Builder setIsRetry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder setEventListenerFactory(EventListener.Factory eventListenerFactory) {
            this.eventListenerFactory = eventListenerFactory;
            return this;
        }

        /**
         * Throws IllegalStateException when baseUrl was never set; every other setting may be left
         * out. Each call returns a new object built from the current values.
         */
        public RetrofitBuilder builder() {
            if (baseUrl == null) {
                throw new IllegalStateException("baseUrl is required");
            }
            return new RetrofitBuilder(this);
        }
    }
}
