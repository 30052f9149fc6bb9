/*
 * Reusable compose step that subscribes the upstream on the IO scheduler and delivers items and
 * terminal events on the Android main thread.
 */
package com.calbeza.forum.base.retrofit.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformer {

    public static <T> FlowableTransformer<T, T> transform() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
