package com.vivo.push.e;

import java.util.ArrayList;

/**
 * 包列表管理
 */
public final class a {

    /**
     * vivo 相关包名
     */
    private static String[] a_18 = {"com.vivo.pushservice", "com.vivo.pushdemo.test", "com.vivo.sdk.test", "com.vivo.hybrid"};

    /**
     * 包列表
     */
    private ArrayList<String> b;

    /**
     * 静态内部类的单例模式
     */
    private static final class a_2 {
        /**
         * Holder class is loaded on first call to a(), so the single instance is built lazily and
         * once, with class initialization guarding against races.
         */
        private static a a = new a();
    }

    private a() {
        b = null;
        ArrayList<String> arrayList = new ArrayList<>();
        this.b = arrayList;
    }

    public static a a() {
        return a_2.a;
    }

    /**
     * 获取包列表的副本
     */
    public final ArrayList<String> b() {
        // Returns a copy so callers can change their list without touching the shared one; the
        // list is never filled here, so the copy is empty.
        return new ArrayList(this.b);
    }

    /**
     * 包列表是否非空
     */
    public final boolean c() {
        ArrayList<String> arrayList = this.b;
        return arrayList != null && arrayList.size() != 0;
    }
}
