package com.calbeza.forum.easemob.task;

public class LoadVideoImageTask { // SHELL
}
