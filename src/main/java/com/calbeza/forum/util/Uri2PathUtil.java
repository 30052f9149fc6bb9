package com.calbeza.forum.util;

public class Uri2PathUtil { // SHELL
}
