package com.calbeza.forum.util;

public class AndroidLogSaveManager { // SHELL
    public static AndroidLogSaveManager getInstance() { return null; }
}
