/*
 * Wraps DataBean, which holds a list of CityInfoEntity objects; the list is null, not empty, until
 * setList is called.
 */
package com.calbeza.forum.entity.weather;

import com.miterix.dbhelper.model.CityInfoEntity;

import java.util.List;

public class WeatherCityEntity {
    public static class DataBean {
        private List<CityInfoEntity> list;

        public List<CityInfoEntity> getList() {
            return list;
        }

        public void setList(List<CityInfoEntity> list) {
            this.list = list;
        }
    }
}
