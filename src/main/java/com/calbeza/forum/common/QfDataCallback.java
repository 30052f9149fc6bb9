/*
 * Unwraps responses for subclasses: onSuccess passes the data to onRealSuccess only when it is
 * non-null and ret is 0. Every other response, and every transport error, goes to
 * dealHttpException.
 */
package com.calbeza.forum.common;

import com.calbeza.forum.entity.BaseResponseEntity;
import com.calbeza.forum.entity.ResultCallback;

import okhttp3.Request;

public abstract class QfDataCallback<T> extends ResultCallback<BaseResponseEntity<T>> {

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
    }

    @Override
    public void onAfter() {
        super.onAfter();
    }

    @Override
    public void onError(Request request, Exception e, int httpCode) {
        dealHttpException(httpCode, null, e);
    }

    @Override
    public void onSuccess(BaseResponseEntity<T> response) {
        if (response.getData() != null && response.getRet() == 0) {
            onRealSuccess(response.getData());
        } else {
            dealHttpException(response.getRet(), response.getText(), null);
        }
    }

    /**
     * The default ignores the error and returns false. Overrides receive ret and text for server
     * failures, or the HTTP code and exception with a null message for transport errors.
     */
    protected boolean dealHttpException(final int httpCode, final String message, Exception e) {
        return false;
    }

    public abstract void onRealSuccess(T response);
}
