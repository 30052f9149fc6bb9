package com.calbeza.forum.util;

public class LoginStackUtil { // SHELL
    public static LoginStackUtil getInstance() { return null; }
}
