/*
 * Groups the error, login, HTTP and zip log entries for one upload; each is stored as given and
 * may be null.
 */
package com.calbeza.forum.entity;

/**
 * 一组被上传的log
 */
public class UploadLogGroup {
    /**
     * The fields are package-private, so code in the same package can set them without the
     * setters.
     */
    UploadLogEntity erorLog;
    UploadLogEntity loginLog;
    UploadLogEntity httpLog;
    /**
     * zipLog has no getter or setter here. Only the four-argument constructor or same-package code
     * can set it.
     */
    UploadLogEntity zipLog;

    public UploadLogEntity getErorLog() {
        return erorLog;
    }

    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }

    public UploadLogEntity getLoginLog() {
        return loginLog;
    }

    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }

    public UploadLogEntity getHttpLog() {
        return httpLog;
    }

    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }

    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog, UploadLogEntity zipLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
        this.zipLog = zipLog;
    }

    /**
     * This constructor leaves zipLog null, so code reading zipLog has to handle its absence.
     */
    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
    }
}
