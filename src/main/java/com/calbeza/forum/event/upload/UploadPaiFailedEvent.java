/*
 * Holds one int index; the no-argument constructor leaves it at 0, which reads the same as a real
 * index of 0.
 */
package com.calbeza.forum.event.upload;

public class UploadPaiFailedEvent {
    private int publish_index;//重新上传时的索引

    public UploadPaiFailedEvent() {
    }

    public UploadPaiFailedEvent(int publish_index) {
        this.publish_index = publish_index;
    }

    public int getPublish_index() {
        return publish_index;
    }

    public void setPublish_index(int publish_index) {
        this.publish_index = publish_index;
    }
}
