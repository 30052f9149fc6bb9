/*
 * Shows one short toast through the application context on a failed request or on a reply whose
 * ret is not 0; a ret of 0 stays silent.
 */
package com.calbeza.forum.common;

import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.BaseResultEntity;
import com.calbeza.forum.entity.ResultCallback;
import com.miterix.utilslibrary.ApplicationUtils;

import okhttp3.Request;

/**
 * A reply callback that tells the user of failures: a failed request, or a reply that the server
 * refused (ret other than 0).
 */
public class QfResultCallback<T extends BaseResultEntity> extends ResultCallback<T> {

    @Override
    public void onError(Request request, Exception e, int errorType) {
        Toast.makeText(ApplicationUtils.getApp(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(T response) {
        // A null reply gives no toast.
        if (response != null && response.getRet() != 0) {
            Toast.makeText(ApplicationUtils.getApp(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
