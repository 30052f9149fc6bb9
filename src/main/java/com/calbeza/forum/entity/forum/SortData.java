/*
 * Describes one serializable sort field: a sortid, a kindid, a name and a list of option entries,
 * each option repeating sortid and kindid alongside its own content, optionid and select flag.
 */
package com.calbeza.forum.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortData implements Serializable {
    /**
     * The outer sortid and kindid are not copied into the options; each DataEntity keeps its own
     * values, so they match only if whoever filled them set them alike.
     */
    private List<DataEntity> select;
    private int sortid;
    private int kindid;
    private String name;

    public List<DataEntity> getSelect() {
        return select;
    }

    public void setSelect(List<DataEntity> select) {
        this.select = select;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public int getKindid() {
        return kindid;
    }

    public void setKindid(int kindid) {
        this.kindid = kindid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class DataEntity implements Serializable {
        /**
         * false until setSelect is called; since list entries are shared references, a change is
         * seen wherever the same object is held.
         */
        private boolean select;
        private String content;
        private int sortid;
        private int kindid;
        private String optionid;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSortid() {
            return sortid;
        }

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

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
