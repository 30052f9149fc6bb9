/*
 * Each item exposes an integer type code that picks its row layout.
 */
package com.qianfanyun.qfui.recycleview.entity;

/**
 * A list item that says which of a BaseMultiItemQuickAdapter's row layouts it uses.
 */
public interface MultiItemEntity {

    int getItemType();
}
