package com.calbeza.forum.util;

public class UploadManagerUtils { // SHELL
    public static UploadManagerUtils getInstance() { return null; }
}
