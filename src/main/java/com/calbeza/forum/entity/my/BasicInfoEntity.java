/*
 * Holds five profile strings: header, sign, sex, birthday and phone. All are kept as raw text, so
 * sex and birthday are not parsed or validated and any string is stored as given.
 */
package com.calbeza.forum.entity.my;

public class BasicInfoEntity {
    private String header;
    private String sign;
    private String sex;
    /**
     * A String, not a date type, so any date arithmetic needs parsing it first.
     */
    private String birthday;
    private String phone;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
