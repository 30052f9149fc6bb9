package com.calbeza.forum.util;

public class UmengAnalyticsUtils { // SHELL
}
