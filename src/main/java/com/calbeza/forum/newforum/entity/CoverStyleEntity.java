/*
 * A plain data holder for a style, a name, and selected and enabled flags.
 */
package com.calbeza.forum.newforum.entity;

/**
 * <p>
 * 描    述：封装帖子封面类别Data
 * </p>
 */
public class CoverStyleEntity {
    public int style;
    public String name;
    public boolean isSelect;
    public boolean isEnable;
}
