/*
 * A serializable holder pairing a country name with its mobile number prefix, both kept as strings
 * and set or read through plain accessors.
 */
package com.calbeza.forum.entity.login;

import java.io.Serializable;

public class CountryDetailEntity implements Serializable {
    private String country;
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
