/*
 * Wraps a single ExtEntity nested in ModuleDataEntity.DataEntity, given at construction and
 * replaceable by the setter.
 */
package com.calbeza.forum.event;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * 首页专题EVENT
 */
public class HomeSpecialTopicEvent {
    private ModuleDataEntity.DataEntity.ExtEntity extEntity;

    public HomeSpecialTopicEvent(ModuleDataEntity.DataEntity.ExtEntity extEntity) {
        this.extEntity = extEntity;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public ModuleDataEntity.DataEntity.ExtEntity getExtEntity() {
        return extEntity;
    }

    public void setExtEntity(ModuleDataEntity.DataEntity.ExtEntity extEntity) {
        this.extEntity = extEntity;
    }
}
