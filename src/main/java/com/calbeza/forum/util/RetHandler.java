package com.calbeza.forum.util;

public class RetHandler { // SHELL
}
