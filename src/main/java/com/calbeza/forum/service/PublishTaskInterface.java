/*
 * Declares what a background publish exposes to the floating progress view and the drafts screen:
 * one upload task per file, ways to start or retry a file's upload, and progress and state for
 * display.
 */
package com.calbeza.forum.service;

import com.calbeza.forum.entity.photo.FileEntity;

import java.util.List;

/**
 * A publish that runs in the background: its files upload one task each, then the post goes out.
 */
public interface PublishTaskInterface {

    /**
     * Each task keeps its file's state and progress on the task's FileEntity.
     */
    List<FileUploadTask> getFileUploadTasks();

    /** Starts uploading the file, unless it is up or on its way already. */
    void addEveryUploadFileTask(FileEntity fileEntity);

    /** Uploads the file again after a failure. */
    void restartTask(FileEntity fileEntity);

    /** Progress so far, out of {@link #getTotalProgress()}. */
    double getCurrentProgress();

    double getTotalProgress();

    /** 0 waiting, 1 uploading, 2 published, 3 failed. */
    int getTaskState();
}
