/*
 * Callback type that receives the final file list from PictureSelector.
 */
package com.calbeza.forum.activity.photo.refactor;

import com.calbeza.forum.entity.photo.FileEntity;

import java.util.List;

/**
 * Gets the files the user picked (and, when asked for, compressed, cropped or uploaded) in the
 * media picker started by {@link PictureSelector#forResult(OnResultCallbackListener)}.
 */
public interface OnResultCallbackListener {
    /**
     * deliver() calls it on the main thread.
     */
    void onResult(List<FileEntity> result);
}
