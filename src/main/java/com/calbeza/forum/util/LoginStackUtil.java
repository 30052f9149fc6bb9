package com.calbeza.forum.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one login or registration flow, so that finishing the flow closes them all.
 */
public class LoginStackUtil {

    private static final LoginStackUtil INSTANCE = new LoginStackUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static LoginStackUtil getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every screen of the flow. */
    public void clearActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
