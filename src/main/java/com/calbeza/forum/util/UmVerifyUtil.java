package com.calbeza.forum.util;

public class UmVerifyUtil { // SHELL
}
