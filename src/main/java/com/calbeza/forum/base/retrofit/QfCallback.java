/*
 * Retrofit callback base that sorts every response into outcomes for subclasses: ret 0 goes to
 * onSuc, any other ret goes through NetErrorHandler and then onOtherRet, and transport,
 * missing-body or parsing problems go to onFail. Non-200 responses are still parsed, from the
 * error body, using the subclass's type argument, so server error codes reach the same ret
 * dispatch. onAfter runs once after whichever branch was taken, in both onResponse and onFailure.
 */
package com.calbeza.forum.base.retrofit;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.QfNetworkUtils;
import com.calbeza.forum.util.StaticUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * api 回调基类
 */
public abstract class QfCallback<T extends BaseEntity> implements Callback<T> {

    private static final int HTTP_SUCCESS = 200;
    /**
     * Set in onResponse before handleRet runs, because handleRet passes it to NetErrorHandler; it
     * holds the URL of the latest response.
     */
    private String requestUrl = "";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Request request = call.request();
        HttpUrl url = request.url();
        requestUrl = url.toString();
        okhttp3.Response rawResponse = response.raw();
        int code = rawResponse.code();
        try {
            if (code == HTTP_SUCCESS) {
                if (response.body() != null) {
                    T data = response.body();
                    handleRet(data, call, response);
                } else {
                    onFail(call, null, code);
                    Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + code, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (response.errorBody() != null) {
                    //拿到实现类的类型，表示最外面的Api_response
                    Type genType = getClass().getGenericSuperclass();
                    // The cast only holds when the concrete class directly extends a parameterized
                    // QfCallback or SimpleQfCallback, such as an anonymous new
                    // SimpleQfCallback<Foo>(){}; otherwise the ClassCastException lands in the
                    // catch block and onFail is called.
                    Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
                    //取出第一个泛型参数，用于JSON.parseObject解析错误响应体
                    Type type = params[0];
                    // If parsing yields null, handleRet throws on data.getRet() and the catch
                    // block turns it into onFail.
                    T data = (T) JSON.parseObject(response.errorBody().string(), type);
                    handleRet(data, call, response);
                } else {
                    onFail(call, null, code);
                    Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + code, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception here, including one thrown by a subclass's onSuc or onOtherRet, is
            // logged with the raw request and status and reported as onFail with the HTTP code.
            AndroidLogSaveManager.getInstance().saveApiErrorLog(response.raw().request(), response.code(), response.body(), e);
            onFail(call, null, code);
            Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + code, Toast.LENGTH_SHORT).show();
        }
        onAfter();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Request request = call.request();
        String trackUrl = call.request().url().toString();
        LogUtils.e(StaticUtil.CommonLogTag.HTTP_LOG, "url-->" + trackUrl + "\n" + t.toString());
        String data = "cause==>" + t.getCause() + "\nmessage==>" + t.getMessage();
        // No toast on this path; the code passed to onFail is whatever
        // QfNetworkUtils.handleFailure returns for the cause and message text and the URL.
        int code = QfNetworkUtils.handleFailure(data, trackUrl);
        onFail(call, t, code);
        onAfter();
    }

    private void handleRet(T data, Call<T> call, Response<T> response) {
        int ret = data.getRet();
        okhttp3.Response rawResponse = response.raw();
        Request request = rawResponse.request();
        if (ret == 0) {
            //ret为0，是成功接口，非0是错误码
            onSuc(data);
        } else {
            //错误码统一处理，再交给子类处理
            NetErrorHandler.handleRet(data, requestUrl);
            onOtherRet(data, ret);
        }
    }

    public abstract void onSuc(T data);

    public abstract void onFail(Call<T> call, Throwable t, int code);

    public abstract void onOtherRet(T data, int ret);

    public abstract void onAfter();

}
