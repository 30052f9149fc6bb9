package com.calbeza.forum.util;

public class PreviewDataManager { // SHELL
    public static PreviewDataManager getInstance() { return null; }
}
