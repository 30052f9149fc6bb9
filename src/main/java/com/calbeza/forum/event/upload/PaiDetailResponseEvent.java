/*
 * Wraps a single ModuleDataEntity.DataEntity passed to the constructor. The field is
 * package-private, so code in the same package can bypass the getter and setter.
 */
package com.calbeza.forum.event.upload;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;

public class PaiDetailResponseEvent {

    ModuleDataEntity.DataEntity dataEntity;

    public PaiDetailResponseEvent(ModuleDataEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public ModuleDataEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
