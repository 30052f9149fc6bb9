/*
 * Supplies a compose transformer that unwraps each BaseEntity response: a ret of 0 passes its data
 * downstream, and any other ret becomes an error carrying the entity.
 */
package com.calbeza.forum.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

/**
 * @description: 这里对数据进行转换；
 */
public class ResponseTransformer {
    public static <T> FlowableTransformer<BaseEntity<T>, T> handleResult() {   //compose判断结果，上游发射的是BaseEntity<T>，下游接收的是T
        return upstream -> upstream.flatMap(new ResponseFunction<T>());
    }

    private static class ResponseFunction<T> implements Function<BaseEntity<T>, Flowable<T>> {

        @Override
        public Flowable<T> apply(BaseEntity<T> response) throws Exception {
            //拿到BaseEntity<T>，判断code，data、msg，传递
            int code = response.getRet();
            response.getText();
            // RxJava rejects null items, so null data on success is replaced by a plain Object; on
            // failure, the RetException keeps the full entity for RxSubscriber.onError.
            if (code == 0) {
                //解决back-end返回值为空时导致NPE
                return Flowable.just(response.getData() == null ? (T) new Object() : response.getData());
            } else {
                return Flowable.error(new RetException(response));
            }
        }
    }
}
