package com.calbeza.forum.util;

public class StatisticsUtils { // SHELL
    public static StatisticsUtils getInstance() { return null; }
}
