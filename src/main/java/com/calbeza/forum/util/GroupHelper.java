package com.calbeza.forum.util;

public class GroupHelper { // SHELL
}
