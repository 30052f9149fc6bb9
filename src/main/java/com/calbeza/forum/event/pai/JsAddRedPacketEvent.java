/*
 * Message exposing order_id, package_id and funcationName through getters only; nothing here sets
 * them, so they start at 0, 0 and null.
 */
package com.calbeza.forum.event.pai;

public class JsAddRedPacketEvent {
    private int order_id;
    private int package_id;
    private String funcationName;

    public int getOrder_id() {
        return order_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public String getFuncationName() {
        return funcationName;
    }
}
