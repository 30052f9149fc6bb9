/*
 * Parses page JSON with fastjson and checks that DataEntity.hasModuleData is false when every
 * module list is empty or absent. It is true as soon as any single list, here foot, holds one
 * module.
 */
package com.calbeza.forum.entity.infoflowmodule.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class ModuleDataEntityTest {

    @Test
    public void aPageHasModuleDataWhenAnyListHoldsAModule() {
        ModuleDataEntity.DataEntity empty = JSON.parseObject(
                "{\"top\":[],\"head\":[],\"feed\":[],\"foot\":[],\"ext\":{}}", ModuleDataEntity.DataEntity.class);
        // An empty object names no list at all, so hasModuleData must handle lists the JSON never
        // set, not just empty ones.
        ModuleDataEntity.DataEntity missing = JSON.parseObject("{}", ModuleDataEntity.DataEntity.class);
        ModuleDataEntity.DataEntity withFoot = JSON.parseObject(
                "{\"feed\":[],\"foot\":[{\"type\":101,\"data\":{}}]}", ModuleDataEntity.DataEntity.class);

        assertFalse(empty.hasModuleData());
        assertFalse(missing.hasModuleData());
        assertTrue(withFoot.hasModuleData());
    }
}
