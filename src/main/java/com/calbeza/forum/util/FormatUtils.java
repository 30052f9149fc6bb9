package com.calbeza.forum.util;

public class FormatUtils { // SHELL
}
