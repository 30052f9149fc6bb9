/*
 * Clears every notification through ImNotificationManager's single instance.
 */
package com.calbeza.forum.easemob;

import com.calbeza.forum.qfim.ImNotificationManager;

/** The chat notifications: reset() takes down the ones shown so far (the user is reading the messages). */
public class EaseNotifier {

    public void reset() {
        ImNotificationManager.INSTANCE.removeAllNotification();
    }
}
