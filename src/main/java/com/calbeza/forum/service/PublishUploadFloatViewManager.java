package com.calbeza.forum.service;

public class PublishUploadFloatViewManager { // SHELL
    public static PublishUploadFloatViewManager getInstance() { return null; }
}
