/*
 * Adapts QfCallback so subclasses implement only onSuccess for ret-0 bodies; failures, non-zero
 * ret codes and the completion hook do nothing unless overridden.
 */
package com.calbeza.forum.base.retrofit;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * 基础回调基类
 */
public abstract class SimpleQfCallback<T extends BaseEntity> extends QfCallback<T> {
    @Override
    public void onSuc(T data) {
        onSuccess(data);
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int errorState) {

    }

    @Override
    public void onOtherRet(T data, int ret) {

    }

    @Override
    public void onAfter() {

    }

    public abstract void onSuccess(T data);
}
