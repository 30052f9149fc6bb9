package com.calbeza.forum.util;

public class FileUtils { // SHELL
}
