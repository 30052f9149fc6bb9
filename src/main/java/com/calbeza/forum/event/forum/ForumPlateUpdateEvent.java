/*
 * Pairs publish page data with a default tab index. data is null and the index is 0 until their
 * setters run, and neither value is checked against the other.
 */
package com.calbeza.forum.event.forum;

import com.calbeza.forum.newforum.entity.PublishForumPageData;

public class ForumPlateUpdateEvent {
  private PublishForumPageData data;

  private int defaultTabIndex;

  public PublishForumPageData getData() {
    return data;
  }

  public void setData(PublishForumPageData data) {
    this.data = data;
  }

  public int getDefaultTabIndex() {
    return defaultTabIndex;
  }

  public void setDefaultTabIndex(int defaultTabIndex) {
    this.defaultTabIndex = defaultTabIndex;
  }
}
