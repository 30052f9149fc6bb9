/*
 * Holds a permission's name, description and permission string, all set once through the
 * constructor.
 */
package com.calbeza.forum.entity.my;

public class PrivatePermissionEntity {
    private String name;
    private String des;
    private String permission;

    /**
     * There are no setters, so these three values stay as passed. Null arguments are stored
     * without any check.
     */
    public PrivatePermissionEntity(String name, String des, String permission) {
        this.name = name;
        this.des = des;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getPermission() {
        return permission;
    }
}
