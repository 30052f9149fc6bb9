/*
 * Collects progress samples for one image or video compression or upload job and writes them to a
 * log file as a single text block. Callers feed samples through addProgressEntity, which also
 * overwrites the job's file type, path and stage with each call. uploadProgessLog then builds a
 * header, the file size, one line per stored sample and a closing success or failure line. It
 * passes that text to AndroidLogSaveManager.getInstance().writeLogToTextFile and empties the
 * sample list. All state lives in public mutable fields on the instance, so samples from different
 * jobs mix unless each job has its own instance or the log is written between jobs.
 */
package com.calbeza.forum.entity;

import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.DateUtil;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 进度日志记录类
 */
public class ProgressLogManager {

    /**
     * VIDEO/IMAGE and COMPRESS/UPLOAD reuse the values 0 and 1 but belong to different fields:
     * fileType is compared with IMAGE and type with COMPRESS, so mixing them up still compiles but
     * picks the wrong branch.
     */
    public static final int VIDEO = 1;
    public static final int IMAGE = 0;
    public static final int COMPRESS = 0;
    public static final int UPLOAD = 1;
    /**
     * Samples build up across calls until uploadProgessLog clears them. A new sample that
     * ProgressLogEntity's equals matches to an existing one is not added.
     */
    public List<ProgressLogEntity> progressLogEntities = new ArrayList<>();
    /**
     * With these defaults, an instance that never got a sample counts as image compression. For
     * that case uploadProgessLog writes only the image banner line.
     */
    public int type = COMPRESS;
    public int fileType = IMAGE;
    public String path = "";
    public String size = "";


    public ProgressLogManager() {
    }

    /**
     * Each call replaces type, fileType and path with the latest arguments, so the log describes
     * the stage of the last sample even if earlier samples came from another stage or file.
     */
    public void addProgressEntity(int fileType, String path, int type, float progress) {
        this.type = type;
        this.fileType = fileType;
        this.path = path;
        ProgressLogEntity entity = new ProgressLogEntity(progress);
        if (!progressLogEntities.contains(entity)) {
            progressLogEntities.add(entity);
        }
    }

    /**
     * Same as the overload above, but the sample also carries a key. Only the image-upload branch
     * of uploadProgessLog prints the key.
     */
    public void addProgressEntity(int fileType, String path, int type, float progress, String key) {
        this.type = type;
        this.fileType = fileType;
        this.path = path;
        ProgressLogEntity entity = new ProgressLogEntity(progress, key);
        if (!progressLogEntities.contains(entity)) {
            progressLogEntities.add(entity);
        }
    }

    /**
     * 记录进度状态，失败原因，成功情况，需要在finally里边调取方法上传一次。否则成功的数据获取不到
     */
    public void uploadProgessLog(String failReason) {
        // The branch is chosen by fileType and then type. For an image, only the upload stage
        // writes details. For a video, COMPRESS writes the source path and UPLOAD writes the
        // compressed path. Example: fileType=VIDEO, type=UPLOAD, two samples and an empty
        // failReason give a banner, the path, the size, a start line, two sample lines and an
        // upload-finished line.
        StringBuilder builder = new StringBuilder();
        if (fileType == IMAGE) {
            builder.append("=================================图片处理==========================\n");
            if (type != COMPRESS) {
                builder.append("图片压缩后地址" + path + "\n");
                builder.append("图片压缩后大小" + FileUtils.getFileSize(path) + "\n");
                builder.append("图片开始上传" + "\n");
                for (ProgressLogEntity entity : progressLogEntities) {
                    builder.append("时间：" + entity.time + "进度:" + entity.progress + "  key=>" + entity.key + "\n");
                }
                // A failReason that StringUtils.isEmpty accepts is logged as success; any other
                // text is written as the failure reason.
                if (StringUtils.isEmpty(failReason)) {
                    builder.append("时间：" + DateUtil.getNormalDate() + "图片上传结束" + "\n");
                } else {
                    builder.append("时间：" + DateUtil.getNormalDate() + "图片上传失败原因：" + failReason + "\n");
                }
            }
        } else {
            builder.append("=================================视频处理==========================\n");
            if (type == COMPRESS) {
                builder.append("视频地址" + path + "\n");
                builder.append("视频大小" + FileUtils.getFileSize(path) + "\n");
                builder.append("视频开始压缩" + "\n");
                for (ProgressLogEntity entity : progressLogEntities) {
                    builder.append("时间：" + entity.time + "进度:" + entity.progress + "\n");
                }
                if (StringUtils.isEmpty(failReason)) {
                    builder.append("时间：" + DateUtil.getNormalDate() + "视频压缩结束" + "\n");
                } else {
                    builder.append("时间：" + DateUtil.getNormalDate() + "视频压缩失败原因：" + failReason + "\n");
                }
            } else {
                builder.append("视频压缩后地址" + path + "\n");
                builder.append("视频压缩后大小" + FileUtils.getFileSize(path) + "\n");
                builder.append("视频开始上传" + "\n");
                for (ProgressLogEntity entity : progressLogEntities) {
                    builder.append("时间：" + entity.time + "进度:" + entity.progress + "\n");
                }
                if (StringUtils.isEmpty(failReason)) {
                    builder.append("时间：" + DateUtil.getNormalDate() + "视频上传结束" + "\n");
                } else {
                    builder.append("时间：" + DateUtil.getNormalDate() + "视频上传失败原因：" + failReason + "\n");
                }
            }
        }
        AndroidLogSaveManager.getInstance().writeLogToTextFile(builder.toString());
        // Only the samples are cleared. type, fileType and path keep their values, so a later call
        // without new samples logs the old path with no progress lines.
        progressLogEntities.clear();
    }
}
