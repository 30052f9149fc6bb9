/*
 * Holds a list of module items. The list starts as an empty ArrayList, but setHeads can replace
 * it, including with null.
 */
package com.calbeza.forum.event.forum;

import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ForumPlateEvent {

  private List<ModuleItemEntity> heads = new ArrayList<>();

  public List<ModuleItemEntity> getHeads() {
    return heads;
  }

  public void setHeads(List<ModuleItemEntity> heads) {
    this.heads = heads;
  }
}
