/*
 * Forms a tree of selectable options: each node holds its content, its own optionid, a foptionid
 * string, a select flag and a list of child nodes of the same type.
 */
package com.calbeza.forum.entity.forum;

import java.io.Serializable;
import java.util.List;

public class MultiLevelEntity implements Serializable {
    private String content;
    private String optionid;
    private boolean select;
    private String foptionid;
    /**
     * A node with a null or empty children list has no descendants; code walking the tree must
     * check for both, since nothing here supplies an empty list.
     */
    private List<MultiLevelEntity> children;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFoptionid() {
        return foptionid;
    }

    public void setFoptionid(String foptionid) {
        this.foptionid = foptionid;
    }

    public List<MultiLevelEntity> getChildren() {
        return children;
    }

    public void setChildren(List<MultiLevelEntity> children) {
        this.children = children;
    }
}
