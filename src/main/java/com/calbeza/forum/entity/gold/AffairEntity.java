/*
 * Holds display values for one entry: title, desc, link, levelname and two button texts as
 * strings, plus level and rank as ints. Each value sits behind a plain getter and setter with no
 * derived logic.
 */
package com.calbeza.forum.entity.gold;

public class AffairEntity {
    private String title;
    private String desc;
    private String link;
    private String levelname;
    /**
     * level and levelname are stored independently and nothing here derives one from the other, so
     * a caller changing one must set both.
     */
    private int level;
    private int rank;
    /**
     * The two button labels are separate strings, and either may be null when it was never set.
     */
    private String btn_left_text;
    private String btn_right_text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getBtn_left_text() {
        return btn_left_text;
    }

    public void setBtn_left_text(String btn_left_text) {
        this.btn_left_text = btn_left_text;
    }

    public String getBtn_right_text() {
        return btn_right_text;
    }

    public void setBtn_right_text(String btn_right_text) {
        this.btn_right_text = btn_right_text;
    }
}
