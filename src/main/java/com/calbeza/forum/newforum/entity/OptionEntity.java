/*
 * A serializable poll option with an id and text. The package-private two-argument constructor is
 * the one ForumItemEntity.addOption calls.
 */
package com.calbeza.forum.newforum.entity;

import java.io.Serializable;

/**
 * <p>
 * 描    述：封装帖子中投票OptionEntity实体
 * </p>
 */
public class OptionEntity implements Serializable{
    public int id = 0;
    public String content = "";
    
    OptionEntity(int id, String content) {
        this.id = id;
        this.content = content;
    }
    
    public OptionEntity(){
    }
}
