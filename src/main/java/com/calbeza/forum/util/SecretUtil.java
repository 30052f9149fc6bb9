package com.calbeza.forum.util;

public class SecretUtil { // SHELL
}
