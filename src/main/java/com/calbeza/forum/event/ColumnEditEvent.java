/*
 * Pair of strings, a flag and an edit value, both settable after construction.
 */
package com.calbeza.forum.event;

public class ColumnEditEvent {
    private String mFlag;
    private String mEdit;

    /**
     * Takes flag first, then edit, though it assigns them in reverse order.
     */
    public ColumnEditEvent(String flag, String edit) {
        mEdit = edit;
        mFlag = flag;
    }

    public String getmEdit() {
        return mEdit;
    }

    public void setmEdit(String mEdit) {
        this.mEdit = mEdit;
    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String mFlag) {
        this.mFlag = mFlag;
    }
}
