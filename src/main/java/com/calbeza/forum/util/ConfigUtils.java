package com.calbeza.forum.util;

public class ConfigUtils { // SHELL
}
