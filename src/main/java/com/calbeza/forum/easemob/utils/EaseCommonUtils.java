package com.calbeza.forum.easemob.utils;

public class EaseCommonUtils { // SHELL
}
