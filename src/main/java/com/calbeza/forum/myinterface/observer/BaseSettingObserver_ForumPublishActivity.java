package com.calbeza.forum.myinterface.observer;

import com.calbeza.forum.myinterface.BaseSettingObserver;

/**
 * The base-settings observer that ForumPublish screens implement themselves.
 */
public interface BaseSettingObserver_ForumPublishActivity extends BaseSettingObserver {
}
