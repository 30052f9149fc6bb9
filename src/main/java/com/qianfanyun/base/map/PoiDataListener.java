/*
 * The callback pair for a place search: the list of PoisEntity found, or an error message.
 */
package com.qianfanyun.base.map;

import com.qianfanyun.base.entity.PoisEntity;

import java.util.List;

/**
 * Hears the result of a place (POI) search.
 */
public interface PoiDataListener {

    void getPoiDataSuccess(List<PoisEntity> poisEntities);

    void getPoiDateError(String error);
}
