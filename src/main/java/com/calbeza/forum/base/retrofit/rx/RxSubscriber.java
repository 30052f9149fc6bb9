/*
 * Base subscriber for request streams that splits each outcome into subclass hooks. onNext hands
 * the item to onSuccess. onError sorts a failure two ways: a RetException or an HTTP error with a
 * body goes to NetErrorHandler and then onOtherRet, while anything else goes to onFail with a
 * status code plus a toast. Both onError and onComplete end with onAfter, and subclasses supply
 * the four abstract hooks.
 */
package com.calbeza.forum.base.retrofit.rx;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.base.retrofit.NetErrorHandler;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RxSubscriber<T> implements Subscriber<T> {

    public static final int STATUS_SUCCESS = 200;
    public static final String STATUS_SERVER_MAINTAIN = "5050";

    public static final int ERROR_MSG_MAX_LENGTH = 20;
    public static final int OTHER_HTTP_CODE = -100;
    public static final int NO_NETWORK = -1000;
    public String currentTimeStemp;

    @Override
    public void onSubscribe(Subscription s) {
        // Unbounded demand means this subscriber never throttles the upstream.
        s.request(Long.MAX_VALUE);//切断背压
    }

    @Override
    public void onNext(T t) {//这里的回调有可能是net，也可以能parse
        // An exception thrown by onSuccess is rerouted to onError, so it gets the same fail
        // handling and onAfter call as a network failure.
        try {
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        LogUtils.d("mayouli-->onError");
        try {
            AndroidLogSaveManager.getInstance().writeLogToTextFile("onError==message==" + t.getMessage() + "\ncause==" + t.getCause());
            if (t instanceof RetException) {//单独处理下RetException
                BaseEntity baseEntity = ((RetException) t).getBaseEntity();
                handleRet(baseEntity, "");
            } else if (t instanceof HttpException) {
                Response response = ((HttpException) t).response();
                // Without a retrofit Response there is no status code, so OTHER_HTTP_CODE (-100)
                // is reported instead.
                if (response == null) {
                    onFail(t, OTHER_HTTP_CODE);
                    Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + (OTHER_HTTP_CODE), Toast.LENGTH_SHORT).show();
                } else {
                    int code = response.raw().code();
                    // An error body is parsed as a BaseEntity and goes through handleRet with the
                    // request URL; a body that fails to parse throws into the catch below.
                    if (response.errorBody() != null) {
                        BaseEntity entity = JSON.parseObject(response.errorBody().string(), BaseEntity.class);
                        String url = response.raw().request().url().toString();
                        handleRet(entity, url);
                    } else {
                        onFail(t, code);
                        Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + code, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                onFail(t, OTHER_HTTP_CODE);
                Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + (OTHER_HTTP_CODE), Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("请求失败" + t.getMessage());
        } catch (Exception e) {
            // Fallback for any exception raised while classifying, such as a parse failure of the
            // error body: it is reported as OTHER_HTTP_CODE, with the exception message in the
            // toast.
            onFail(t, OTHER_HTTP_CODE);
            Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
        LogUtils.d("mayouli-->onComplete");
    }

    /**
     * 基础错误处理
     *
     * @param baseEntity
     * @param url
     */
    private void handleRet(BaseEntity baseEntity, String url) {

        // The shared handling in NetErrorHandler runs first, then the subclass hook gets the
        // entity and its ret code.
        int errorCode = baseEntity.getRet();
        //这里判断下对应的状态码
        NetErrorHandler.handleRet(baseEntity, url);
        onOtherRet(baseEntity, errorCode);
    }

    protected abstract void onFail(Throwable t, int errorNo);

    protected abstract void onSuccess(T t);

    protected abstract void onAfter();

    //其他baseEntity中特定的异常处理：这里会传baseEntity进来
    protected abstract void onOtherRet(BaseEntity<T> baseEntity, int errorCode);


}
