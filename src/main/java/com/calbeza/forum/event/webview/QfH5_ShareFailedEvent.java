/*
 * Immutable event carrying a failure-reason string set at construction.
 */
package com.calbeza.forum.event.webview;

public class QfH5_ShareFailedEvent {
    private String failedReason;
    public QfH5_ShareFailedEvent(String failedReason){
        this.failedReason = failedReason;
    }

    public String getFailedReason() {
        return failedReason;
    }
}
