/*
 * Keeps one shared PublishInitConfig reachable through a lazily created singleton. The config
 * stays null until a caller assigns it.
 */
package com.calbeza.forum.newforum.utils;

import com.calbeza.forum.newforum.entity.PublishInitConfig;

public class ForumPublishDataManager {

    private static ForumPublishDataManager forumPublishDataManager = null;

    public PublishInitConfig publishInitConfig;

    private ForumPublishDataManager() {

    }

    public static ForumPublishDataManager getInstance() {
        if (null == forumPublishDataManager) {
            forumPublishDataManager = new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }
}
