package com.calbeza.forum.util;

public class SmileUtils { // SHELL
}
