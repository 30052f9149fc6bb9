package com.calbeza.forum.util;

public class LoginBgUtils { // SHELL
}
