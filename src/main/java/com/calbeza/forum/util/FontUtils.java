package com.calbeza.forum.util;

public class FontUtils { // SHELL
}
