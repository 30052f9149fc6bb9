/*
 * Installs itself as the default uncaught-exception handler and writes each crash as a text report
 * in the app's private crash folder. It then passes the crash on to the handler that was installed
 * before it. uploadError later reads every report, posts its name and content to the site's
 * upload-log endpoint, deletes each one the server accepts and shows a toast per result. init must
 * run first; crashes that happen before it are not recorded.
 */
package com.calbeza.forum.util.crash;

import android.app.Application;
import android.os.Build;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UpLoadErrorLogService;
import com.calbeza.forum.base.retrofit.HostManager;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.ResourceUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps a report of each crash in the crash folder, then lets the system handle the crash; the
 * help screen (and the chat sync after a failure) send the reports to the server.
 */
public class CrashManager implements Thread.UncaughtExceptionHandler {

    private static final CrashManager INSTANCE = new CrashManager();
    /**
     * The handler in place before init, kept so that crashes still reach it after the report is
     * written.
     */
    private Thread.UncaughtExceptionHandler systemHandler;
    private File crashDir;

    public static CrashManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        crashDir = new File(application.getFilesDir(), "crash");
        // Captured before the replacement; swapping the two lines would make the manager hand
        // crashes back to itself.
        systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The report is written before handing over, since the earlier handler may end the
        // process.
        saveReport(thread, throwable);
        if (systemHandler != null) {
            systemHandler.uncaughtException(thread, throwable);
        }
    }

    private void saveReport(Thread thread, Throwable throwable) {
        if (crashDir == null) {
            return;
        }
        // Created on each crash, so a deleted folder does not lose the report.
        crashDir.mkdirs();
        // Reports are named by the second, in the form crash_<date>_<time>.txt.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, "crash_" + time + ".txt")))) {
            writer.println("time: " + time);
            writer.println("version: " + ResourceUtils.getStringFromConfig(R.string.versionName));
            writer.println("device: " + Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            writer.println("thread: " + thread.getName());
            // The printed trace includes the cause chain, so wrapped exceptions keep their origin.
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Sends the kept crash reports; each one the server accepts is removed. */
    public void uploadError() {
        // listFiles is null when the folder does not exist yet, which is treated like having no
        // reports.
        File[] reports = crashDir == null ? null : crashDir.listFiles();
        if (reports == null || reports.length == 0) {
            toast("没有需要上传的错误日志");
            return;
        }
        for (final File report : reports) {
            Map<String, String> log = new HashMap<>();
            try {
                log.put("name", report.getName());
                log.put("content", new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                // An unreadable report is skipped and stays for the next upload.
                continue;
            }
            // One request per report, all started at once on the io scheduler; results arrive on
            // the main thread, where the toasts are shown.
            RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(UpLoadErrorLogService.class)
                    .uploadLogString(HostManager.HOST + "site/upload-log", log)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        if (entity != null && entity.code == 0) {
                            // Deleted only on code 0, so reports that failed are sent again on the
                            // next call.
                            report.delete();
                            toast("错误日志已上传");
                        } else {
                            toast("错误日志上传失败");
                        }
                    }, error -> toast("错误日志上传失败"));
        }
    }

    private void toast(String text) {
        // No toast is shown when the application object is not available.
        if (ApplicationUtils.getApp() != null) {
            Toast.makeText(ApplicationUtils.getApp(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
