/*
 * Tracks one picked media file through editing and upload: its type, size, paths, dimensions,
 * duration and the FileResponse results for the file and its cover. setUploadState and setProgress
 * store the value and then call the registered UploadListener, so a listener set with
 * setUploadListener hears every later change. The listener field is transient, so a serialized
 * copy arrives without one and reports nothing until a new listener is set. All other setters only
 * store.
 */
package com.calbeza.forum.entity.photo;

import com.calbeza.forum.entity.common.FileResponse;

import java.io.Serializable;

public class FileEntity implements Serializable {
    private int type;
    private String urlKey;
    private int width;
    private int height;
    private String path;
    private String coverImage;
    private String taskId;
    /**
     * path, compressPath, cropPath and uriString are independent strings; nothing here chooses
     * among them or keeps them consistent.
     */
    private String compressPath;
    private boolean needOrignal;
    private int uploadState;
    /**
     * fileResponse and coverImageResponse are separate results, so the cover's upload outcome
     * never overwrites the file's.
     */
    private FileResponse fileResponse;
    private double progress;
    private long duration;
    /**
     * One listener at a time: setUploadListener replaces any earlier one, and there is no getter.
     */
    private transient UploadListener uploadListener;
    private String cropPath;
    private long size;
    /**
     * uriString and needUploadVideoCover have setters but no getters here.
     */
    private String uriString;
    private long dateModified;
    private long videoId;
    private boolean hasEdited;
    private boolean needUploadVideoCover;
    private FileResponse coverImageResponse;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isNeedOrignal() {
        return needOrignal;
    }

    public void setNeedOrignal(boolean needOrignal) {
        this.needOrignal = needOrignal;
    }

    public int getUploadState() {
        return uploadState;
    }

    /**
     * The listener, if any, hears of every change of state.
     */
    public void setUploadState(int uploadState) {
        // The field is written before the callback, so a listener that reads getUploadState from
        // the passed entity sees the new value.
        this.uploadState = uploadState;
        if (uploadListener != null) {
            uploadListener.onUploadStateChange(this);
        }
    }

    public FileResponse getFileResponse() {
        return fileResponse;
    }

    public void setFileResponse(FileResponse fileResponse) {
        this.fileResponse = fileResponse;
    }

    public double getProgress() {
        return progress;
    }

    /**
     * Progress of the upload, 0 to 1; the listener, if any, hears of every change.
     */
    public void setProgress(double progress) {
        // No clamp is applied, so a value outside 0 to 1 is stored and passed on as given.
        this.progress = progress;
        if (uploadListener != null) {
            // The callback receives only the new value, not the entity, so a listener shared by
            // several files cannot tell which one changed.
            uploadListener.onProgressUpdate(progress);
        }
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }

    public void setNeedUploadVideoCover(boolean needUploadVideoCover) {
        this.needUploadVideoCover = needUploadVideoCover;
    }

    public FileResponse getCoverImageResponse() {
        return coverImageResponse;
    }

    public void setCoverImageResponse(FileResponse coverImageResponse) {
        this.coverImageResponse = coverImageResponse;
    }

    /**
     * Both callbacks run synchronously on whichever thread calls the setter; nothing here switches
     * threads.
     */
    public interface UploadListener {
        void onProgressUpdate(double progress);

        void onUploadStateChange(FileEntity fileEntity);
    }
}
