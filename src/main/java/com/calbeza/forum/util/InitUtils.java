package com.calbeza.forum.util;

public class InitUtils { // SHELL
}
