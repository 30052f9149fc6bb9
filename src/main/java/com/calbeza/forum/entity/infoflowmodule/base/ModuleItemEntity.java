/*
 * Pairs an int type and an int line with a data payload typed only as Object, so readers must cast
 * data themselves, and a wrong cast fails with ClassCastException at runtime. The class is
 * Serializable, and the lists in ModuleDataEntity.DataEntity hold it.
 */
package com.calbeza.forum.entity.infoflowmodule.base;

import java.io.Serializable;

public class ModuleItemEntity implements Serializable {
    private int type;
    private Object data;
    private int line;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
