/*
 * Models a reply whose data block holds two lists of topics, one under my_created_topics and one
 * under my_followed_topics. Both element types extend PaiMyTopicActivity_AdapterEntity without
 * adding members. Unlike most sibling entities, getText here returns null as stored.
 */
package com.calbeza.forum.entity.pai;

import java.util.List;

public class PaiMyTopicActivityEntity {
    private int ret;

    private String text;

    private DataEntity data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Both lists are returned as stored and are null until set; no empty default is given.
         */
        private List<MyCreatedTopicsEntity> my_created_topics;

        private List<MyFollowedTopicsEntity> my_followed_topics;

        public void setMy_created_topics(List<MyCreatedTopicsEntity> my_created_topics) {
            this.my_created_topics = my_created_topics;
        }

        public void setMy_followed_topics(List<MyFollowedTopicsEntity> my_followed_topics) {
            this.my_followed_topics = my_followed_topics;
        }

        public List<MyCreatedTopicsEntity> getMy_created_topics() {
            return my_created_topics;
        }

        public List<MyFollowedTopicsEntity> getMy_followed_topics() {
            return my_followed_topics;
        }

        /**
         * Both subclasses have empty bodies and differ from the base class only in type, so
         * anything read from an element comes from PaiMyTopicActivity_AdapterEntity.
         */
        public static class MyFollowedTopicsEntity extends PaiMyTopicActivity_AdapterEntity {

        }

        public static class MyCreatedTopicsEntity extends PaiMyTopicActivity_AdapterEntity {

        }

    }
}
