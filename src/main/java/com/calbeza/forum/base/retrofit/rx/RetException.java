/*
 * Wraps a non-zero BaseEntity response as an exception so it can travel down the error channel and
 * be unpacked later with its ret code.
 */
package com.calbeza.forum.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

public class RetException extends Exception {

    BaseEntity baseEntity;

    public RetException(BaseEntity baseEntity) {
        this.baseEntity = baseEntity;
    }

    public BaseEntity getBaseEntity() {
        return baseEntity;
    }

    public void setBaseEntity(BaseEntity baseEntity) {
        this.baseEntity = baseEntity;
    }
}
