package com.calbeza.forum.util;

public class UmengInitUtils { // SHELL
}
