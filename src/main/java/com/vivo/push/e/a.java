/*
 * Keeps one shared instance, created on first call to a() through the holder class, that owns a
 * list of package names. b hands out a separate copy of the list, and c reports whether it has
 * entries.
 */
package com.vivo.push.e;

import java.util.ArrayList;

/**
 * 包列表管理
 */
public final class a {

    /**
     * vivo 相关包名
     */
    private static String[] vivoPackageNames = {"com.vivo.pushservice", "com.vivo.pushdemo.test", "com.vivo.sdk.test", "com.vivo.hybrid"};

    /**
     * 包列表
     */
    private ArrayList<String> packageList;

    /**
     * 静态内部类的单例模式
     */
    private static final class Holder {
        private static a instance = new a();
    }

    private a() {
        packageList = null;
        this.packageList = new ArrayList<>();
    }

    public static a a() {
        return Holder.instance;
    }

    /**
     * 获取包列表的副本
     */
    public final ArrayList<String> b() {
        // A new list is returned so callers can modify it without affecting the stored one.
        return new ArrayList(this.packageList);
    }

    /**
     * 包列表是否非空
     */
    public final boolean c() {
        ArrayList<String> arrayList = this.packageList;
        return arrayList != null && arrayList.size() != 0;
    }
}
