/*
 * Plain bean for the province, city and district names. Being Serializable lets it travel in that
 * extra, and each field stays null until set.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The administrative parts of an address, passed between screens as the "addressComponent" extra.
 */
public class AddressComponentEntity implements Serializable {

    private String province;
    private String city;
    private String district;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
