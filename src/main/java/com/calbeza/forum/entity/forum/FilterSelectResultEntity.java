/*
 * Records a filter choice as a sortid plus a list of kindid and optionid pairs, one per selected
 * option.
 */
package com.calbeza.forum.entity.forum;

import java.util.List;

public class FilterSelectResultEntity {
    private int sortid;
    private List<DataEntity> select;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public List<DataEntity> getSelect() {
        return select;
    }

    public void setSelect(List<DataEntity> select) {
        this.select = select;
    }

    /**
     * One selected pair; kindid is an int and optionid a String, reading 0 and null until set.
     */
    public static class DataEntity {
        private int kindid;
        private String optionid;

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public String getOptionid() {
            return optionid;
        }

        public void setOptionid(String optionid) {
            this.optionid = optionid;
        }
    }
}
