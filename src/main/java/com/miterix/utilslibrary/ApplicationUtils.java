/*
 * Keeps the Application and an ordered list of its live activities, kept up to date by an
 * ActivityLifecycle callback that init registers. Creating, starting or resuming an activity moves
 * it to the end of the list, and destroying it removes it, so the last entry is the top activity.
 * A count of started activities decides foreground and background, and listeners are told of each
 * change. The static helpers read or copy that list, and getApp can register the callbacks on
 * first use when init was never called.
 */
package com.miterix.utilslibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds the application and a stack of the live activities, fed by activity lifecycle callbacks
 * that {@link #init(Application)} registers.
 */
public class ApplicationUtils {

    /**
     * Static so the helpers work without a reference; the suppression covers holding a Context in
     * a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;
    /**
     * One callback object for the life of the process; init registers this same instance again
     * when the application changes.
     */
    private static final ActivityLifecycle ACTIVITY_LIFECYCLE = new ActivityLifecycle();

    private ApplicationUtils() {
    }

    public static void init(Application application) {
        // Calling init again with the same application does nothing, so the callbacks are never
        // registered twice on it.
        if (sApplication == application) {
            return;
        }
        if (sApplication != null) {
            // a new application starts with none of the old one's activities
            sApplication.unregisterActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE);
            ACTIVITY_LIFECYCLE.activityList.clear();
            // The count is reset too, so the first start under the new application reports
            // foreground.
            ACTIVITY_LIFECYCLE.startedCount = 0;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE);
    }

    /**
     * The application given to init; before init it is looked up from the running ActivityThread,
     * so code that runs early in Application.onCreate still gets it.
     */
    public static Application getApp() {
        if (sApplication != null) {
            return sApplication;
        }
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            // A static method invoked with a null receiver; if it gives no Application, nothing is
            // registered and null is returned.
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                init((Application) app);
            }
        } catch (Exception e) {
            // Any reflection failure is rethrown as a NullPointerException with this message.
            throw new NullPointerException("ApplicationUtils: init() was not called and no application is running");
        }
        return sApplication;
    }

    public static ActivityLifecycle getActivityLifecycle() {
        return ACTIVITY_LIFECYCLE;
    }

    /**
     * The activities alive now, oldest first.
     */
    public static List<Activity> getActivityList() {
        // A copy, so callers can loop over it while activities are added or removed.
        return new ArrayList<>(ACTIVITY_LIFECYCLE.activityList);
    }

    public static int getActivitySize() {
        return ACTIVITY_LIFECYCLE.activityList.size();
    }

    public static boolean isActivityAlone() {
        // True only when exactly one activity is alive; zero activities gives false.
        return getActivitySize() == 1;
    }

    /**
     * The most recently started activity, or null when none is alive.
     */
    public static Activity getTopActivity() {
        LinkedList<Activity> list = ACTIVITY_LIFECYCLE.activityList;
        // May return an activity that is already finishing, since only onActivityDestroyed removes
        // entries.
        return list.isEmpty() ? null : list.getLast();
    }

    public static boolean isTopActivity(Class<? extends Activity> clazz) {
        Activity top = getTopActivity();
        // Exact class match: an instance of a subclass of clazz does not count.
        return top != null && top.getClass().equals(clazz);
    }

    public static boolean isActivityExist(Class<? extends Activity> clazz) {
        return getActivity(clazz) != null;
    }

    /**
     * The newest live activity of that class, or null.
     */
    public static Activity getActivity(Class<? extends Activity> clazz) {
        List<Activity> list = getActivityList();
        // Walks from the end, so when there are several instances the newest is returned.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(clazz)) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every live activity of that class.
     */
    public static void killActivity(Class<? extends Activity> clazz) {
        for (Activity activity : getActivityList()) {
            // Loops over a copy so that changes to the list cannot disturb it; activities already
            // finishing are skipped.
            if (activity.getClass().equals(clazz) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The class name of the activity that was resumed before the current one.
     */
    public static String getLastActivityName() {
        // Empty until a second distinct activity class has been resumed.
        return ACTIVITY_LIFECYCLE.lastActivityName;
    }

    /**
     * Opens the launcher activity of another installed app; returns false when it has none.
     */
    public static boolean startOtherApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // Lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Tracks the activity stack and tells listeners when the app goes to the background (no
     * started activity) and back to the foreground.
     */
    public static class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        final LinkedList<Activity> activityList = new LinkedList<>();
        /**
         * Keyed by the caller's object, so adding under an existing key replaces that listener;
         * listeners are called in the order they were added.
         */
        final Map<Object, OnAppStatusChangedListener> statusListeners = new LinkedHashMap<>();
        /**
         * Number of activities started but not yet stopped. Going from 0 to 1 means foreground,
         * and going from 1 to 0 means background.
         */
        private int startedCount;
        private String currentActivityName = "";
        String lastActivityName = "";

        public void addListener(Object key, OnAppStatusChangedListener listener) {
            statusListeners.put(key, listener);
        }

        public void removeListener(Object key) {
            statusListeners.remove(key);
        }

        private void setTop(Activity activity) {
            // Removing and then adding keeps each activity in the list once and moves it to the
            // end.
            activityList.remove(activity);
            activityList.addLast(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTop(activity);
            // Post-increment, so onForeground fires only when the count goes from 0 to 1; a second
            // activity starting over the first does not fire it.
            if (startedCount++ == 0) {
                // Iterates a copy so a listener may add or remove listeners while it is being
                // called.
                for (OnAppStatusChangedListener listener : new ArrayList<>(statusListeners.values())) {
                    listener.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTop(activity);
            String name = activity.getClass().getName();
            // Resuming the same class twice in a row leaves lastActivityName unchanged, so it
            // names the previous different class.
            if (!name.equals(currentActivityName)) {
                lastActivityName = currentActivityName;
                currentActivityName = name;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going below 0, as when a stop arrives for an activity
            // started before registration; onBackground fires only on the step from 1 to 0.
            if (startedCount > 0 && --startedCount == 0) {
                for (OnAppStatusChangedListener listener : new ArrayList<>(statusListeners.values())) {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The only place an activity leaves the list.
            activityList.remove(activity);
        }
    }
}
