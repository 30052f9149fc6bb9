/*
 * Serializable pair of a TypesBean list and an int required flag; required reads 0 until set.
 */
package com.calbeza.forum.entity.forum;

import com.miterix.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

public class ThemeTypeEntity implements Serializable {
    /**
     * Serializing a non-null list here works only if TypesBean is Serializable.
     */
    private List<TypesBean> types;
    private int required;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }
}
