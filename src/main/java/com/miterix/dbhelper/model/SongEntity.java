/*
 * Stored row describing one chosen music track: display text, where the file lies on the device
 * and, after upload, its remote link.
 */
package com.miterix.dbhelper.model;

/**
 * A piece of music picked for a post or live room: the local file, and its link once uploaded.
 * duration is in milliseconds.
 */
public class SongEntity {
    /**
     * Row key, nullable before the track is stored.
     */
    private Long id;
    private String title;
    private String singer;
    /**
     * Full local path; fileName is held separately, so showing the name needs no path splitting.
     */
    private String filePath;
    private String fileName;
    private String fileUrl;
    /**
     * An int of milliseconds reaches about 24.8 days, far beyond any song; 180000 is three
     * minutes.
     */
    private int duration;

    public SongEntity() {
    }

    /**
     * Argument order is id, title, singer, filePath, fileName, fileUrl, duration; five Strings in
     * a row swap silently if misordered.
     */
    public SongEntity(Long id, String title, String singer, String filePath, String fileName, String fileUrl, int duration) {
        this.id = id;
        this.title = title;
        this.singer = singer;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.duration = duration;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSinger() {
        return this.singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
