/*
 * Bundles a home-columns entity, a type string, an edit flag, a list of column-edit entries, a
 * current position and an int-keyed SparseArray of fragments. The constructor takes all six, and
 * each can be replaced through a setter. The constructor keeps the references it is given and the
 * getters return them unchanged, so a receiver that changes the list or the fragment array changes
 * the sender's objects as well.
 */
package com.calbeza.forum.event;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.calbeza.forum.entity.column.HomeColumnsEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

public class ColumnResult2Event {
    private HomeColumnsEntity entity = null;
    private String type;
    private boolean isEdit = false;

    /**
     * The only constructor always overwrites this empty list, so the field is null whenever the
     * caller passes null.
     */
    private List<ColumnEditEntity> columns = new ArrayList<>();


    private int currentPosition;


    /**
     * currentPosition comes before type and isEdit comes last, unlike the field order; the
     * SparseArray parameter becomes mFragments.
     */
    public ColumnResult2Event(HomeColumnsEntity entity, SparseArray<Fragment> hashMap, List<ColumnEditEntity> columns, int currentPosition, String type, boolean isEdit) {
        this.entity = entity;
        this.currentPosition = currentPosition;
        this.type = type;
        this.mFragments = hashMap;
        this.columns = columns;
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public HomeColumnsEntity getEntity() {
        return entity;
    }

    public void setEntity(HomeColumnsEntity entity) {
        this.entity = entity;
    }

    public List<ColumnEditEntity> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnEditEntity> columns) {
        this.columns = columns;
    }

    private SparseArray<Fragment> mFragments;

    public SparseArray<Fragment> getmFragments() {
        return mFragments;
    }

    public void setmFragments(SparseArray<Fragment> mFragments) {
        this.mFragments = mFragments;
    }
}
