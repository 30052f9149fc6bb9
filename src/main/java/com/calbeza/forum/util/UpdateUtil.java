package com.calbeza.forum.util;

public class UpdateUtil { // SHELL
}
