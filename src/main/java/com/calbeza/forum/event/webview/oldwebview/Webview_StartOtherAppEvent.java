/*
 * An event, a BaseJsEvent subclass, that carries the package name of another app to start; the
 * name is fixed when the event is built.
 */
package com.calbeza.forum.event.webview.oldwebview;

import com.calbeza.forum.base.BaseJsEvent;

public class Webview_StartOtherAppEvent extends BaseJsEvent {
    private String packageName;

    public Webview_StartOtherAppEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
