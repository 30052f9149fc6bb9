/*
 * Keeps only the item type, set by subclasses or setItemType and read back through getItemType.
 */
package com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.entity;

/**
 * An item of a list that mixes row layouts; its item type picks the layout.
 */
public abstract class MultiItemEntity {

    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
