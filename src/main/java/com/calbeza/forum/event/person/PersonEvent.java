/*
 * Message holding an integer type and a content string, both written only through setters.
 */
package com.calbeza.forum.event.person;

public class PersonEvent {
    private int type;
    private String contentStr;

    public void setType(int type) {
        this.type = type;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }
}
