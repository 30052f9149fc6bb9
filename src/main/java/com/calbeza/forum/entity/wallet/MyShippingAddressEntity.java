/*
 * Wraps MyShippingAddressData, one shipping address: an int aid, a name, a mobile, a default
 * marker, and province, city, area and detail as separate texts. The nested type is Serializable,
 * so one address can be passed whole where Java serialization is used; the outer class is not
 * Serializable.
 */
package com.calbeza.forum.entity.wallet;

import java.io.Serializable;

public class MyShippingAddressEntity {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * removing a field changes that id, and copies serialized before the change no longer read
     * back.
     */
    public static class MyShippingAddressData implements Serializable {
        private int aid;
        private String name;
        private String mobile;
        /**
         * is_default is an int rather than a boolean and reads 0 when unset.
         */
        private int is_default;
        private String province;
        private String city;
        private String area;
        private String detail;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
