package com.calbeza.forum.util;

public class MatcherStringUtils { // SHELL
}
