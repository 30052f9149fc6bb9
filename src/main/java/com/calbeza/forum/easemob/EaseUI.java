package com.calbeza.forum.easemob;

public class EaseUI { // SHELL
    public static EaseUI getInstance() { return null; }
}
