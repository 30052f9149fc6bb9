package com.calbeza.forum.service;

public class FileUploadTask { // SHELL
}
