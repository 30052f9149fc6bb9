/*
 * Holds a result made of an ext block carrying a tab id and a feed list whose entries each wrap
 * one PersonEntity. A person is reached through getFeed().get(i).getData().
 */
package com.calbeza.forum.entity;

import com.jalnenor.follow.entity.PersonEntity;

import java.util.List;

public class MyFriendsEntity {
    private ExtEntity ext;
    /**
     * The feed list is stored and returned by reference and stays null until setFeed runs, so
     * callers must check it before iterating.
     */
    private List<FeedBean> feed;

    public ExtEntity getExt() {
        return ext;
    }

    public void setExt(ExtEntity ext) {
        this.ext = ext;
    }

    public List<FeedBean> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedBean> feed) {
        this.feed = feed;
    }

    public static class ExtEntity {
        private int tab_id;

        public int getTab_id() {
            return tab_id;
        }

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }
    }

    public static class FeedBean {
        private PersonEntity data;

        public PersonEntity getData() {
            return data;
        }

        public void setData(PersonEntity data) {
            this.data = data;
        }
    }
}
