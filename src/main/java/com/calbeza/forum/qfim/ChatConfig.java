package com.calbeza.forum.qfim;

public class ChatConfig { // SHELL
}
