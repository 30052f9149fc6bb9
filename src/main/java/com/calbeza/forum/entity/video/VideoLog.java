/*
 * Wraps one log string; the empty constructor leaves it null until setLogs is called.
 */
package com.calbeza.forum.entity.video;

public class VideoLog {
    private String logs;

    public VideoLog(String logs) {
        this.logs = logs;
    }

    public VideoLog() {
    }

    public String getLogs() {
        return logs;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }
}
