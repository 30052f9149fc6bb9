package com.calbeza.forum.util.crash;

public class CrashManager { // SHELL
    public static CrashManager getInstance() { return null; }
}
