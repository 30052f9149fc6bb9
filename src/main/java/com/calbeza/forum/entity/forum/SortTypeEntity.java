/*
 * Describes a group of form fields: a sortid and sortname, then a list of DataBean entries, each
 * naming one field by kindid, type, name and identifier, with a required flag, a maxlength, a desc
 * and a tree of MultiLevelEntity options. Every element type here, MultiLevelEntity included, is
 * Serializable, so the whole structure down to its option trees can be serialized together.
 */
package com.calbeza.forum.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortTypeEntity implements Serializable {
    private List<DataBean> data;
    private int sortid;
    private String sortname;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public static class DataBean implements Serializable {
        private int kindid;
        private String type;
        private String desc;
        private String name;
        /**
         * required is an int that reads 0 when never set, with no check on its range.
         */
        private int required;
        private String identifier;
        /**
         * maxlength is a String, so any length limit must be parsed from it before use.
         */
        private String maxlength;
        /**
         * Each entry is the root of an option tree, and nodes nest through their own children
         * lists.
         */
        private List<MultiLevelEntity> select;

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRequired() {
            return required;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getMaxlength() {
            return maxlength;
        }

        public void setMaxlength(String maxlength) {
            this.maxlength = maxlength;
        }

        public List<MultiLevelEntity> getSelect() {
            return select;
        }

        public void setSelect(List<MultiLevelEntity> select) {
            this.select = select;
        }
    }
}
