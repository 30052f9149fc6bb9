/*
 * Plain pair of strings, a name and a URL, each with a getter and setter; both getters return null
 * until set.
 */
package com.calbeza.forum.entity.chat;

public class ChatAdminDirectEntity {
    String redirect_name;
    String redirct_url;

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }

    public String getRedirct_url() {
        return redirct_url;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }
}
