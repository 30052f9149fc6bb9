package com.calbeza.forum.util;

public class ChatUtils { // SHELL
}
