/*
 * Mutable holder for one mention record: an int start index and two strings. The constructor sets
 * all three and each has its own setter. Nothing is validated, so any index or null string is kept
 * as given.
 */
package com.calbeza.forum.entity.at;

// @人的信息保存
public class ATEntity {
    /**
     * Stored exactly as passed; nothing here checks it against any text length.
     */
    private int startIndex;
    private String qf_String;
    private String useName;//标记用户名

    public ATEntity(int startIndex, String qf_String, String useName) {
        this.startIndex = startIndex;
        this.qf_String = qf_String;
        this.useName = useName;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getQf_String() {
        return qf_String;
    }

    public void setQf_String(String qf_String) {
        this.qf_String = qf_String;
    }
}
