/*
 * Immutable message carrying a failReason string, set once by the constructor and read through
 * getFailReason.
 */
package com.calbeza.forum.event.upload;

public class UploadUserAvatarFailedEvent {
    private String failReason;

    public UploadUserAvatarFailedEvent(String failReason) {
        this.failReason = failReason;
    }

    public String getFailReason() {
        return failReason;
    }
}
