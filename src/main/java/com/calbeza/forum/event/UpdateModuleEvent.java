/*
 * Wraps one ModuleItemEntity given at construction; the setter can swap it, and the getter returns
 * that same reference.
 */
package com.calbeza.forum.event;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * 更新首页模块事件
 */
public class UpdateModuleEvent {
    private ModuleItemEntity entity;

    public UpdateModuleEvent(ModuleItemEntity entity) {
        this.entity = entity;
    }

    public ModuleItemEntity getEntity() {
        return entity;
    }

    public void setEntity(ModuleItemEntity entity) {
        this.entity = entity;
    }
}
