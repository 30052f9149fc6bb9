/*
 * Holds one shared notifier and the set of muted groups, both reached through getInstance.
 */
package com.calbeza.forum.easemob;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat front (Easemob mode): its notifier, and the groups whose messages make no notification.
 */
public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private final EaseNotifier notifier = new EaseNotifier();
    private final List<String> noPushGroups = new ArrayList<>();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /** The groups (chat ids) with notifications off, as the chat server keeps them. */
    public synchronized void setNoPushGroups(List<String> groups) {
        noPushGroups.clear();
        if (groups != null) {
            noPushGroups.addAll(groups);
        }
    }

    public synchronized boolean isMessageNoPush(String groupId) {
        // A null id is never muted.
        return groupId != null && noPushGroups.contains(groupId);
    }
}
