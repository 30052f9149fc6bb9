/*
 * Records the state of one video file through compression and upload: two progress values, the
 * path, a duration, an int state, a size and a long id. The setters only store values. Nothing
 * here keeps the progress values in a range, orders the steps, or ties the state to the progress.
 */
package com.calbeza.forum.entity.video;

public class VideoUploadStateEntity {
    /**
     * Progress is a double with no fixed scale here, so callers must agree whether it runs up to 1
     * or up to 100.
     */
    private double compressProgress;
    private double uploadProgress;
    private String path;
    /**
     * The duration is text while the size is a double, and neither is computed from the other
     * here.
     */
    private String duration;
    private int state;
    private double fileSize;
    private long id;

    public double getCompressProgress() {
        return compressProgress;
    }

    public void setCompressProgress(double compressProgress) {
        this.compressProgress = compressProgress;
    }

    public double getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(double uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
