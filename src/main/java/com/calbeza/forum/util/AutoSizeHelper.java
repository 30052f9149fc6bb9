package com.calbeza.forum.util;

public class AutoSizeHelper { // SHELL
}
