/*
 * Abstract base for typed HTTP-call results. onBefore and onAfter default to no-ops, so a subclass
 * has to supply only the two outcome methods.
 */
package com.calbeza.forum.entity;

import okhttp3.Request;

/**
 * Callback of a plain HTTP call (such as a file download): onBefore and onAfter frame the call,
 * then exactly one of onError or onSuccess reports its outcome.
 */
public abstract class ResultCallback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /**
     * Receives the OkHttp Request, the exception raised and an int HTTP code.
     */
    public abstract void onError(Request request, Exception e, int httpCode);

    public abstract void onSuccess(T response);
}
