/*
 * Appends time-stamped entries to named text files in the log folder: the general log, chat,
 * publishing, Qiniu uploads and API errors. Every entry goes through the synchronized write(), one
 * file per kind. A file at or over 1 MB is overwritten by its next entry. API and publish entries
 * also carry the timing text stored in requestParmer under the URL plus "netProgress"; that text
 * is removed when used, so it is attached to only one entry.
 */
package com.calbeza.forum.util;

import com.calbeza.forum.common.AppConfig;
import com.miterix.utilslibrary.ApplicationUtils;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;

/**
 * Writes the app's diagnostic logs (chat connection, publishing, uploads, failed API calls) into
 * text files under the log folder, for the help screens to show and send.
 */
public class AndroidLogSaveManager {

    /** Logs of one file grow to this size; then the file starts over. */
    private static final long MAX_FILE_SIZE = 1024 * 1024;
    /**
     * Single shared instance, so write()'s lock covers all callers.
     */
    private static final AndroidLogSaveManager INSTANCE = new AndroidLogSaveManager();

    /** The timing log of slow or failed requests, by URL, to go with their error entries. */
    public final Map<String, String> requestParmer = new ConcurrentHashMap<>();

    public static AndroidLogSaveManager getInstance() {
        return INSTANCE;
    }

    /** The folder of the log files. */
    public File getLogFolder() {
        String path = AppConfig.LOG_TEXT;
        // Without a configured path the logs go to "log_text" under the app cache dir. The folder
        // is recreated on every call if it was deleted.
        File dir = path != null ? new File(path) : new File(ApplicationUtils.getApp().getCacheDir(), "log_text");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Makes sure the log folder and the general log file exist. */
    public void createLogTxt() {
        // The same file that writeLogToTextFile appends to.
        File file = new File(getLogFolder(), "log.txt");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeLogToTextFile(String text) {
        write("log.txt", text);
    }

    public void writeImLog(String text) {
        write("im_log.txt", text);
    }

    public void writePublishLog(String text) {
        write("publish_log.txt", text);
    }

    public void writeQiNiuLog(ResponseInfo info) {
        // String.valueOf writes "null" for a null info, which FileUploadTask passes when the
        // upload gave no info.
        write("qiniu_log.txt", String.valueOf(info));
    }

    /** A call whose reply could not be handled. */
    public <T> void saveApiErrorLog(Request request, int code, T body, Exception e) {
        StringWriter trace = new StringWriter();
        // Without an exception the trace part is empty.
        if (e != null) {
            e.printStackTrace(new PrintWriter(trace));
        }
        String url = request == null ? "" : request.url().toString();
        // A null request is logged with an empty URL; the body goes in through its toString, or
        // "null".
        write("api_error.txt", "url: " + url + "\ncode: " + code + "\nbody: " + body + "\n" + trace + netProgress(url));
    }

    /** A call that failed (code != 200) or that the server refused (ret != 0). */
    public void saveApiErrorLog(String request, int code, String url, String response, String reason) {
        write("api_error.txt", reason + "\ncode: " + code + "\n" + request + "\nresponse: " + response + netProgress(url));
    }

    /** A publishing call that succeeded. */
    public void saveLogForResult(String request, String response, String url, String title) {
        write("publish_log.txt", title + "\n" + request + "\nresponse: " + response + netProgress(url));
    }

    private String netProgress(String url) {
        // Removing the entry means the timing appears in at most one log entry; a null URL adds
        // nothing.
        String progress = url == null ? null : requestParmer.remove(url + "netProgress");
        return progress == null ? "" : "\n" + progress;
    }

    /**
     * Synchronized so entries from different threads do not interleave within a file.
     */
    private synchronized void write(String fileName, String text) {
        File file = new File(getLogFolder(), fileName);
        // Example: a file of 1,048,576 bytes or more gets append false, so FileWriter truncates it
        // and the new entry becomes its only content.
        boolean append = !file.exists() || file.length() < MAX_FILE_SIZE;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The writer is closed by try-with-resources; on an IOException the entry is lost and only
        // the stack trace is printed.
        try (Writer writer = new FileWriter(file, append)) {
            writer.write(time + "\n" + text + "\n\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
