package com.calbeza.forum.js.system;

public class SystemJsCallJava { // SHELL
}
