package com.calbeza.forum.util;

public class GroupUtils { // SHELL
}
