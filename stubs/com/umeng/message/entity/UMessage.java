// Stand-in for an Umeng push message (com.umeng.umsdk:push; its push channel is native).
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    /** The message's own key-value pairs. */
    public Map<String, String> extra = new HashMap<>();
}
