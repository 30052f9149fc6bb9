/*
 * An abstract class with empty bodies rather than an interface, so a page overrides only the
 * actions its sheet offers; the int arguments carry a state value from the sheet.
 */
package com.calbeza.forum.wedgit.share;

/**
 * What the share sheet's actions tell the page that opened it; a page overrides the ones it
 * offers, the others do nothing.
 */
public abstract class OnShareDialogCallBack {
    public void onRefresh() {
    }

    public void onRefreshLong() {
    }

    public void onDelete() {
    }

    public void onEdit() {
    }

    public void onManager() {
    }

    public void onCollectStateChanged(int isCollect) {
    }

    public void onIntoBlacklist() {
    }

    public void onOutBlacklist() {
    }

    public void onViewMaster(int isViewMaster) {
    }

    public void onOrderDesc(int orderDesc) {
    }

    public void onJumpPage() {
    }
}
