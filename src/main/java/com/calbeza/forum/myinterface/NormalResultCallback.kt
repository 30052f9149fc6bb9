package com.calbeza.forum.myinterface

/**
 * 类说明:   请求回调接口
 */
interface NormalResultCallback<T> {

    /**
     * 请求开始之前执行
     */
    fun onBefore()

    /**
     * 请求结束之后执行
     */
    fun onAfter()

    /**
     * 请求成功时执行
     */
    fun onSuc(result: T)

    /**
     * 请求失败时执行
     */
    fun onFail(t: Throwable)
}
