package com.calbeza.forum.util;

public class X5Utils { // SHELL
}
