/*
 * The callback pair for one location request: a LocationResultEntity on success, or else an error
 * message string.
 */
package com.qianfanyun.base.map;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * Hears the result of a location request.
 */
public interface LocationListener {

    void locationSuccess(LocationResultEntity locationResultEntity);

    void locationError(String error);
}
