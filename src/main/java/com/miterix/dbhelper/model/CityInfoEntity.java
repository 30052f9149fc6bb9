/*
 * Plain stored row for a saved weather city, read and written through
 * DbUtil.getCityInfoEntityHelper; every value is a String apart from the row key.
 */
package com.miterix.dbhelper.model;

/**
 * A city the user added to the weather list.
 */
public class CityInfoEntity {
    /**
     * Row key; a Long so it can be null for a city that has not been stored yet.
     */
    private Long id;
    private String city_id;
    private String city_name;
    private String area_code;
    private String area_name;
    private String prov;
    private String province;

    public CityInfoEntity() {
    }

    /**
     * Every argument after id is a String, so passing two of them in the wrong order compiles and
     * silently stores swapped values; keep the order id, city_id, city_name, area_code, area_name,
     * prov, province.
     */
    public CityInfoEntity(Long id, String city_id, String city_name, String area_code, String area_name, String prov, String province) {
        this.id = id;
        this.city_id = city_id;
        this.city_name = city_name;
        this.area_code = area_code;
        this.area_name = area_name;
        this.prov = prov;
        this.province = province;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity_id() {
        return this.city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_code() {
        return this.area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return this.area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getProv() {
        return this.prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
