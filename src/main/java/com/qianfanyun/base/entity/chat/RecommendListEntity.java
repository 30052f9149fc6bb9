/*
 * Holds the list of recommended keywords, each a KeyWordEntity carrying just a name.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended search keywords.
 */
public class RecommendListEntity implements Serializable {

    /**
     * Null until set, and kept as given without copying.
     */
    private List<KeyWordEntity> list;

    public List<KeyWordEntity> getList() {
        return list;
    }

    public void setList(List<KeyWordEntity> list) {
        this.list = list;
    }

    /**
     * One recommended keyword.
     */
    public static class KeyWordEntity implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
