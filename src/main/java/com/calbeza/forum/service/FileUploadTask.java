/*
 * Uploads one file of a publish to Qiniu storage and records the outcome on the shared FileEntity,
 * which the publish reads for progress and state. upload() resets the entity and fetches an upload
 * token for the forum or user place. It then calls put() once, or twice for a video with a local
 * cover not yet uploaded: cover first, then the main file. Each put() ends either in a Done
 * continuation, which stores the parsed reply, or in fail(). The listener hears only the final
 * outcome: success after the main file, or the first failure at any step.
 */
package com.calbeza.forum.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.entity.common.FileResponse;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.QiNiuUtils;
import com.calbeza.forum.util.UploadManagerUtils;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.base.uploadtoken.QiNiuTokenProvider;
import com.qianfanyun.base.uploadtoken.SpaceType;
import com.qianfanyun.base.uploadtoken.TokenMineType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

import kotlin.Unit;

/**
 * The upload of one file of a publish to the object storage. The file's upload state goes 1
 * (uploading) then 2 (up, with the storage's reply as its file response) or 3 (failed); a video
 * that needs its cover uploads the cover first. The listener hears the end.
 */
public class FileUploadTask {

    public static final int STATE_UPLOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    /** The type of a video file (0 is a picture). */
    public static final int TYPE_VIDEO = 2;

    /**
     * Shared with the owning publish, which reads its state, progress and responses; this task is
     * the only writer shown here.
     */
    private final FileEntity fileEntity;
    /** A forum post's file (kept in the forum's place); else a Pai post's (the user's place). */
    private final boolean isForum;
    /**
     * May be null; every notification checks it first.
     */
    private UploadFilelistener uploadFilelistener;

    public FileUploadTask(FileEntity fileEntity, boolean isForum) {
        this.fileEntity = fileEntity;
        this.isForum = isForum;
    }

    public FileEntity getFileEntity() {
        return fileEntity;
    }

    public void setUploadFilelistener(UploadFilelistener uploadFilelistener) {
        this.uploadFilelistener = uploadFilelistener;
    }

    /** Starts (or restarts) the upload. */
    public void upload() {
        // Resetting before the token request means a restart also begins from uploading at zero
        // progress.
        fileEntity.setUploadState(STATE_UPLOADING);
        fileEntity.setProgress(0);
        final boolean video = fileEntity.getType() == TYPE_VIDEO;
        // One token request covers both kinds of file; the callback picks token.getImg() or
        // token.getVideo() per file.
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, isForum ? Position.FORUM : Position.USER,
                new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, token -> {
                    // When the token asks for renaming, put() makes its own object key; otherwise
                    // it passes a null key.
                    boolean rename = token.getRename() == 1;
                    String cover = fileEntity.getCoverImage();
                    // A cover whose response is already stored is skipped, so a restart after the
                    // cover succeeded uploads only the video. A missing or empty cover path goes
                    // straight to the main upload.
                    if (video && !TextUtils.isEmpty(cover) && new File(cover).exists() && fileEntity.getCoverImageResponse() == null) {
                        // Progress is off for the cover so the bar reflects only the main file; if
                        // the cover fails, fail() ends the task and the video never starts.
                        put(cover, token.getImg(), rename, false, response -> {
                            fileEntity.setCoverImageResponse(response);
                            putMain(token.getVideo(), rename);
                        });
                    } else {
                        putMain(video ? token.getVideo() : token.getImg(), rename);
                    }
                    // The token provider takes Kotlin function types, so each lambda must return
                    // Unit.
                    return Unit.INSTANCE;
                }, error -> {
                    // String.valueOf turns a null error text into "null" instead of throwing.
                    fail(error == null ? "获取上传凭证失败" : String.valueOf(error.getText()));
                    return Unit.INSTANCE;
                });
    }

    private void putMain(String token, boolean rename) {
        // The compressed copy is preferred when it exists; otherwise the original path is used.
        String path = TextUtils.isEmpty(fileEntity.getCompressPath()) ? fileEntity.getPath() : fileEntity.getCompressPath();
        put(path, token, rename, true, response -> {
            fileEntity.setFileResponse(response);
            // Progress reaches 1 only here, because the progress handler ignores values of 1 or
            // more.
            fileEntity.setProgress(1);
            fileEntity.setUploadState(STATE_SUCCESS);
            if (uploadFilelistener != null) {
                uploadFilelistener.onSuccess(this);
            }
        });
    }

    /**
     * Shared by the cover and main uploads; reportProgress decides whether progress is written to
     * the entity, and done receives the parsed reply. A missing file fails at once, before any
     * upload.
     */
    private void put(String path, String token, boolean rename, final boolean reportProgress, final Done done) {
        File file = new File(path);
        if (!file.exists()) {
            fail("文件不存在: " + path);
            return;
        }
        int dot = path.lastIndexOf('.');
        // Example: rename with "/sdcard/a/v.mp4" gives QiNiuUtils.formatKey() + ".mp4"; a path
        // with no dot gets no extension.
        String key = rename ? QiNiuUtils.formatKey() + (dot >= 0 ? path.substring(dot) : "") : null;
        // Empty extra params, no MIME type, no CRC check and no cancellation signal; only the
        // progress handler is set.
        UploadOptions options = new UploadOptions(new HashMap<String, String>(), null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Values below 1 only; completion is marked in putMain after the reply is stored.
                if (reportProgress && percent < 1) {
                    fileEntity.setProgress(percent);
                }
            }
        }, null);
        UploadManagerUtils.getInstance().getUploadManager().put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A null info, a non-OK status or a missing body all count as failure; the
                // ResponseInfo goes to the Qiniu log first.
                if (info == null || !info.isOK() || response == null) {
                    AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
                    fail(info == null ? "上传失败" : "上传失败 " + info.error);
                    return;
                }
                FileResponse fileResponse = JSON.parseObject(response.toString(), FileResponse.class);
                // A reply without a name takes the key the storage reports in this callback.
                if (TextUtils.isEmpty(fileResponse.name)) {
                    fileResponse.name = key;
                }
                done.with(fileResponse);
            }
        }, options);
    }

    /**
     * Used for every failure path, so state 3 and the listener call always go together.
     */
    private void fail(String message) {
        fileEntity.setUploadState(STATE_FAILED);
        if (uploadFilelistener != null) {
            uploadFilelistener.onfail(this, message);
        }
    }

    /**
     * The step to run after a successful put(): store the cover response and start the main
     * upload, or finish the task.
     */
    private interface Done {
        void with(FileResponse response);
    }

    /**
     * onSuccess comes only after the main file is up; onfail carries the message from whichever
     * step failed first.
     */
    public interface UploadFilelistener {
        void onSuccess(FileUploadTask fileUploadTask);

        void onfail(FileUploadTask fileUploadTask, String errorMessage);
    }
}
