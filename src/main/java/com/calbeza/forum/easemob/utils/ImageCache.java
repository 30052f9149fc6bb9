package com.calbeza.forum.easemob.utils;

public class ImageCache { // SHELL
    public static ImageCache getInstance() { return null; }
}
