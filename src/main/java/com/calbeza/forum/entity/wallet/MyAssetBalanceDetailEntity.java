/*
 * Holds a list of key and value text pairs along with a note. Unlike a map, the list keeps its
 * order and may hold the same key twice. It is null, not empty, until setList is called.
 */
package com.calbeza.forum.entity.wallet;

import java.util.List;

public class MyAssetBalanceDetailEntity {
    private List<MyAssetBalanceDetailData> list;
    private String note;

    public List<MyAssetBalanceDetailData> getList() {
        return list;
    }

    public void setList(List<MyAssetBalanceDetailData> list) {
        this.list = list;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Both key and val are plain text, and no value is parsed here.
     */
    public static class MyAssetBalanceDetailData {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
