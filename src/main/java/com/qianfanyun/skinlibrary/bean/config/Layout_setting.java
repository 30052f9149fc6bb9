/*
 * Top of the layout config: the tab bar's look plus its Module list, where list position is tab
 * position. Either one is null when the config lacks it.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.List;

/**
 * The bottom tab bar's look and its modules, one per tab, left to right.
 */
public class Layout_setting implements Serializable {

    private Tab tab;
    private List<Module> modules;

    public Tab getTab() {
        return tab;
    }

    public void setTab(Tab tab) {
        this.tab = tab;
    }

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }
}
