package com.calbeza.forum.util;

public class Utils { // SHELL
}
