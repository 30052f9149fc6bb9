package com.calbeza.forum.util;

public class DateUtil { // SHELL
}
