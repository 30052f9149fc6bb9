package com.calbeza.forum.util;

public class ColumnUtil { // SHELL
}
