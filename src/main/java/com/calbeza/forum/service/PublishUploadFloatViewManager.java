/*
 * Holds the background publishes in progress as a single shared list. Adding a task starts the
 * floating view service. Every add or remove posts a snapshot of the list to the app's event bus
 * on the main thread, so subscribers always receive a whole list.
 */
package com.calbeza.forum.service;

import android.os.Handler;
import android.os.Looper;

import com.calbeza.forum.MyApplication;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The background publishes in progress. The floating progress view shows while there are any;
 * each change sends it (and the drafts screen) the current list on the event bus.
 */
public class PublishUploadFloatViewManager {

    private static final PublishUploadFloatViewManager INSTANCE = new PublishUploadFloatViewManager();
    /**
     * Lets update() be called from any thread, including upload callbacks, while the bus still
     * posts on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Public, but every access here locks on the list itself; other code touching it must lock the
     * same way.
     */
    public final List<PublishTaskInterface> taskList = new ArrayList<>();

    public static PublishUploadFloatViewManager getInstance() {
        return INSTANCE;
    }

    public void addTask(PublishTaskInterface task) {
        synchronized (taskList) {
            if (!taskList.contains(task)) {
                taskList.add(task);
            }
        }
        // Runs on every add, including when the task was already in the list.
        PublishTaskFloatViewService.startService(ApplicationUtils.getApp());
        update();
    }

    public void removeTask(PublishTaskInterface task) {
        synchronized (taskList) {
            taskList.remove(task);
        }
        update();
    }

    /** Sends the current list, on the main thread. */
    public void update() {
        final List<PublishTaskInterface> tasks;
        synchronized (taskList) {
            // The copy is made under the lock, so the posted list cannot change after posting;
            // later changes arrive in a later post.
            tasks = new ArrayList<>(taskList);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MyApplication.getBus().post(tasks);
            }
        });
    }
}
