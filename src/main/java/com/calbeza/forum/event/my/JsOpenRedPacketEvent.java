/*
 * Public-field holder extending BaseJsEvent; open starts at 0, err at an empty string, and object
 * and functionName at null.
 */
package com.calbeza.forum.event.my;

import com.calbeza.forum.base.BaseJsEvent;

public class JsOpenRedPacketEvent extends BaseJsEvent {
    public int open = 0;
    public String err = "";
    public Object object;
    public String functionName;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
