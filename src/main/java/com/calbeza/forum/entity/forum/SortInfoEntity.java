/*
 * Serializable wrapper for a list of SortTypeEntity groups, stored and returned as the same
 * reference.
 */
package com.calbeza.forum.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortInfoEntity implements Serializable {
    private List<SortTypeEntity> types;

    public List<SortTypeEntity> getTypes() {
        return types;
    }

    public void setTypes(List<SortTypeEntity> types) {
        this.types = types;
    }
}
