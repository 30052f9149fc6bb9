package com.calbeza.forum.util;

public class ThirdPlatLogin { // SHELL
}
