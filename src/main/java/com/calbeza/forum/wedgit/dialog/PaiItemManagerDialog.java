/*
 * Only a listener contract: onDelete receives the list position to remove, and onAddBlackList
 * receives the uid whose items should go.
 */
package com.calbeza.forum.wedgit.dialog;

/**
 * Holds the listener through which the item-manage sheets of the feeds (FollowFlowManagerDialog)
 * tell the list to drop an item the user deleted, or the items of a user put in the blacklist.
 */
public class PaiItemManagerDialog {

    public interface OnUpdateListListener {
        void onDelete(int position);

        void onAddBlackList(int uid);
    }
}
