package com.calbeza.forum.js.system;

public class SystemJsWapCallJava { // SHELL
}
