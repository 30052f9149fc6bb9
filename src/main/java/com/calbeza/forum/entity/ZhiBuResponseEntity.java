/*
 * A title plus a list of ZhiBuEntity items in public fields; list stays null until assigned.
 */
package com.calbeza.forum.entity;

import java.util.List;

/**
 * 支部列表返回
 */
public class ZhiBuResponseEntity {

    public String title;

    public List<ZhiBuEntity> list;


}
