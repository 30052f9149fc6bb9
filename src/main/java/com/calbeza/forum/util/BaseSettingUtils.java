package com.calbeza.forum.util;

public class BaseSettingUtils { // SHELL
    public static BaseSettingUtils getInstance() { return null; }
}
