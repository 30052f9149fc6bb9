/*
 * Plain holder for one marked run of text, with no logic of its own.
 */
package com.miterix.dbhelper.wedgit;

/**
 * A marked run in an edited text, such as an @mention: the text shown, the rule that marks it ("@"),
 * and the user it stands for.
 */
public class RObject {
    /**
     * Defaults to "@", so a new object is marked by "@" unless setObjectRule changes it.
     */
    private String objectRule = "@";
    private String objectText;
    /**
     * 0 until setUid is called.
     */
    private int uid;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
