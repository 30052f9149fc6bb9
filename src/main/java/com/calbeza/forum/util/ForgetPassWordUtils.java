package com.calbeza.forum.util;

public class ForgetPassWordUtils { // SHELL
}
