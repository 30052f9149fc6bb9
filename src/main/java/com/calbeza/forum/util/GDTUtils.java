package com.calbeza.forum.util;

public class GDTUtils { // SHELL
}
