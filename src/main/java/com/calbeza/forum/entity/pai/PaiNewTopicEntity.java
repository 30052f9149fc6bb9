/*
 * Models a reply whose data is a list of InfoFlowTopicEntity items, plus a result code and message
 * text.
 */
package com.calbeza.forum.entity.pai;

import java.util.List;

public class PaiNewTopicEntity {
    private int ret;

    private String text;

    private List<InfoFlowTopicEntity> data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<InfoFlowTopicEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Returns text as stored, so null when unset; there is no "" default here.
     */
    public String getText() {
        return text;
    }

    public List<InfoFlowTopicEntity> getData() {
        return data;
    }
}
