/*
 * Holds one tab id, which is 0 until setCurrentTabId is called, because no constructor sets it.
 */
package com.calbeza.forum.event.forum;

public class ForumPlateRefreshEvent {

  public int getCurrentTabId() {
    return currentTabId;
  }

  public void setCurrentTabId(int currentTabId) {
    this.currentTabId = currentTabId;
  }

  private int currentTabId;
}
