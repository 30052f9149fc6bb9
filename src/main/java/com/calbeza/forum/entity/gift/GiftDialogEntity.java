/*
 * Holds one gift entry's name and icon strings plus three ints (gold, id and popularity), exposed
 * through paired getters and setters with no checks.
 */
package com.calbeza.forum.entity.gift;

public class GiftDialogEntity {
    private String name;
    private int gold;
    /**
     * id is a plain int, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    private int id;
    private String icon;
    private int popularity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }
}
