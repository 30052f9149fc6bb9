/*
 * Public-field holder. bind is a boxed Integer, so it can be null when no value was set, unlike an
 * int.
 */
package com.calbeza.forum.entity;

public class WaiMaiAuthorizationEntity {

    public AuthUrlBean auth_url;
    public Integer bind;
    public String elm_url;

    public static class AuthUrlBean {

        public String url;
        public String mobile_url;
    }

}
