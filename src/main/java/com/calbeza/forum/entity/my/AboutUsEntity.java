/*
 * Holds a name and a content string, each returned exactly as last set and null before that.
 */
package com.calbeza.forum.entity.my;

public class AboutUsEntity {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
