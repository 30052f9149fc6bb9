/*
 * Holds the list of top-search items as one bean; items stays null until setItems is called.
 */
package com.calbeza.forum.powerfusearch.entity;

import java.util.List;

public class InfoFlowTopSearchEntity {
    private List<TopSearchItemEntity> items;

    public List<TopSearchItemEntity> getItems() {
        return items;
    }

    public void setItems(List<TopSearchItemEntity> items) {
        this.items = items;
    }
}
